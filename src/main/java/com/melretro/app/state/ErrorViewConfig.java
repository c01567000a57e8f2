package com.melretro.app.state;

import android.view.View;

/**
 * Where a screen shows its errors: the root view, the error view inside it (0: none, errors then
 * show as a banner) and the content view the error replaces.
 */
public class ErrorViewConfig {

    private final View rootView;
    private final int errorViewId;
    private final int contentViewId;

    public ErrorViewConfig(View rootView, int errorViewId, int contentViewId) {
        this.rootView = rootView;
        this.errorViewId = errorViewId;
        this.contentViewId = contentViewId;
    }

    public View getRootView() {
        return rootView;
    }

    public View getErrorView() {
        return errorViewId == 0 ? null : rootView.findViewById(errorViewId);
    }

    public View getContentView() {
        return contentViewId == 0 ? null : rootView.findViewById(contentViewId);
    }
}
