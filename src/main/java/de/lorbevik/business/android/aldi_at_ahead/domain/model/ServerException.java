/*
 * Turns an unsuccessful HTTP response into an exception carrying the status code and a list of
 * ErrorDetail entries. fromResponse parses the body into an ErrorResponse only when it is JSON. It
 * logs a formatted message through ErrorReporter unless the message contains errormessage, then
 * maps each parsed entry through toErrorDetail. When the body cannot be read or reporting throws,
 * it returns a plain Throwable instead, so callers must check the type they get.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ErrorResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement.utils.ErrorReporter;
import de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement.utils.LogMessageFormatter;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ServerException extends RuntimeException {

    /**
     * A message containing this text, compared case-sensitively, is not sent to ErrorReporter.
     */
    private static String errorMessageKey = "errormessage";

    /**
     * Compared exactly with the media subtype: application/json; charset=utf-8 has subtype json
     * and is parsed, while application/problem+json has subtype problem+json and is not.
     */
    private static String jsonSubtype = "json";

    private final List<ErrorDetail> errors;

    private final int statusCode;

    /**
     * No message or cause reaches RuntimeException, so getMessage() returns null; the details live
     * only in statusCode and errors.
     */
    public ServerException(final int statusCode, @NonNull final List<ErrorDetail> errors) {
        this.errors = errors;
        this.statusCode = statusCode;
    }

    public static Throwable fromResponse(final Retrofit retrofit,
                                         final int statusCode,
                                         @NonNull final ResponseBody body,
                                         final Date requestTime,
                                         final String message) {
        // Looked up outside the try block, so a failure to obtain a converter is not turned into
        // the fallback Throwable.
        final Converter<ResponseBody, ErrorResponse> errorConverter =
                retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);

        try {
            // Only JSON bodies are parsed into an error response
            ErrorResponse errorResponse = null;
            // A missing or non-JSON content type leaves errorResponse null, which still yields a
            // ServerException, with an empty error list.
            if (body.contentType() != null && body.contentType().subtype().equals(jsonSubtype)) {
                errorResponse = errorConverter.convert(body);
            }
            final String logMessage =
                    LogMessageFormatter.buildLogMessage(errorResponse, requestTime, message,
                                                        statusCode);
            try {
                // A null message makes contains throw, and that exception is caught below just
                // like a reporting failure.
                if (!message.contains(errorMessageKey)) {
                    ErrorReporter.getInstance().reportError(logMessage);
                }
            } catch (Exception e) {
                return new Throwable("Error parsing event error");
            }
            // Falls back to an empty list when nothing was parsed or the parsed response has no
            // entries, so this path never maps a null list.
            return new ServerException(statusCode, Stream.of(errorResponse == null
                                                                 || CollectionUtils.isNullOrEmpty(errorResponse.getErrors())
                                                                 ? Collections.emptyList()
                                                                 : errorResponse.getErrors())
                                                   .map(errorResponse1 -> toErrorDetail(statusCode,
                                                                                      errorResponse1
                                                   ))
                                                   .toList());
        } catch (IOException e) {
            // Reached when converting the JSON body fails; no report is sent on this path.
            return new Throwable("Error parsing body error");
        }
    }

    private static ErrorDetail toErrorDetail(final int statusCode,
                                             final ErrorResponse.ErrorEntry errorDetail) {
        // Arguments are positional: the entry's message becomes title, type becomes message,
        // internal code becomes source, reason becomes detail, subject becomes hint, subject type
        // becomes path and error code becomes reference. The code is whatever
        // ValueUtils.firstNonNull picks from the entry's code and the HTTP status.
        return new ErrorDetail(ValueUtils.firstNonNull(errorDetail.getCode(), statusCode),
                               errorDetail.getMessage(),
                               errorDetail.getType(),
                               errorDetail.getInternalCode(),
                               errorDetail.getReason(),
                               errorDetail.getSubject(),
                               errorDetail.getSubjectType(),
                               errorDetail.getErrorCode()
        );
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<ErrorDetail> getErrors() {
        return errors;
    }

    public static class ErrorDetail implements Serializable {

        private int code;
        private String title;
        private String message;
        private String detail;
        private String hint;
        private String source;
        private String path;
        private String reference;

        /**
         * Parameter order puts source before detail, unlike the field declarations.
         */
        public ErrorDetail(final int code, final String title, final String message, final String source, final String detail, final String hint, final String path,
                           final String reference) {
            this.code = code;
            this.title = title;
            this.message = message;
            this.source = source;
            this.detail = detail;
            this.hint = hint;
            this.path = path;
            this.reference = reference;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getHint() {
            return hint;
        }

        public String getMessage() {
            return message;
        }
    }
}
