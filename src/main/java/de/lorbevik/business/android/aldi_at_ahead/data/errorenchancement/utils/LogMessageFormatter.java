package de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement.utils;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ErrorResponse;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils;

import java.util.Date;

public class LogMessageFormatter {

    public static String buildLogMessage(ErrorResponse errorBody, Date requestStartTime, String url, int statusCode) {
        String errorTimeStamp = DateUtils.formatUtcDateTime(requestStartTime);
        url = url.replace("https://", "");
        String separator = " | ";
        StringBuilder logMessage = new StringBuilder();
        // The trailing space plus the separator gives a double space after the prefix, e.g. "MABE
        // | 500 | host/path | <timestamp>" for a null body.
        String classType = "MABE ";

        if (errorBody != null) {
            // Segments are appended directly after one another with no delimiter between them, and
            // an empty error list returns an empty string.
            for (ErrorResponse.ErrorEntry errorDetail : errorBody.getErrors()) {
                appendEntry(statusCode, errorTimeStamp, url, separator, classType, logMessage, errorDetail);
            }
        } else {
            logMessage.append(classType).append(separator).append(statusCode).append(separator).append(url).append(separator).append(errorTimeStamp);
        }
        return logMessage.toString();
    }

    private static void appendEntry(int statusCode, String errorTimeStamp, String url, String separator, String classType, StringBuilder logMessage, ErrorResponse.ErrorEntry errorDetail) {
        // An entry with an error code yields e.g. "MABE  | 404 | E42 | Not found | host/api |
        // <ts>". Without a code but with a type, the type takes the status code's place. With
        // neither, only the status code comes before the message.
        if (errorDetail.getErrorCode() != null) {
            logMessage.append(classType).append(separator)
                    .append(statusCode).append(separator)
                    .append(errorDetail.getErrorCode()).append(separator)
                    .append(errorDetail.getMessage()).append(separator)
                    .append(url).append(separator)
                    .append(errorTimeStamp);
        } else if (errorDetail.getType() != null) {
            logMessage.append(classType).append(separator)
                    .append(errorDetail.getType()).append(separator)
                    .append(errorDetail.getMessage()).append(separator)
                    .append(url).append(separator)
                    .append(errorTimeStamp);
        } else {
            logMessage.append(classType).append(separator)
                    .append(statusCode).append(separator)
                    .append(errorDetail.getMessage()).append(separator)
                    .append(url).append(separator)
                    .append(errorTimeStamp);
        }
    }
}
