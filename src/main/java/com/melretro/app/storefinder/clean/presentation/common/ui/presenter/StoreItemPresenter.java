package com.melretro.app.storefinder.clean.presentation.common.ui.presenter;

import javax.inject.Inject;

/**
 * Presents the rows of the store list.
 */
public class StoreItemPresenter {

    @Inject
    public StoreItemPresenter() {
    }
}
