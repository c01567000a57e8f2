/*
 * Shows one page of a downloaded PDF at a time, using Android's PdfRenderer, with previous and
 * next controls. onCreateView reads the URL argument and asks the presenter to download it. The
 * presenter answers with loading-state calls and then onFileLoaded, which opens the file and
 * renders the page stored in currentPageIndex. Page clicks make a round trip through the presenter
 * back to showNextPage or showPreviousPage, and each of those moves one page from currentPage. The
 * file descriptor, renderer and open page are fields shared by these paths. closeRenderer releases
 * them in reverse order of opening when the fragment is destroyed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.databinding.BasePhotoPreviewBinding;
import de.lorbevik.business.android.aldi_de.R;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

import javax.inject.Inject;

public class PdfRendererFragment extends PdfRendererBaseFragment implements PdfRendererView {

    @Inject
    PdfRendererPresenter presenter;

    /**
     * The raw context given to onAttach, used only to read the display density when sizing pages.
     */
    private Context context;
    /**
     * The page to show when the file finishes loading: 0 by default, or the value saved before
     * recreation.
     */
    private int currentPageIndex;

    /**
     * A {@link ParcelFileDescriptor} object is a reference to the PDF file.
     */
    private ParcelFileDescriptor fileDescriptor;

    /**
     * {@link android.graphics.pdf.PdfRenderer} to render PDF pages.
     */
    private PdfRenderer pdfRenderer;

    /**
     * Page that is currently shown on the screen.
     */
    private PdfRenderer.Page currentPage;

    /**
     * Set in onCreateView. Every view method, including the presenter callbacks, assumes it is
     * already inflated.
     */
    private BasePhotoPreviewBinding binding;

    /**
     * Closes in the reverse order of opening: the page first, then the renderer that owns it, then
     * the descriptor the renderer reads from. The null checks allow a call before any document was
     * opened.
     */
    private void closeRenderer() throws IOException {
        if (currentPage != null) {
            currentPage.close();
        }
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
        if (fileDescriptor != null) {
            fileDescriptor.close();
        }
    }

    private void setupClickListeners() {
        binding.pdfPreviousTextview.setOnClickListener(view -> handlePreviousClick(view));
        binding.pdfNextTextview.setOnClickListener(view -> handleNextClick(view));
    }

    public static PdfRendererFragment newInstance(String pdfUrl) {
        PdfRendererFragment fragment = new PdfRendererFragment();

        Bundle args = new Bundle();
        // The key must match the one read in onCreateView.
        args.putString("argument_pdp_url", pdfUrl);
        fragment.setArguments(args);

        return fragment;
    }

    private void openDocument(@NonNull File file) throws IOException {
        // Opening fails with IOException for a missing or unreadable file, and onFileLoaded turns
        // that into a toast.
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // This is the PdfRenderer we use to render the PDF.
        pdfRenderer = new PdfRenderer(fileDescriptor);
    }

    /**
     * Shows the specified page of PDF to the screen.
     *
     * @param index The page index.
     */
    private void showPage(int index) {
        // Indices at or past the page count are ignored, so the view stays on the current page.
        // For example, with 3 pages, index 3 returns without change.
        if (this.pdfRenderer.getPageCount() <= index) {
            return;
        }
        // Make sure to close the current page before opening another one.
        if (null != this.currentPage) {
            this.currentPage.close();
        }
        // Use `openPage` to open a specific page in PDF.
        this.currentPage = this.pdfRenderer.openPage(index);
        // PDF page sizes are in points, 72 per inch, so multiplying by the density and dividing by
        // 72 gives device pixels. For example, a 595 by 842 point page at 440 dpi becomes 3636 by
        // 5145 pixels, with integer division truncating.
        final int densitiyDpi = this.context.getResources().getDisplayMetrics().densityDpi;
        final int currentPageHeight = this.currentPage.getHeight() * densitiyDpi / 72;
        final int currentPageWidth = this.currentPage.getWidth() * densitiyDpi / 72;
        // If the full-size render throws, the page is drawn again at its point size, one pixel per
        // point, for example 595 by 842.
        try {
            // First try to render with a larger size
            renderBitmap(currentPageHeight, currentPageWidth);

        } catch (final RuntimeException e) {
            // We are probably running ot of memory, try a smaller size instead
            final Bitmap bitmap = Bitmap.createBitmap(this.currentPage.getWidth(), this.currentPage.getHeight(), Bitmap.Config.ARGB_8888);
            this.currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            this.binding.image.setImageBitmap(bitmap);
        }
        // Update the buttons.
        this.updateNavigationButtons();
    }

    /**
     * Builds a full-density bitmap and replaces it with a half-size one if it exceeds 100 MiB,
     * which is 104857600 bytes at 4 bytes per pixel. For example, at 640 dpi a 595 by 842 point
     * page becomes 5288 by 7484 pixels. That is 158301568 bytes, so the page is drawn at 2644 by
     * 3742 instead.
     */
    private void renderBitmap(final int currentPageHeight, final int currentPageWidth) {
        Bitmap bitmap = Bitmap.createBitmap(currentPageWidth, currentPageHeight, Bitmap.Config.ARGB_8888);

        if (bitmap.getByteCount() > 100 * 1024 * 1024) {
            bitmap = Bitmap.createBitmap(currentPageWidth / 2, currentPageHeight / 2, Bitmap.Config.ARGB_8888);
        }
        this.currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        this.binding.image.setImageBitmap(bitmap);
    }

    /**
     * Used from onDestroy, where a close failure can only be logged.
     */
    private void closeQuietly() {
        try {
            closeRenderer();
        } catch (IOException e) {
            Timber.d(e);
        }
    }

    /**
     * Enables each button only when a page exists in that direction. For example, with 3 pages at
     * index 2, previous is enabled and next is disabled because 3 < 3 is false.
     */
    private void updateNavigationButtons() {
        int index = this.currentPage.getIndex();
        int pageCount = this.pdfRenderer.getPageCount();
        this.binding.pdfPreviousTextview.setEnabled(index != 0);
        this.binding.pdfNextTextview.setEnabled(index + 1 < pageCount);
    }

    @Override
    public void hideLoading() {
        this.binding.loaderAnimation.setVisibility(View.GONE);
        this.binding.loaderAnimation.cancelAnimation();
    }

    @Override
    public void disableNavigation() {
        this.binding.pdfPreviousTextview.setEnabled(false);
        this.binding.pdfNextTextview.setEnabled(false);
    }

    @Override
    public void onFileLoaded(@NonNull File file) {
        try {
            openDocument(file);
            showPage(this.currentPageIndex);
        } catch (IOException e) {
            Timber.d(e);
            Toast.makeText(getActivity(), "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(@NonNull Throwable th) {
        // Load errors are only logged here. The presenter has already hidden the loader before
        // calling this.
        Timber.tag("PdfRendererFragment").d(th.getMessage());
    }


    @Override
    public void onAttach(@NonNull Context context) {
        // The base onAttach runs injection first, so the presenter is set before onCreateView uses
        // it.
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a themed copy of the inflater so the layout always uses the app theme,
        // whatever the host's theme is.
        binding = DataBindingUtil.inflate(
                inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme)),
                R.layout.fragment_pdf_viewer,
                container,
                false
        );
        super.onCreateView(inflater, container, savedInstanceState);

        setupClickListeners();

        String pdfUrl = null;

        if (getArguments() != null) {
            pdfUrl = getArguments().getString("argument_pdp_url");
        }

        // With no URL argument, no download starts and the loader stays in its initial state.
        if (pdfUrl != null) {
            presenter.loadPdf(pdfUrl);
        }
        binding.pdfNextTextview.setText(this.binding.getRoot().getResources()
                .getString(R.string.pdfreader_next_button));
        binding.pdfPreviousTextview.setText(this.binding.getRoot().getResources()
                .getString(R.string.pdfreader_previous_button));

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the page, renderer and descriptor when the fragment is destroyed. Errors while
        // closing are only logged.
        closeQuietly();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the open page's index, so after recreation onViewCreated can restore it. Nothing
        // is stored when no page is open yet.
        if (null != this.currentPage) {
            outState.putInt("current_page_index", this.currentPage.getIndex());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on every view creation. Without saved state, the document opens at the first page.
        currentPageIndex = 0;
        // If there is a savedInstanceState (screen orientations, etc.), we restore the page index.
        if (null != savedInstanceState) {
            currentPageIndex = savedInstanceState.getInt("current_page_index", 0);
        }
    }

    @Override
    public void showLoading() {
        this.binding.loaderAnimation.setVisibility(View.VISIBLE);
        this.binding.loaderAnimation.playAnimation();
    }

    private void handlePreviousClick(View view) {
        // Page moves go through the presenter, which calls showPreviousPage or showNextPage back
        // on this fragment.
        presenter.requestPreviousPage();
    }

    private void handleNextClick(View view) {
        presenter.requestNextPage();
    }

    @Override
    public void showNextPage() {
        // Steps one page from the page now open. showPage ignores steps past the last page, and
        // the disabled buttons keep clicks from asking for one.
        showPage(currentPage.getIndex() + 1);
    }

    @Override
    public void showPreviousPage() {
        showPage(currentPage.getIndex() - 1);
    }
}
