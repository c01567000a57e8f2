package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * The view the activity graph binds to SSOWebViewActivity.
 */
public interface SSOWebViewView extends BaseView {
}
