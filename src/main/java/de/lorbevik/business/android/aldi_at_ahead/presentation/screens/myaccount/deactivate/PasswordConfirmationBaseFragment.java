/*
 * Attaches an abstract data-binding fragment to Hilt's fragment component so that
 * PasswordConfirmationFragment gets its members injected on attach. A lazily built component
 * manager backs both generatedComponent and injection. Attaching wraps the host context before
 * injecting, and injection happens at most once per instance. Contexts returned by getContext and
 * used for layout inflation are wrapped with this fragment's component, and view models are
 * created through Hilt's fragment factory.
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

abstract class PasswordConfirmationBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManagerHolder {

  /**
   * Returned by getContext. It is null until initContext first runs and is never cleared in this
   * class.
   */
  private ContextWrapper contextWrapper;

  // The wrapped context is created lazily, once the fragment has a base context.
  private void initContext() {
    // Called from both onAttach overloads and from getContext. Only the first call that finds the
    // wrapper null builds it, and every later call keeps that same wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured alongside the wrapper and never updated afterwards. getContext consults it when
      // the base context has gone.
      this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean contextFlag;

  /**
   * Volatile so the lock-free first read in componentManager never sees a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Subclasses may override this. componentManager invokes it under the lock, at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The outer check skips the lock once a manager exists, and the inner check prevents a second
   * manager when two threads arrive together.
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
      // The flag is raised before injecting, so a repeated or nested onAttach leaves the members
      // as they are. The component has to implement PasswordConfirmationInjector, and this object
      // has to be a PasswordConfirmationFragment, or the casts throw.
      injected = true;
      ((PasswordConfirmationInjector) generatedComponent()).inject(UnsafeCasts.<PasswordConfirmationFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the base context is null, this returns null while the flag is false. When the flag is
    // true, the wrapper built during an earlier attach is still returned.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context activity) {
    // The superclass goes first, and androidx forwards to onAttach(Activity) when an activity
    // hosts the fragment. The wrapper and injection are normally in place already, so these two
    // calls do nothing more.
    super.onAttach(activity);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component-wrapped context, which is then the context of every
    // view it inflates.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Any wrapper kept from a previous attach must resolve to this activity. Attaching the same
    // instance to another activity throws here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory. View models Hilt provides come from it, and all
    // others fall through to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
