/*
 * Declares a download that takes a non-null PDF url and returns the resulting File once.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import java.io.File;

public interface PdfRepository {

    @NonNull
    io.reactivex.Single<File> downloadPDF(@NonNull String pdfUrl);
}
