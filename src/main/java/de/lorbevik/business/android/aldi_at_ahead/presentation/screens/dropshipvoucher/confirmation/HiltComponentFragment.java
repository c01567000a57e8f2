/*
 * Gives the confirmation fragment its Hilt dependency component. The component manager is created
 * lazily under a lock, the fragment's context is wrapped with a Hilt context wrapper, and on
 * attach the component is cast to ConfirmationListener and handed this fragment once. Both
 * onAttach overloads run initializeContext before inject, so the wrapper exists before injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class HiltComponentFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked creation in componentManager publishes the finished manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Guards inject so a second onAttach does not call showConfirmation again.
   */
  private boolean injected = false;

  /**
   * Set from the library flag in initializeContext; when true, getContext keeps returning the
   * wrapper even after the base context is gone.
   */
  private boolean contextCreated;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null before attach, or after detach when the flag is false; otherwise the same
    // wrapper is returned on every call.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the default inflater onto a Hilt context wrapper, so views inflated by this fragment
    // can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;

    // The wrapper is made on first attach; a later attach to a different activity fails this check
    // instead of reusing the old wrapper.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    inject();
  }

  /**
   * Creates the wrapper only once; later calls keep the first wrapper and flag value.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ConfirmationListener fragmentGeneratedInjector = (ConfirmationListener) generatedComponent();
      // The cast only succeeds when the runtime object is a DropshipConfirmationFragment, the one
      // subclass in this package.
      DropshipConfirmationFragment fragment = (DropshipConfirmationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      fragmentGeneratedInjector.showConfirmation(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the unsynchronized read skips the lock once the manager exists, and
   * the second check inside the lock stops two threads from each creating one.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

}
