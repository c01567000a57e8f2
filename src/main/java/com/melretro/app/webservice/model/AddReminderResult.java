/*
 * Holds the server's reply to adding a reminder: a reminder id, a return code and a whitelist
 * state, mapped by Gson. Its getters turn missing numbers into fixed defaults.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;

public class AddReminderResult implements ReminderCodes {

    /**
     * Whitelist states count up from zero: no entry is 0, pending is 1 and confirmed is 2.
     */
    public static final int WHITELIST_STATE_NO_ENTRY = 0;
    public static final int WHITELIST_STATE_PENDING = WHITELIST_STATE_NO_ENTRY + 1;
    public static final int WHITELIST_STATE_CONFIRMED = WHITELIST_STATE_PENDING + 1;

    @Expose
    private String reminderId;
    @Expose
    private Integer returnCode;
    @Expose
    private Integer whitelistStatus;

    public String getReminderId() {
        return reminderId;
    }

    public Integer getReturnCode() {
        return returnCode;
    }

    public int getReturnCodeNative() {
        // A missing return code reads as 0.
        return returnCode == null ? 0 : returnCode;
    }

    public int getWhiteListStateNative() {
        // A missing whitelist status reads as -1, outside the three declared states, so callers
        // can tell absence from a real state.
        return whitelistStatus == null ? -1 : whitelistStatus;
    }

    public Integer getWhitelistStatus() {
        return whitelistStatus;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }

    public void setWhitelistStatus(Integer whitelistStatus) {
        this.whitelistStatus = whitelistStatus;
    }
}
