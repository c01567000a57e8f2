/*
 * Shows the store finder's error overlay through an injected StateManager and sends its retry taps
 * back to the hosting activity. The constructor binds views from the activity, injects the
 * manager, configures it with the root view and content id, and keeps the activity as its
 * StoreViewCallback. showError later asks that callback for a message and builds a ContentState
 * whose listener calls onRetry.
 */
package com.melretro.app.storefinder.clean.presentation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.state.ContentLoadError;
import com.melretro.app.state.ContentState;
import com.melretro.app.state.ErrorViewConfig;
import com.melretro.app.state.StateManager;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class StoreErrorViewManager {
    @BindView(R.id.root_view_storefinder)
    ViewGroup rootView;

    @BindView(R.id.storefinder_content)
    View storefinderContent;

    @Inject
    StateManager overlayStateManager;

    private StoreViewCallback callback;

    interface StoreViewCallback {

        void onRetry();

        String getErrorMessage();
    }

    StoreErrorViewManager(BaseActivity activity) {
        // Binding and injection must both finish before setup below, because it reads rootView and
        // calls the injected manager.
        ButterKnife.bind(this, activity);
        AppInjector.getComponent().inject(this);

        overlayStateManager.setup(new ErrorViewConfig(rootView, 0, R.id.storefinder_content));

        try {
            callback = (StoreViewCallback) activity;
        } catch (final ClassCastException e) {
            // Rethrows with the activity's class name, so an activity that lacks the interface
            // fails when this object is built rather than at the first error.
            throw new ClassCastException(activity.getClass().getSimpleName() + " must implement StoreViewCallback");
        }
    }

    void showError(ContentLoadError errorType) {
        String errorMessage = null;

        if (callback != null) {
            errorMessage = callback.getErrorMessage();
        }

        overlayStateManager.showState(new ContentState(errorType, true, true,
                ContentState.BannerType.CONTENT,
                v -> {
                    if (callback != null) callback.onRetry();
                },
                errorMessage));
    }
}
