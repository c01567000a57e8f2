/*
 * Gson-mapped holder for the "User" value of a response, exposed read-only through its getter.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.bv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Authentication {

    @SerializedName("User")
    @Expose
    private String user;

    public String getUser() {
        return user;
    }
}
