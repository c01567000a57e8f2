/*
 * Connects the Preiskick fragment to Hilt dependency injection. On attach, either onAttach
 * overload wraps the host context in a ContextWrapper. It then runs a one-time injection through
 * the generated component, which comes from a lazily created FragmentComponentManager. getContext
 * and the layout inflater hand out that wrapper, so lookups through the fragment's context reach
 * the fragment component. The default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

/**
 * Base fragment that holds the Hilt component manager and injects the Preiskick fragment.
 */
abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager once
   * another thread has published it.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Set before the injection call, so that when both onAttach overloads run, members are injected
   * only once.
   */
  private boolean injected = false;

  private boolean disableGetContext;

  /**
   * Does work only while no wrapper exists, so the first attached context stays wrapped for the
   * fragment's lifetime; the Activity onAttach checks that a later activity matches it.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the lazily created {@link FragmentComponentManager} for this fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, and the second check
    // stops two threads from each creating one.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PreiskickInjector) generatedComponent()).inject((PreiskickProductsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Without an attached context this returns null, unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    final LayoutInflater cached = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a component-aware wrapper gives views inflated by this fragment
    // a context that reaches the fragment component.
    return cached.cloneInContext(FragmentComponentManager.createContextWrapper(cached, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails when an existing wrapper belongs to a different activity, which happens if the same
    // fragment instance is attached elsewhere.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Creates the {@link FragmentComponentManager} for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    // Called at most once per instance, from componentManager under its lock.
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component of this fragment, taken from its component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
  }
}
