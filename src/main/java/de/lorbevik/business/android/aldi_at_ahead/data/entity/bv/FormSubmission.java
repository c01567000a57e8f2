/*
 * Gson-mapped result of a form submission that is filled from the JSON keys named in each
 * @SerializedName, of which only the authentication block is read back through a getter. The
 * @Expose marks take effect only when the Gson instance is built to exclude fields that lack them.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.bv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormSubmission {

    @SerializedName("Authentication")
    @Expose
    private Authentication authentication;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives in generic form, such as a map, a
     * list, a string or a number.
     */
    @SerializedName("AuthorSubmissionToken")
    @Expose
    private Object authorSubmissionToken;
    @SerializedName("Data")
    @Expose
    private SubmissionData data;
    @SerializedName("Form")
    @Expose
    private List<Object> form = null;
    @SerializedName("FormErrors")
    @Expose
    private FormErrors formErrors;
    @SerializedName("HasErrors")
    @Expose
    private Boolean hasErrors;
    @SerializedName("Locale")
    @Expose
    private String locale;
    @SerializedName("SubmissionId")
    @Expose
    private Object submissionId;
    @SerializedName("Errors")
    @Expose
    private List<Object> errors = null;
    @SerializedName("TypicalHoursToPost")
    @Expose
    private Object typicalHoursToPost;

    public Authentication getAuthentication() {
        return authentication;
    }
    
    public class FormErrors {

    }
}
