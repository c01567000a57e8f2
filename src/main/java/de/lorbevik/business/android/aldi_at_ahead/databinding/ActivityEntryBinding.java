/*
 * Holds the views of an entry screen: social sign-in buttons, primary and secondary buttons,
 * links, helper and title text, a loading overlay and one nested binding. It also declares seven
 * bindable strings and one bindable EntryFlags value, each with an abstract nullable setter that a
 * subclass implements. The constructor is the only place the view fields are assigned, and after
 * it runs they never change.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEntryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.AppleButton appleButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView view2;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink aldiLink;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.FacebookButton facebookButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.GoogleSignInButton googleSignInButton;

  /**
   * A nested binding object rather than a view, so the views it covers are reached through its own
   * fields.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding includedBinding;

  @NonNull
  public final android.view.View overlayBackground;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

  /**
   * This is the second PrimaryButton field. primaryButton and primaryActionButton share a type, as
   * do aldiLink and linkView, and imageView and view2, so only argument position tells them apart.
   */
  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryActionButton;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink linkView;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView helperText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.TwitterButton twitterButton;

  @Bindable
  protected java.lang.String email;

  @Bindable
  protected java.lang.String label;

  @Bindable
  protected java.lang.String buttonText;

  @Bindable
  protected java.lang.String password;

  @Bindable
  protected java.lang.String hint;

  @Bindable
  protected java.lang.String errorText;

  @Bindable
  protected java.lang.String headline;

  /**
   * Holds EntryFlags, the one bindable that is not a String.
   */
  @Bindable
  protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryFlags entryFlags;

  /**
   * Takes sixteen views in a fixed order. Several pairs share a type, so a caller that swaps
   * primaryButton and primaryActionButton, for example, still compiles and binds each button to
   * the other's field.
   */
  protected ActivityEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imageView,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.AppleButton appleButton,
      androidx.appcompat.widget.AppCompatImageView view2,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink aldiLink,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.FacebookButton facebookButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.GoogleSignInButton googleSignInButton,
      de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding includedBinding,
      android.view.View overlayBackground,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryActionButton,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink linkView,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton,
      androidx.appcompat.widget.AppCompatTextView helperText,
      androidx.appcompat.widget.AppCompatTextView title,
      de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.TwitterButton twitterButton) {
    // ViewDataBinding receives the binding component, root and slot count before any field is
    // assigned, because Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.appleButton = appleButton;
    this.view2 = view2;
    this.aldiLink = aldiLink;
    this.primaryButton = primaryButton;
    this.facebookButton = facebookButton;
    this.googleSignInButton = googleSignInButton;
    this.includedBinding = includedBinding;
    this.overlayBackground = overlayBackground;
    this.overlayLogo = overlayLogo;
    this.primaryActionButton = primaryActionButton;
    this.linkView = linkView;
    this.secondaryButton = secondaryButton;
    this.helperText = helperText;
    this.title = title;
    this.twitterButton = twitterButton;
  }

  public abstract void setEmail(@Nullable java.lang.String email);

  public abstract void setLabel(@Nullable java.lang.String label);

  public abstract void setButtonText(@Nullable java.lang.String buttonText);

  public abstract void setPassword(@Nullable java.lang.String password);

  public abstract void setHint(@Nullable java.lang.String hint);

  public abstract void setErrorText(@Nullable java.lang.String errorText);

  public abstract void setHeadline(@Nullable java.lang.String headline);

  /**
   * Takes an EntryFlags value, the type of the bindable entryFlags field, although the method name
   * refers to a view model.
   */
  public abstract void setEntryViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.entry.EntryFlags entryViewModel);
}
