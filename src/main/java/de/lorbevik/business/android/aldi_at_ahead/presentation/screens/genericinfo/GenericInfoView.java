package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;

/**
 * This interface defines what a view needs to provide to be able to display data for the
 * {@link GenericInfoPresenter}.
 */

public interface GenericInfoView extends MainBaseView {
    /**
     * GenericInfoFragment renders this text as HTML and ignores blank values.
     */
    void showTitle(@NonNull String titleText);

    /**
     * Show the given data in the toolbar
     *
     * @param returnItem the data to show in the toolbar
     */
    void showToolbarTitle(@NonNull String returnItem);

}
