/*
 * Lets the warranty fragment receive Hilt injection. When the fragment attaches, it wraps the host
 * context once in a Hilt context wrapper. It then injects the fragment's fields a single time,
 * through the component held by a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out that wrapper in place of the raw context, and
 * getDefaultViewModelProviderFactory sends view model creation through Hilt.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

abstract class BaseHiltWarrantyFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  // Holds the component manager of this fragment; created lazily.
  private volatile FragmentComponentManager componentManager;

  // Prevents multiple threads from racing when componentManager is called.
  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so whichever onAttach overload runs first performs the injection
   * and any later call skips it.
   */
  private boolean injected = false;

  /**
   * A wrapped Context for the component that this fragment is attached to.
   */
  private ContextWrapper componentContext;

  @Override
  public Context getContext() {
    // Until the wrapper is built, disableGetContextFix is still false. So a fragment with no base
    // context reports null here instead of wrapping a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Builds the wrapper only once, and reads disableGetContextFix from the same base context in the
   * same step.
   */
  private void initializeComponentContext() {
      if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapped context makes views inflated for this fragment resolve
      // through the Hilt component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity than its wrapped context.
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException when an existing wrapper belongs to another activity. The
    // wrapper is never rebuilt, so it would otherwise keep pointing at the old activity.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  /**
   * Casts the component to WarrantyFragmentInjector and this instance to WarrantyFragment, so the
   * concrete subclass must be WarrantyFragment.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
        ((WarrantyFragmentInjector) generatedComponent())
            .inject(((WarrantyFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  /** Creates the component manager. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component of this fragment.
   */
  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
      // Double-checked locking: the volatile read skips the lock once the manager is set. The
      // second check under the lock keeps two threads from both calling createComponentManager.
      if (componentManager == null) {
          synchronized (componentManagerLock) {
              if (componentManager == null) {
                  componentManager = createComponentManager();
              }
          }
      }
      return componentManager;
  }

  private boolean disableGetContextFix;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt supplies the view models it knows and falls back to the superclass factory for the
    // rest.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
