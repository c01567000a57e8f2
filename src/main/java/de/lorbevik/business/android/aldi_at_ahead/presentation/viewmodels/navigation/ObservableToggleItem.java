/*
 * Backs one toggle row for data binding: four fixed strings plus a checked flag that views can
 * observe. Writing the flag through setChecked both stores it and notifies listeners, so layouts
 * bound to isChecked update without being rebuilt.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ObservableToggleItem extends BaseObservable {

    @NonNull
    private final String id;
    @NonNull
    private final String title;
    @NonNull
    private final String description;
    @NonNull
    private final String imageUrl;
    private boolean checked;

    public ObservableToggleItem(@NonNull String id, @NonNull String title, @NonNull String description, boolean checked, @NonNull String imageUrl) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.checked = checked;
        this.imageUrl = imageUrl;
    }

    public void setChecked(boolean checked) {
        // The field is assigned before the notification because listeners read the value back
        // through isChecked when they are notified.
        this.checked = checked;
        // data binding id of the checked property
        notifyPropertyChanged(100);
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }
}
