/*
 * Login button variant that puts its own background drawable and icon on the shared layout;
 * SocialLoginButton calls it only outside edit mode, once the binding exists.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_de.R;

public class FacebookButton extends SocialLoginButton {

    public FacebookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyStyle() {
        binding.root.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.facebook_button_drawable));
        binding.image.setImageResource(R.drawable.ic_facebook);
    }
}
