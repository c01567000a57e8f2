/*
 * Login button variant that puts its own background drawable and icon on the shared layout, with
 * the same isInEditMode guard the base class applies.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_de.R;

public class TwitterButton extends SocialLoginButton {

    public TwitterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyStyle() {
        if (!isInEditMode()) {
            binding.root.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.twitter_button_drawable));
            binding.image.setImageResource(R.drawable.ic_twitter);
        }
    }
}
