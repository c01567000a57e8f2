/*
 * Settings host activity. onCreate sets the layout and, on a fresh start only, asks the presenter
 * to open either the store locator permission screen or the main settings, depending on an intent
 * extra. Every screen is added through showFragment onto one container and recorded on the back
 * stack. navigateBack either pops a screen or finishes the activity. The loader overlay is shown
 * and hidden on demand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import de.lorbevik.business.android.aldi_at_ahead.databinding.LoaderOverlayBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.StoreLocatorToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentNavigationHelper;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * Hosts the settings screens; system back presses and goBack from fragments both go through
 * the presenter to navigateBack.
 */
public class SettingsActivity extends HiltSettingsActivityBase<SettingsPresenter> implements SettingsView, BaseFragment.Listener {

  /**
   * Set by HiltSettingsActivityBase.inject via the context-available listener. It is
   * package-visible so the members injector in this package can assign it.
   */
  @Inject
  SettingsPresenter presenter;

  private LoaderOverlayBinding binding;
  /**
   * Held only in memory, so it starts as true again on a recreated activity.
   */
  private boolean firstFragment = true;

  @Override
  @NonNull
  protected SettingsPresenter getPresenter() {
    return presenter;
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, SettingsActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

    // Skipped on recreation because the fragment manager restores the back stack, so the first
    // screen is not added twice.
    if (savedInstanceState == null) {
      // A missing intent or a missing extra both yield false, which opens the main settings.
      final boolean redirectToStoreLocator = getIntent() != null && getIntent().getBooleanExtra("REDIRECT_TO_STORE_TRACKING", false);
      presenter.handleRedirect(redirectToStoreLocator);
    }
    FragmentNavigationHelper.registerBackStackListener(getSupportFragmentManager());
  }

  @Override
  protected ViewModelBinding getOfflineBinding() {
    return null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    applyStatusBarColor(R.color.white);
  }

  @Override
  public void showMainSettings() {
    showFragment(MainSettingsFragment.newInstance(), "MainSettingsFragment");
  }

  @Override
  public void navigateBack() {
    // Every screen, including the first, is on the back stack. A count of 1 means only the first
    // screen remains, so the activity finishes with a slide-out animation instead of leaving an
    // empty frame. Example: main settings alone gives a count of 1 and the activity finishes; main
    // settings plus one subscreen gives a count of 2 and the top screen is popped.
    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
      finish();
      overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    } else {
      // Calls the superclass method directly, because this class's onBackPressed sends back to the
      // presenter, which would call navigateBack again.
      super.onBackPressed();
      FragmentNavigationHelper.handleBackPress(getSupportFragmentManager());
    }
  }

  @Override
  public void showFragment(@NonNull Fragment fragment, @Nullable String tag) {
    FragmentTransaction transaction = getSupportFragmentManager()
        .beginTransaction()
        .addToBackStack(null);

    // The first fragment is shown without a transition animation.
    if (!firstFragment) {
      // The arguments are the enter, exit, pop-enter and pop-exit animations, so going back slides
      // the opposite way.
      transaction.setCustomAnimations(
          R.anim.slide_right_in,
          R.anim.slide_left_out,
          R.anim.slide_left_in,
          R.anim.slide_right_out);
    } else {
      firstFragment = false;
    }

    // The fragment is added rather than replaced, so earlier screens stay in the container beneath
    // the new one until popped.
    transaction.add(binding.frame.getId(), fragment, tag)
        .commit();
  }

  @Override
  public void showStoreLocatorPermission() {
    showFragment(StoreLocatorToggleFragment.newInstance(), "StoreLocatorPermissionScreenFragment");
  }

  @Override
  public void showOverlay() {
    ViewAnimations.showLoader(binding.divider, binding.loader);
  }

  @Override
  public void hideOverlay() {
    ViewAnimations.hideLoader(binding.divider, binding.loader);
  }

  @Override
  public void onBackPressed() {
    // System back goes to the presenter, which ends in navigateBack.
    presenter.handleBackPress();
  }

  @Override
  public void goBack() {
    // Fragments go back through the same presenter path as the system back button.
    presenter.handleBackPress();
  }
}
