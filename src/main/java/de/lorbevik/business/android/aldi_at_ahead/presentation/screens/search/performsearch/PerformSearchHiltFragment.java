/*
 * Hilt base class for the search fragment. It wraps the fragment's context, builds a
 * FragmentComponentManager lazily, and injects the concrete PerformSearchFragment through the
 * component after casting it to PerformSearchInjector. Both onAttach overloads set up the context
 * wrapper before calling inject. The injected flag limits injection to one run per instance. The
 * context, the layout inflater and the default view-model factory are all routed through Hilt, so
 * code inside the fragment resolves dependencies from this component. The data binding type T is
 * passed through to BaseFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch;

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

public abstract class PerformSearchHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Built once from the host context by initContextWrapper and never cleared in this class, so
   * later attaches reuse it.
   */
  private ContextWrapper contextWrapper;

  private boolean contextWrapperEnabled;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully constructed manager
   * published by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, at the moment the wrapper is built, and taken from the same base context.
      contextWrapperEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager, double-checked under the lock.
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Injects the fragment's members through the generated component, only once.
  protected void inject() {
    if (!injected) {
      // The flag is set before the cast and the call, so if injectFragment throws, injection is
      // not attempted again.
      injected = true;
      ((PerformSearchInjector) generatedComponent()).injectFragment((PerformSearchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and the flag is still false, so the
    // result is null. After detach, super.getContext() is null again, and the stored flag decides
    // between returning null and returning the old wrapper.
    if (super.getContext() == null && !contextWrapperEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater works over a Hilt context wrapper, so views inflated for this fragment
    // see the fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On the first attach the wrapper is null and the check passes. A later attach passes only if
    // the wrapper's activity is the same activity; otherwise the check fails with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory in Hilt's fragment factory, so view models requested
    // through the default provider go through Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
