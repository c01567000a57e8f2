/*
 * Groups a context, a property and an execute part into one Gson body; the execute part is an
 * MboxRequest, so it nests as {"mboxes":[{"name":...,"index":...}]}.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class ExecuteRequest {

    @SerializedName("context")
    private AppInfoRequest context;

    @SerializedName("property")
    private TokenRequest property;

    @SerializedName("execute")
    private MboxRequest execute;


    public ExecuteRequest(AppInfoRequest context, TokenRequest property, MboxRequest execute) {
        this.context = context;
        this.property = property;
        this.execute = execute;
    }
}
