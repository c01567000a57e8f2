/*
 * Abstract binding for a constraint layout holding four placeholders (start, end, top and bottom),
 * a badge image and a badge text. It declares no bindable variables, only final view references
 * that the protected constructor assigns once from views the concrete subclass has already
 * resolved.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    @NonNull
    public final Placeholder placeholderStart;

    @NonNull
    public final Placeholder placeholderEnd;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final Placeholder placeholderTop;

    @NonNull
    public final Placeholder placeholderBottom;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Each argument is stored exactly as passed. _localFieldCount tells the parent how many
     * observable fields the subclass tracks.
     */
    protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Placeholder placeholderStart,
                                 Placeholder placeholderEnd,
                                 AppCompatImageView badgeImage,
                                 AppCompatTextView badgeText,
                                 Placeholder placeholderTop,
                                 Placeholder placeholderBottom,
                                 ConstraintLayout rootLayout) {
        // The parent must be initialised before the view fields are assigned, because Java
        // requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderStart = placeholderStart;
        this.placeholderEnd = placeholderEnd;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.placeholderTop = placeholderTop;
        this.placeholderBottom = placeholderBottom;
        this.rootLayout = rootLayout;
    }
}
