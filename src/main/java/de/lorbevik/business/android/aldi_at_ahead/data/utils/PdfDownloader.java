/*
 * Downloads a PDF into the app's files directory and emits the local File. The file name is the
 * URL's last path segment, and when that file already exists it is emitted with no network call.
 * Otherwise the response is checked, its body is streamed to the file, and each step is logged
 * with Timber, errors included.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.PdfRepository;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PdfDownloader implements PdfRepository {

    @NonNull
    private final PdfDataSource pdfDataSource;
    @NonNull
    private final File filesDir;

    @Inject
    public PdfDownloader(@NonNull @Named("filesDir") File filesDir, @NonNull PdfDataSource pdfDataSource) {
        this.filesDir = filesDir;
        this.pdfDataSource = pdfDataSource;
    }

    @NonNull
    @Override
    public Single<File> downloadPDF(@NonNull String url) {
        // Two URLs with the same last path segment share one file, so the second URL returns the
        // first one's content.
        File file = new File(filesDir + File.separator + TextFormatUtils.lastPathSegment(url));
        // The existence check runs when downloadPDF is called, not when the Single is subscribed.
        return file.exists() ? Single.just(file) : pdfDataSource
                .downloadPDF(url)
                .map(PdfDownloader::checkResponse)
                .doOnSuccess(PdfDownloader::logServerContact)
                .map(responseBody -> writeToFile(responseBody, file))
                .doOnSuccess(PdfDownloader::logDownloadComplete)
                .doOnError(timber.log.Timber::d);
    }

    /**
     * An unsuccessful response or a missing body raises DownloadException, with the error body
     * text appended to its message, or "null" when there is no error body.
     */
    private static ResponseBody checkResponse(Response<ResponseBody> response) throws Exception {
        if (response.isSuccessful() && response.body() != null) {
            return response.body();
        }
        throw new DownloadException("Document was not found or server didn't respond"
                + (response.errorBody() != null ? response.errorBody().string() : null));
    }

    private static void logServerContact(ResponseBody responseBody) throws Exception {
        timber.log.Timber.d("Server contacted and has file");
    }

    private static void logDownloadComplete(File file) throws Exception {
        timber.log.Timber.d("File successfully downloaded %s", file.getPath());
    }

    /**
     * Copies in 4096-byte chunks. On an IOException the partial file is deleted, so a later call's
     * exists check does not take it for a finished download; the input stream is closed in every
     * case.
     */
    private File writeToFile(@NonNull ResponseBody responseBody, File file) throws IOException {
        InputStream inputStream = responseBody.byteStream();
        byte[] buffer = new byte[4096];
        int length;
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            if (inputStream != null) inputStream.close();
        }
        return file;
    }

    public static class DownloadException extends Exception {
        DownloadException(String message) {
            super(message);
        }
    }


}
