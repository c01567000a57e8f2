/*
 * Contract through which the language screen's presenter drives the fragment. It covers showing
 * language view models, the empty, error and no-network states, ending the loading state, and
 * reflecting a selected language.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.MultiLanguageListViewModel;

import java.util.List;

public interface LanguageView extends BaseView {

	void showLanguages(List<MultiLanguageListViewModel> languageViewModelList, String languageCode);

	void showEmptyState();

	void showError();

	void showNoNetwork();

	void hideLoading();

	void showLanguageList(List<MultiLanguageListViewModel> languageViewModelList);

	void showSelectedLanguages(List<MultiLanguageListViewModel> languageViewModelList);

	void showLanguageSelected(MultiLanguageListViewModel languageViewModel);
}
