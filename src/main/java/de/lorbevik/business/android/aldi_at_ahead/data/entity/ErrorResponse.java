/*
 * Models an error body as a list of entries read from JSON. Each entry carries a numeric code, two
 * string codes, a message, a reason, a subject with its subject type, and a type.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorResponse {
    @SerializedName("errors")
    private List<ErrorEntry> errors = null;

    public List<ErrorEntry> getErrors() {
        return errors;
    }

    /**
     * Declared as an inner class, so each instance is tied to an enclosing ErrorResponse.
     */
    public class ErrorEntry{
        @SerializedName("code")
        private int code;
        @SerializedName("internal_code")
        private String internalCode;
        @SerializedName("errorCode")
        private String errorCode;
        @SerializedName("message")
        private String message;
        @SerializedName("reason")
        private String reason;
        @SerializedName("subject")
        private String subject;
        @SerializedName("subjectType")
        private String subjectType;
        @SerializedName("type")
        private String type;

        public int getCode(){
            return code;
        }

        public String getErrorCode(){
            return errorCode;
        }

        public String getInternalCode(){
            return internalCode;
        }

        public String getMessage(){
            return message;
        }

        public String getReason(){
            return reason;
        }

        public String getSubject(){
            return subject;
        }

        public String getSubjectType(){
            return subjectType;
        }

        public String getType(){
            return type;
        }
    }
}
