package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a;
import dagger.hilt.internal.c;
import dagger.hilt.internal.e;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

/**
 * Adds member injection to the filter activity. Injection runs once, when the activity's context
 * first becomes available.
 */
abstract class HiltFilterBaseFragment<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements c {
  private volatile a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltFilterBaseFragment() {
    super();
    // The listener is registered in the constructor so it is already in place when the context
    // becomes available.
    addContextListener();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so repeated context callbacks inject at most once.
      injected = true;
      ((FilterActivityInjector) this.R8()).injectInto((FilterActivity) e.a(this));
    }
  }

  public final a componentManager() {
    // Double-checked creation: the volatile field and the lock let only one manager be created,
    // even under concurrent calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  /**
   * Creates the component manager; subclasses may override this to create their own {@link a}.
   */
  protected a createComponentManager() {
    return new a(this);
  }

  @Override
  public final Object R8() {
    return componentManager().R8();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
  }
}
