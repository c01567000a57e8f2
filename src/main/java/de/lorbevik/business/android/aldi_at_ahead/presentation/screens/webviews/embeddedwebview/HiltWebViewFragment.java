/*
 * Does Hilt's fragment wiring by hand. It wraps the attach context in a Hilt context wrapper,
 * returns that wrapper from getContext and layout inflaters, and injects the fragment once on
 * first attach through EmbeddedWebViewInjector. Only EmbeddedWebViewFragment can extend it, since
 * injectOnce casts to that type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.BaseWebViewFragment;

abstract class HiltWebViewFragment extends BaseWebViewFragment {
  private ContextWrapper contextWrapper;

  private boolean hiltEnabled;
  /**
   * Both onAttach overloads call injectOnce, so this flag makes sure injection happens only once.
   */
  private boolean injected2 = false;

  @Override
  protected void injectOnce(){
    if (!injected2){
      injected2 = true;
      ((EmbeddedWebViewInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
              .injectFragment( (EmbeddedWebViewFragment) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores whether the getContext fix is disabled; when it is not, getContext returns null
      // while the fragment is detached.
      hiltEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach, as Fragment.getContext does, unless the fix is disabled.
    if (super.getContext() == null && !hiltEnabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Throws if the fragment is attached again to a different activity than the one its wrapper
    // was made for.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a Hilt wrapper so views inflated by this fragment see the Hilt
    // context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }


}
