/*
 * Login button variant that gives the shared layout a background drawable and the ic_google icon;
 * SocialLoginButton calls it once the binding is inflated.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_de.R;

public class GoogleSignInButton extends SocialLoginButton {

    public GoogleSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyStyle() {
        binding.root.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.facebook_button_drawable));
        binding.image.setImageResource(R.drawable.ic_google);
    }
}
