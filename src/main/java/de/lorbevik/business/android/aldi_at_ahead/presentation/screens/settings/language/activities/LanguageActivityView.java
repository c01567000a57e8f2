/*
 * Callbacks the language activity's presenter uses to show progress or an error message.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface LanguageActivityView extends BaseView {

    void showProgress();

    void showErrorMessage();
}
