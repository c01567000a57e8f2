/*
 * Names one mbox and its index, which Gson writes as {"name":...,"index":...} inside an
 * MboxRequest's mboxes array.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class MboxDescriptor {

    @SerializedName("name")
    private String name;

    @SerializedName("index")
    private int index;

    public MboxDescriptor(String name, int index){
        this.name=name;
        this.index=index;
    }

}
