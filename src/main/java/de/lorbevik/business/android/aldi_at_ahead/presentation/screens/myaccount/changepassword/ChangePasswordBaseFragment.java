/*
 * Gives the change-password fragment its Hilt wiring: the host context is wrapped so the fragment
 * and its inflater resolve dependencies through a component manager, and the fragment's members
 * are injected once on first attach. The component manager is created lazily behind a lock.
 * generatedComponent exposes the manager's component, and injectIfNeeded casts that component to
 * ChangePasswordFragmentInjector. Each onAttach overload builds the context wrapper before
 * injecting.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

abstract class ChangePasswordBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Built lazily by initContextWrapper and returned by getContext from then on.
   */
  private ContextWrapper contextWrapper;

  /**
   * Both onAttach overloads call injectIfNeeded, so this flag limits injection to once.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          // Records whether getContext may still return the wrapper after the base context is
          // gone, using the flag read from that context.
          allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets callers skip the lock once it is set, and
    // the check inside the lock stops two threads from each creating a manager.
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
    return getComponentManager().generatedComponent();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ChangePasswordFragmentInjector) generatedComponent()).inject((ChangePasswordFragment) UnsafeCasts.unsafeCast(this));
        }
  }

  @Override
  public Context getContext() {
    // After detach this returns null instead of the old wrapper, unless the flag captured in
    // initContextWrapper allows it.
    if (super.getContext() == null && !allowNullContext) {
          return null;
        }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflates views through a wrapped context so they can reach the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A first attach passes because the wrapper is still null; a later attach to a different
    // activity fails.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply view models, with the superclass factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean allowNullContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();
}
