/*
 * Presenter that decides what the generic info screen shows. loadScreen either shows the caller's
 * title and text at once, or fetches a page through the interactor using a mapper chosen by page
 * type. During a fetch the view first shows the loading state, then the mapped entry with the
 * content state, or the empty state on error. Every view update goes through withView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.AsyncMapInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.genericinfo.GenericInfoEntry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.legal.LegalMapperFactory;
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalPageType;

import javax.inject.Inject;

public class GenericInfoPresenter extends BasePresenter<GenericInfoView, AsyncMapInteractor> {

    @NonNull
    private LegalMapperFactory legalMapper;


    @Inject
    GenericInfoPresenter(@NonNull GenericInfoView view, @NonNull AsyncMapInteractor interactor,
                         @NonNull LegalMapperFactory legalMapper) {
        super(view, interactor);
        this.legalMapper = legalMapper;
    }

    /**
     * Note the swap: the text argument goes to the title view and the title argument goes to the
     * toolbar.
     */
    private static void showFallback(String text, String title, GenericInfoView view) {
        view.showTitle(text);
        view.showToolbarTitle(title);
    }

    private static void showInfo(final GenericInfoEntry result, final GenericInfoView view) {
        view.showTitle(result.getValue());
        view.showToolbarTitle(result.getKey());
        // Only a successful fetch sets the content state. The fallback path does not change the
        // loading state.
        view.showLoadingState(BasePresenter.LoadingState.CONTENT);
    }

    private static void showLoading(GenericInfoView view) {
        view.showLoadingState(BasePresenter.LoadingState.LOADING);
    }

    private static void showEmpty(GenericInfoView view) {
        view.showLoadingState(BasePresenter.LoadingState.EMPTY);
    }

    private void fetchPage(@NonNull String page, @NonNull LegalPageType pageType) {
        withView(GenericInfoPresenter::showLoading);
        // The mapper for the page type converts the interactor's result into a GenericInfoEntry.
        // The interactor then delivers that entry to onInfoLoaded, or any failure to onInfoError.
        interactor.requestWithMapper(page, legalMapper.getLegalMapper(pageType)::map,
                this::onInfoLoaded, this::onInfoError);
    }

    public void loadScreen(@Nullable String page, @Nullable String title, @Nullable String text, @Nullable LegalPageType pageType) {

        // A null page key or page type leaves nothing to fetch, so the supplied text is shown. An
        // empty key "" is not null and still leads to a fetch when a type is present.
        if (page == null || pageType == null) {
            withView(view -> showFallback(text, title, view));
        } else {
            fetchPage(page, pageType);
        }
    }

    private void onInfoLoaded(final GenericInfoEntry result) throws Exception {
        withView(view -> showInfo(result, view));
    }

    private void onInfoError(final Throwable throwable) throws Exception {
        // The throwable is discarded; the view only switches to its empty state.
        withView(GenericInfoPresenter::showEmpty);
    }
}
