/*
 * Wraps an array of MboxDescriptor objects, which Gson writes as the JSON array mboxes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class MboxRequest {

    @SerializedName("mboxes")
    private MboxDescriptor[] mboxes;

    public MboxRequest(MboxDescriptor[] mboxes) {
        this.mboxes = mboxes;
    }

}
