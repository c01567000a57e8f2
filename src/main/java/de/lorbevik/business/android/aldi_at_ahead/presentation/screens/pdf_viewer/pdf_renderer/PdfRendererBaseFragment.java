/*
 * Base fragment that injects PdfRendererFragment's members the first time it is attached. It hands
 * out a context and layout inflater wrapped with the fragment's component. onAttach sets up the
 * wrapped context once, then runs injectOnce, which casts the lazily created component to
 * PdfRendererInjector. getContext returns that wrapper instead of the raw host context, and
 * returns null after detach unless the fix flag is disabled. The Activity overload of onAttach
 * also checks that a reattach targets the same activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

abstract class PdfRendererBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Read once from the host context in initComponentContext. It decides whether getContext may
     * return the wrapper after the fragment has lost its host.
     */
    private boolean contextFixDisabled;
    private boolean injected = false;

  /**
   * Created on first attach and then kept, so the same wrapper is returned for the fragment's
   * whole life.
   */
  @Nullable private ContextWrapper componentContext;

  /**
   * The null check makes this idempotent, which matters because both onAttach overloads and
   * getContext call it.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Same double-checked pattern as the activity base: volatile field, lock-free fast path,
        // and a second check under the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }


    // Injects the fragment's members only on the first attach.
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The cast fails at runtime unless the generated component implements
            // PdfRendererInjector.
            final PdfRendererInjector injector = (PdfRendererInjector) this.generatedComponent();
            injector.injectFragment((PdfRendererFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

  @Override
  public Context getContext() {
    // When the host context is gone and the fix is enabled, this returns null as a plain fragment
    // would. With the fix disabled, it goes on and returns the kept wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        // The super call comes first so that super.getContext() is non-null when
        // initComponentContext builds the wrapper from it.
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a component-aware context, so views inflated by this fragment
        // can reach the fragment's injection graph.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes when this is the first attach or the kept wrapper still belongs to the same
        // activity. Attaching to a different activity throws IllegalStateException with this
        // message.
        dagger.hilt.internal.Preconditions.checkState(
            componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        initComponentContext();
        injectOnce();
    }

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation for this fragment through the injection-aware factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
