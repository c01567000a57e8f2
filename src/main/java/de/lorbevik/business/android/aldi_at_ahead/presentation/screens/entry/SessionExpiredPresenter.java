/*
 * Presenter for the session-expired screen. refreshSession calls the auth interactor's
 * authenticate only while a view is attached, sending success to loadSession, errors to Timber
 * debug logging and completion to a no-op.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import javax.inject.Inject;

import timber.log.Timber;

public class SessionExpiredPresenter extends BasePresenter<SessionExpiredView, AuthInteractor> {

    @Inject
    SessionExpiredPresenter(@NonNull SessionExpiredView view, @NonNull AuthInteractor interactor) {
        super(view, interactor);
    }

    public void refreshSession() {
        if (!isViewDetached()) {
            interactor.authenticate(this::loadSession, Timber::d, SessionExpiredPresenter::onSessionDone);
        }
    }

    private void loadSession() throws Exception {
        // Success hands the attached view to bindView.
        ifViewAttached(view -> bindView(view));
    }

    private static void bindView(SessionExpiredView sessionExpiredView) {

    }

    private static void onSessionDone() throws Exception {

    }
}
