/*
 * Defines what HomePresenter drives: refresh calls trackScreenView, onFirstResume picks a dialog
 * or rating, and loadContent calls showError or showContent.
 */
package com.melretro.app.home;

import com.melretro.app.state.ContentLoadError;

public interface HomeContract {

    interface HomeContractView {
        void trackScreenView();

        void showStoreDialog();

        void showReminderDialog();

        void showError(ContentLoadError error);

        void showContent(HomeResponse response);

        void handleRating(boolean notYetRated, boolean horizontalTransform);
    }
}
