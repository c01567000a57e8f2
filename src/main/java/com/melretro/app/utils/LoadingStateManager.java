/*
 * Holds three views and sets their visibility for loading, content and error states through one
 * private show method; hide clears loading without undoing an error.
 */
package com.melretro.app.utils;

import android.view.View;

/**
 * Switches between a loading view, the content and an error view.
 */
public class LoadingStateManager {

    private final View loadingView;
    private final View contentView;
    private final View errorView;

    public LoadingStateManager(View loadingView, View contentView, View errorView) {
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.errorView = errorView;
    }

    private void show(boolean loading, boolean content, boolean error) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Content becomes INVISIBLE rather than GONE, so it keeps its layout space while hidden.
        contentView.setVisibility(content ? View.VISIBLE : View.INVISIBLE);
        errorView.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        // Loading keeps the content visible, so the loading view appears together with the current
        // content.
        show(true, true, false);
    }

    public void showContent() {
        show(false, true, false);
    }

    public void showError() {
        show(false, false, true);
    }

    /** Hides the loading view and leaves an error on show. */
    public void hide() {
        loadingView.setVisibility(View.GONE);
        // Content comes back only when no error is visible.
        if (errorView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }
    }
}
