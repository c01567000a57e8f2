/*
 * Sets up dependency injection for the nutrition fragment. It wraps the fragment's context so Hilt
 * lookups resolve to this fragment's component and builds one FragmentComponentManager on first
 * use. On attach it injects the NutritionAndGeneralInfoFragment subclass through
 * NutritionFragmentComponent. Attach runs ensureContext before inject, and inject reaches the
 * component through generatedComponent and componentManager. The same kind of wrapper feeds the
 * layout inflater, and the ViewModel factory goes through Hilt's fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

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

abstract class HiltNutritionAndGeneralInfoFragment<T extends ViewDataBinding> extends BaseFragment<T>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContext and kept for every later attach, which is why onAttach(Activity)
   * requires it to belong to the same activity.
   */
  private ContextWrapper contextWrapper;
  /**
   * Set together with contextWrapper; when true, getContext returns the wrapper even while the
   * fragment is detached.
   */
  private boolean usesLegacyContext;
  /**
   * The field is volatile and uses double-checked locking, so createComponentManager runs at most
   * once even if componentManager is called from several threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before the component call, so inject does its work at most once per instance even though
   * both onAttach overloads call it.
   */
  private boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesLegacyContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // While detached, super.getContext() is null and null is returned unless the legacy flag read
    // in ensureContext is on.
    if (super.getContext() == null && !usesLegacyContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a wrapped context, so they can also resolve Hilt
    // dependencies.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if an earlier attach built the wrapper for a different
    // activity, since the kept wrapper would still point at that one.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((NutritionFragmentComponent) generatedComponent())
                  .inject((NutritionAndGeneralInfoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
