package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f;
import dagger.hilt.internal.c;
import dagger.hilt.internal.d;
import dagger.hilt.internal.e;

/**
 * Hilt base for SearchTabFragment; the package-private constructor limits subclasses to this
 * package.
 */
public abstract class TabHiltFragment extends Fragment implements c {

  private ContextWrapper contextWrapper;

  private boolean contextWrapperEnabled;

  private volatile f componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TabHiltFragment() {
  }

  /**
   * Only the first call sets the wrapper and flag; they are kept afterwards.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f.b(super.getContext(), this);
      contextWrapperEnabled = dagger.hilt.android.flags.a.a(super.getContext());
    }
  }

  // Lazily creates the component manager, double-checked under the lock.
  public final f componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f createComponentManager() {
    return new f(this);
  }

  @Override
  public final Object R8() {
    return componentManager().R8();
  }

  // Injects the fragment's members through the generated component, only once.
  protected void inject() {
    // Both onAttach overloads call this, so the flag is set before injecting to make repeat calls
    // no-ops.
    if (!injected) {
      injected = true;
      ((TabFragmentInjector) R8()).injectFragment((SearchTabFragment) e.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with the flag off, returns null rather than wrapping a null context.
    if (super.getContext() == null && !contextWrapperEnabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass attaches first so super.getContext() is available to the wrapper.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A clone is returned, so the parent inflater keeps its own context.
    return inflater.cloneInContext(f.c(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Per its message, a second attach must be to the same activity, because the wrapper is never
    // rebuilt.
    d.c(contextWrapper == null || f.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed through the helper with this fragment instead of being
    // returned as is.
    return dagger.hilt.android.internal.lifecycle.a.b(this, super.getDefaultViewModelProviderFactory());
  }
}
