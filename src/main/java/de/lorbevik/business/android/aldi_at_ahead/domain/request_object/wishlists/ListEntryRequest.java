/*
 * Describes one list entry as a request: a nullable product code, an entry number, an entry type,
 * a save flag and optional free text, each bound to a JSON name by @SerializedName. It also keeps
 * the ProductListItem it came from and local display state: item count, crossed-out flag and
 * unique entry id. Values are set only through the two constructors and read through getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem;

public class ListEntryRequest {

    @SerializedName("code")
    @Nullable
    private final String code;

    @SerializedName("entry")
    private int entry;

    @NonNull
    @SerializedName("type")
    private final String type;

    @SerializedName("save")
    private final boolean save;

    @SerializedName("freeText")
    @Nullable
    private String freeText;

    private final ProductListItem listItemViewModel;

    private int noOfItems = 1;

    private boolean isCrossedOut;

    private String uniqueEntryId = "";

    /**
     * Leaves entry at 0, freeText null, noOfItems 1, isCrossedOut false and uniqueEntryId empty,
     * so it suits entries that need only a code, a type and a save flag.
     */
    public ListEntryRequest(@Nullable final String code,
                            @NonNull final String type,
                            final boolean save,
                            final ProductListItem listItemViewModel) {
        this.code = code;
        this.type = type;
        this.save = save;
        this.listItemViewModel = listItemViewModel;
    }

    /**
     * Sets every field, including the count and crossed-out state that the shorter constructor
     * leaves at their defaults. noOfItems and uniqueEntryId are stored as given, with no check for
     * zero, negative or null values.
     */
    public ListEntryRequest(@Nullable final String code,
                            final int entryNumber,
                            @NonNull final String type,
                            final boolean save,
                            @Nullable final String freeText,
                            final ProductListItem listItemViewModel,
                            final int noOfItems,
                            final boolean isCrossedOut,
                            final String uniqueEntryId) {
        this.entry = entryNumber;
        this.code = code;
        this.type = type;
        this.save = save;
        this.freeText = freeText;
        this.listItemViewModel = listItemViewModel;
        this.noOfItems = noOfItems;
        this.isCrossedOut = isCrossedOut;
        this.uniqueEntryId = uniqueEntryId;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    public int getEntry() {
        return entry;
    }

    @Nullable
    public String getFreeText() {
        return freeText;
    }

    public ProductListItem getListItemViewModel() {
        return listItemViewModel;
    }

    public int getNoOfItems() {
        return noOfItems;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public String getUniqueEntryId() {
        return uniqueEntryId;
    }

    public boolean isCrossedOut() {
        return isCrossedOut;
    }

    public boolean isSave() {
        return save;
    }
}
