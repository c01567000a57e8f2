/*
 * Shows a header that flips between a guest page (flipper child 0) and a logged-in page (child 1),
 * inflated from a data-binding layout and styled with the app theme. The three-argument
 * constructor inflates the layout into this view and wires the primary action click, so the
 * binding is set before either setter can run. setGuestHeader and setLoggedInHeader each fill the
 * labels and switch the flipper. A tap on the primary action goes to the single registered
 * ClickListener, if there is one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.PageFlipperBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ItemKeyValue;
import de.lorbevik.business.android.aldi_de.R;

public class MoreHeader extends ConstraintLayout {

    /**
     * Set once in the constructor; both header setters read its views, so neither may be called
     * before inflation.
     */
    private PageFlipperBinding binding;

    /**
     * Holds at most one listener; setListener replaces it, and null turns notification off.
     */
    private ClickListener clickListener;

    public MoreHeader(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so only XML attributes and the theme apply.
        this(context, attrs, 0);
    }

    private void notifyListener() {
        // The click action is wired in the constructor, before any listener can be set, so taps
        // that come before setListener are dropped here.
        if (clickListener != null) {
            clickListener.onHeaderClick();
        }
    }

    public void setGuestHeader(){
        binding.setLabel(binding.primaryAction.getContext().getString(R.string.moremenu_signin_button));
        // Switches only when needed, so a header already on the guest page is not flipped again.
        if (binding.flipper.getDisplayedChild() != 0) {
            binding.flipper.setDisplayedChild(0);
        }
        binding.subtitleLabel.setText(binding.subtitleLabel.getContext().getString(R.string.moremenu_guest_label));
        binding.titleLabel.setText(binding.titleLabel.getContext().getString(R.string.moremenu_subtitle_label));
    }

    public void setLoggedInHeader(@NonNull ItemKeyValue itemKeyValue) {
        // Hands the item to the binding for the logged-in page, which is child 1 of the flipper.
        binding.setPageViewModel(itemKeyValue);
        binding.setLabel(binding.primaryAction.getContext().getString(R.string.moremenu_signin_button));
        if (binding.flipper.getDisplayedChild() != 1) {
            binding.flipper.setDisplayedChild(1);
        }
        binding.subtitleLabel.setText(binding.subtitleLabel.getContext().getString(R.string.moremenu_guest_label));
        binding.statusLabel.setText(binding.statusLabel.getContext().getString(R.string.moremenu_logged_label));
        binding.titleLabel.setText(binding.titleLabel.getContext().getString(R.string.moremenu_subtitle_label));
    }

    public MoreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating through an inflater cloned onto a ContextThemeWrapper gives the inflated views
        // AppTheme styling, whatever theme the host context has.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater li = LayoutInflater.from(getContext()).cloneInContext(ctw);
        // attachToRoot true makes this ConstraintLayout the parent of the layout's views.
        binding = DataBindingUtil.inflate(
                li,
                R.layout.view_more_header,
                this,
                true);
        // Must follow inflation because it reads binding.primaryAction.
        setListeners();
    }

    private void setListeners() {
        WindowUtils.setClickAction(binding.primaryAction, ()->notifyListener());
    }

    public void setListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Implemented by the host to react to taps on the header's primary action.
     */
    public interface ClickListener {
        void onHeaderClick();
    }

}
