/*
 * Observable model for data binding that wraps a MabeProduct with a code, name, label and
 * required, visible and selected flags. setSelected and setVisible store the new value and then
 * notify the binding layer so bound views refresh; the other fields stay fixed after construction.
 * Equality and hash use only code, so two items with the same code match in collections whatever
 * their flags.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;

public class MabeItem extends BaseObservable {

    @NonNull
    private String code;
    @NonNull
    private String name;
    @NonNull
    private MabeProduct detail;
    @NonNull
    private String label;
    private boolean required;
    private boolean visible;
    private boolean selected;

    public MabeItem(@NonNull String code, @NonNull String name, @NonNull MabeProduct detail, boolean required, boolean visible, @NonNull String label) {
        this.code = code;
        this.name = name;
        this.detail = detail;
        this.required = required;
        this.label = label;
        this.visible = visible;
        // Each new item starts selected whatever the arguments; callers clear it with
        // setSelected(false).
        this.selected = true;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // data-binding property id of "selected"
        notifyPropertyChanged(38);
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public MabeProduct getDetail() {
        return detail;
    }

    /**
     * Compares classes with getClass rather than instanceof, so an instance of a subclass is never
     * equal to a plain MabeItem.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MabeItem mabeItem = (MabeItem) o;
        return Objects.equals(code, mabeItem.code);
    }

    @Override
    public int hashCode() {

        return Objects.hash(code);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // data-binding property id of "visible"
        notifyPropertyChanged(100);
    }

}
