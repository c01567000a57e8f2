package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.LabelPair;

import java.util.List;

/**
 * What DebugInformationPresenter shows on the debug screen: the info rows, the environments to
 * pick from, the copied text and the progress of an environment switch.
 */
public interface DebugInformationView extends MainBaseView {

    void showDebugInfoItems(@NonNull List<LabelPair> items);

    void showEnvironments(String[] names);

    void showMessage(@NonNull String message);

    void showLoading();

    void hideProgress();
}
