/*
 * Base class for branded login buttons: it inflates a shared layout with AppTheme, reads an
 * optional text attribute, then asks the subclass for its look through applyStyle. Outside the
 * layout editor the constructor does inflation, text and then applyStyle, in that order, so
 * subclasses can use binding in applyStyle. In edit mode nothing is inflated and binding stays
 * null.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.databinding.GuidelineBinding;
import de.lorbevik.business.android.aldi_de.R;

public abstract class SocialLoginButton extends ConstraintLayout {

  /**
   * Null in edit mode, so subclasses must not use it there.
   */
  protected GuidelineBinding binding;

  public SocialLoginButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SocialLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(attrs);
  }

  private void initView(AttributeSet attrs) {
    if (!this.isInEditMode()) {
      ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme);
      LayoutInflater li = LayoutInflater.from(getContext()).cloneInContext(ctw);
      binding = DataBindingUtil.inflate(
          li,
          R.layout.button_social,
          this,
          true);

      // Read with no default style attribute or resource, so only XML values and the theme supply
      // the text.
      TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.SocialLoginButton, 0, 0);
      try {
        // index 0: the button text attribute
        if (a.hasValue(0)) {
          String socialText = a.getString(0);
          setText(socialText);
        }
        // Runs inside the try, so the TypedArray is recycled even if a subclass's applyStyle
        // throws.
        applyStyle();
      } finally {
        a.recycle();
      }
    }
  }

  /**
   * Needs the inflated binding, so this works only outside edit mode.
   */
  public void setText(String text) {
    binding.label.setText(text);
  }

  public abstract void applyStyle();
}
