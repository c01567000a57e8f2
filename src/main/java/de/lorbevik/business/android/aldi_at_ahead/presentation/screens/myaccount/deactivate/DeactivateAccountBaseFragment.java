/*
 * Connects an abstract data-binding fragment to Hilt's fragment component, so that
 * DeactivateAccountFragment receives its members when it is attached. The component manager is
 * built lazily on first request and is then shared by generatedComponent and the injection step.
 * On attach, the host context is wrapped first and the members are injected at most once.
 * getContext and onGetLayoutInflater hand out contexts wrapped with this fragment's component, and
 * the default view model factory is routed through Hilt's fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

abstract class DeactivateAccountBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

  /**
   * This is what getContext returns. It stays null until initContext runs, and nothing shown here
   * resets it afterwards.
   */
  private ContextWrapper contextWrapper;

  // The wrapped context is created lazily, once the fragment has a base context.
  private void initContext() {
    // Reached from both onAttach overloads and from getContext, but only the first call made while
    // the wrapper is still null creates it, so later attaches reuse the same wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Reads the flag from the same base context, only once. getContext uses it to decide whether
      // a missing base context yields null.
      this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean contextFlag;

  /**
   * Volatile so that the unlocked read in componentManager sees a fully built manager without
   * taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Overridable hook that componentManager calls only while holding componentLock and only while
   * no manager exists yet.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking. The outer null check keeps later calls lock-free, and the check inside
   * the lock stops two threads from each creating a manager.
   */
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

  private boolean injected = false;

  // Injects the fragment's members only once.
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so neither the nested attach path nor a later attach
      // injects twice. The component must implement DeactivateAccountFragmentInjector, and this
      // instance must really be a DeactivateAccountFragment, or the casts fail at runtime.
      injected = true;
      ((DeactivateAccountFragmentInjector) generatedComponent()).inject(UnsafeCasts.<DeactivateAccountFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context, before attach or after detach, this returns null unless the flag was
    // recorded as true. In that case a wrapper created earlier is returned instead.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context activity) {
    // The superclass runs first. androidx's onAttach(Context) calls onAttach(Activity) when the
    // host has an activity, so that overload usually does the wrapping and injection, and the two
    // calls below are then no-ops.
    super.onAttach(activity);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context wrapped with this fragment's
    // component rather than the plain host context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity. Reattaching to a
    // different activity fails this check instead of keeping a wrapper built from the old one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that view models Hilt knows about come from its factory, and
    // all others still come from the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
