/*
 * The contract the presenter drives: the fragment implements it to load pages, show dialogs and
 * loaders, share, inject consent script and close. The presenter makes each of its calls through
 * withView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface EmbeddedWebViewView extends BaseView {
  void openInExternalBrowser(String url);

  void loadWebView(boolean shouldRefreshToken, String staticUrl);

  void showServerErrorDialog(Runnable errorDialogListener);

  void applyConsentScript();

  void shareWebView();

  void openWebViewUrl(final String url);

  void showCloseDialog();

  void finish();

  void closeActivity(boolean finishGrocery);

  void showConnectionError(Runnable errorDialogListener);


}
