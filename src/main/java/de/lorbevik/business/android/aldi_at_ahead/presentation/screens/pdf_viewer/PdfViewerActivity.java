/*
 * Hosts the PDF viewer screen: it reads the title and URL from its launch intent, sets up the
 * toolbar, and places a PdfRendererFragment in the container. The activity only forwards events to
 * PdfViewerPresenter. onCreate passes the extras to openPdf, and the presenter calls back through
 * PdfViewerView to set the title, show the renderer, or go back. The presenter field is filled by
 * injection when a context becomes available, which the base class arranges before onCreate uses
 * it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.ToolbarContainerBinding;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class PdfViewerActivity extends PdfViewerBaseActivity<PdfViewerPresenter> implements PdfViewerView {

    private ToolbarContainerBinding binding;

    @Inject
    PdfViewerPresenter presenter;

    /**
     * Builds the launch intent. The extra keys written here must match the keys onCreate reads
     * back.
     */
    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull String pdfUrl, @NonNull String toolbarTitle) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("extra_pdf_url", pdfUrl);
        intent.putExtra("extra_screen_title", toolbarTitle);
        return intent;
    }

    @Override
    public void showPdfRenderer(@NonNull String pdfUrl) {
        // Uses replace rather than add, so a second call swaps out any earlier renderer instead of
        // stacking fragments in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, PdfRendererFragment.newInstance(pdfUrl), "pdf_renderer")
                .commit();
    }

    @Override
    public void setToolbarTitle(@NonNull String screenTitle) {
        // Rebuilds the whole toolbar model each time, with the given title and the back-arrow icon
        // whose clicks are wired in setupBackClickListener.
        binding.toolbar.setViewModel(
                ButtonViewModel.createBuilder()
                        .setBackgroundColor(R.color.midBlue)
                        .setText(screenTitle)
                        .setTextColor(R.color.white)
                        .setLeftIcon(R.drawable.icon_arrow_left_white,
                                getString(R.string.accessibility_back_button))
                        .build()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the back listener is attached and before the presenter
        // calls back into setToolbarTitle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_viewer);
        setupBackClickListener();
        // Both values default to empty strings when the intent or its extras are missing. An empty
        // URL makes openPdf throw IllegalArgumentException, so the screen cannot start without a
        // URL.
        String screenTitle = "";
        String pdfUrl = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            screenTitle = getIntent().getExtras().getString("extra_screen_title", "");
            pdfUrl = getIntent().getExtras().getString("extra_pdf_url", "");
        }
        presenter.openPdf(screenTitle, pdfUrl);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    private void setupBackClickListener() {
        binding.toolbar.setOnClickListenerLeftIcon(view -> handleBackClick(view));
    }

    /**
     * Back clicks go through the presenter, which answers by calling navigateBack.
     */
    private void handleBackClick(View view) {
        presenter.goBack();
    }

    @Override
    public void navigateBack() {
        onBackPressed();
    }

    @Override
    protected ViewModelBinding getOfflineBinding() {
        return binding.searchBar;
    }

    @Override
    @NonNull
    protected PdfViewerPresenter getPresenter() {
        return presenter;
    }
}
