/*
 * Base class that injects its subclass's members when a context becomes available. It builds one
 * ActivityComponentManager lazily and casts the generated component to PdfViewerInjector. The
 * constructor registers the context listener, that listener calls injectOnce, and injectOnce asks
 * generatedComponent for the component. The volatile componentManager field and its lock keep
 * creation to a single instance across threads. ViewModel creation also goes through the
 * injection-aware factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class PdfViewerBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Set before injection runs, so a second context callback does nothing.
     */
    private boolean injected = false;

    PdfViewerBaseActivity() {
        // Registering in the constructor makes injection run before onCreate, where the subclass
        // already uses its injected presenter.
        registerContextListener();
    }

    // Injects the activity's members once, as soon as a context is available.
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The cast fails at runtime unless the generated component implements
            // PdfViewerInjector.
            final PdfViewerInjector injector = (PdfViewerInjector) this.generatedComponent();
            injector.injectActivity((PdfViewerActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking: the unsynchronized read avoids taking the lock once the manager
        // exists, and the second check inside the lock stops two threads from both creating it.
        // This relies on the field being volatile.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Declared after its use, but field initializers run before the constructor body, so the lock
     * exists before componentManager can be called.
     */
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels requested from this activity can be created
        // through the injection graph.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
