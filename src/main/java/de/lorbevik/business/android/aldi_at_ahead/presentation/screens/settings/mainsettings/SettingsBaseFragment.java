/*
 * Attaches MainSettingsFragment to its fragment component. Either onAttach overload injects the
 * fragment's members once, and getContext and the layout inflater hand out contexts wrapped by
 * FragmentComponentManager. The component manager is made lazily on first use, and the context
 * wrapper is kept for the life of the instance. The class is package-private, so only this
 * package's fragments can extend it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

/**
 * Hilt base fragment that injects {@link MainSettingsFragment} once it is attached.
 */
abstract class SettingsBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFlag;

  /**
   * volatile lets componentManager skip the lock once another thread has published the manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    // Runs once. contextFlag is captured at the same moment, so both values reflect the first host
    // context.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach and after detach. The exception is when the get-context
    // fix was reported disabled; then the stored wrapper is still returned after detach.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings but inflates views with the wrapped context, so
    // views in this fragment see the wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper newBaseContext = contextWrapper;
    // The first attach passes because no wrapper exists yet. A later attach must be to the
    // activity found from the existing wrapper, otherwise checkState fails with this message.
    dagger.hilt.internal.Preconditions.checkState(newBaseContext == null || FragmentComponentManager.findActivity(newBaseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Both onAttach overloads end here. The flag limits the component call to once per instance.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainSettingsFragmentInjector) generatedComponent()).inject((MainSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
