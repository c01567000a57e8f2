/*
 * Downloads a PDF from the given URL into a File by delegating to PdfRepository.downloadPDF. The
 * use case does not validate the URL, so an empty or malformed string reaches the repository as
 * is.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.PdfRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;

import java.io.File;

import javax.inject.Inject;

public class DownloadPdfUseCase implements ParamSingleUseCase<String, File> {

    @NonNull
    private final PdfRepository pdfRepository;

    @Inject
    public DownloadPdfUseCase(@NonNull final PdfRepository pdfRepository) {
        this.pdfRepository = pdfRepository;
    }


    @Override
    @NonNull
    public io.reactivex.Single<File> executeWith(@NonNull final String url) {
        return pdfRepository.downloadPDF(url);
    }
}
