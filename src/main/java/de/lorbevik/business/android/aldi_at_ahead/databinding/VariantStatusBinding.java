/*
 * Pairs an inflated row with its title TextView and ProgressBar; instances come only from bind,
 * which looks both views up by id under the root, and getRoot returns that root.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Binding of view_variant_status, the product details page's variant row (status_text): its title
 * and the progress shown while variants load.
 */
public final class VariantStatusBinding implements ViewBinding {

    @NonNull
    private final View root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressView;

    private VariantStatusBinding(@NonNull View root, @NonNull TextView titleText,
                                 @NonNull ProgressBar progressView) {
        this.root = root;
        this.titleText = titleText;
        this.progressView = progressView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VariantStatusBinding bind(@NonNull View root) {
        // Both generic lookups are cast to the constructor's parameter types, so a view of a
        // different type under either id throws ClassCastException.
        return new VariantStatusBinding(root, root.findViewById(R.id.title_text),
                root.findViewById(R.id.progress_view));
    }
}
