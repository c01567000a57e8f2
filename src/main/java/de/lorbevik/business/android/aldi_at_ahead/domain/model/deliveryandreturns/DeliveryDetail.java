package de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One delivery or return option of a product: its icon, title, price text and description, the
 * "read more" title and link, the formatted price and the identifier of the option. The product
 * delivery and returns list shows the title as delivery title, the description, the formatted
 * price and the read-more title, and opens the read-more link (the footnote) on a tap.
 */
public class DeliveryDetail {

    @NonNull
    private final String icon;
    @Nullable
    private final String title;
    @NonNull
    private final String price;
    @NonNull
    private final String description;
    @NonNull
    private final String readMoreTitle;
    @NonNull
    private final String readMoreUrl;
    @NonNull
    private final String formattedPrice;
    @NonNull
    private final String identifier;

    public DeliveryDetail(@NonNull String icon, @Nullable String title, @NonNull String price,
                          @NonNull String description, @NonNull String readMoreTitle,
                          @NonNull String readMoreUrl, @NonNull String formattedPrice,
                          @NonNull String identifier) {
        this.icon = icon;
        this.title = title;
        this.price = price;
        this.description = description;
        this.readMoreTitle = readMoreTitle;
        this.readMoreUrl = readMoreUrl;
        this.formattedPrice = formattedPrice;
        this.identifier = identifier;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getDeliveryTitle() {
        return title;
    }

    @NonNull
    public String getDeliveryDescription() {
        return description;
    }

    @NonNull
    public String getReturnsTitle() {
        return readMoreTitle;
    }

    @NonNull
    public String getReturnsDescription() {
        return formattedPrice;
    }

    @NonNull
    public String getFootnote() {
        return readMoreUrl;
    }

    @NonNull
    public String getLink() {
        return identifier;
    }
}
