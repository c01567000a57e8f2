// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): a refused submission with the backend's general and per-field errors.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ConversationsSubmissionException extends Exception {
    private final List<Error> errors;
    private final List<FieldError> fieldErrors;

    ConversationsSubmissionException(String message, List<Error> errors, List<FieldError> fieldErrors) {
        super(message);
        this.errors = errors;
        this.fieldErrors = fieldErrors;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public List<FieldError> getFieldErrors() {
        return fieldErrors;
    }

    public static class Error {
        private final String code;
        private final String message;

        Error(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class FieldError extends Error {
        private final String field;

        FieldError(String field, String code, String message) {
            super(code, message);
            this.field = field;
        }

        public String getField() {
            return field;
        }
    }
}
