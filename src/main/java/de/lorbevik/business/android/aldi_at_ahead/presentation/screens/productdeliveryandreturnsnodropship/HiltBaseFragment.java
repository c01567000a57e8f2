/*
 * Base fragment that gives DeliveryReturnsNoDropshipFragment its Hilt dependency injection. On
 * attach it wraps the host context, lazily creates a FragmentComponentManager, and injects the
 * fragment once through DeliveryReturnsNoDropshipComponent. getContext and the layout inflater
 * both return that wrapper, so lookups made from the fragment's views see the fragment component.
 * The default ViewModel factory is routed through Hilt's fragment factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.BaseFragment;

abstract class HiltBaseFragment<T extends ViewDataBinding>  extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {


    /**
     * Created once on first attach or getContext call and reused afterwards. onAttach(Activity)
     * compares it with the new activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext keeps returning
     * the wrapper after detach instead of null.
     */
    private boolean hiltFlagEnabled;

    private void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this);
            hiltFlagEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * volatile makes the double-checked locking in componentManager publish a fully built manager
     * to other threads. componentLock serializes the first creation.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectIfNeeded. androidx's onAttach(Context) also calls
     * onAttach(Activity), so this flag keeps injection to a single run.
     */
    private boolean injected = false;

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

    protected void injectIfNeeded() {
        // The cast to DeliveryReturnsNoDropshipFragment means only that class can use this base.
        // Injection fills its @Inject presenter field through the component's inject method.
        if (!injected) {
            // Under the correct usage, this is only called once.
            injected = true;
            ((de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsNoDropshipComponent) generatedComponent()).inject(
                    (de.lorbevik
                            .business
                            .android
                            .aldi_at_ahead
                            .presentation
                            .screens
                            .productdeliveryandreturnsnodropship
                            .DeliveryReturnsNoDropshipFragment
                    ) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and the flag is false, this returns null, as an unwrapped
        // fragment would. Otherwise it returns the cached wrapper, creating it if needed.
        if (super.getContext() == null && !hiltFlagEnabled) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Calling super first lets the host context exist before the wrapper is built from
        // super.getContext() and injection runs.
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment's inflater get the Hilt context wrapper as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the same activity. Reattaching a retained fragment to
        // a different activity fails this check before any reinjection.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }


    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base default factory is passed to Hilt's fragment factory, which returns the factory
        // that ViewModelProvider uses when none is given explicitly.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
