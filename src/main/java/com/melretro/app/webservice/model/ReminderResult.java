/*
 * Wraps the numeric return code of a reminder request and checks it against ReminderCodes,
 * treating a missing code as 0, so deletion is reported only for 212.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;

public class ReminderResult implements ReminderCodes {

	@Expose
	private Integer returnCode;

	public Integer getReturnCode() {
		return returnCode;
	}

	public int getReturnCodeNative() {
		return returnCode == null ? 0 : returnCode;
	}

	public boolean isDeletionSuccessful() {
		return getReturnCodeNative() == Success.REMINDER_DELETED;
	}

	public void setReturnCode(Integer returnCode) {
		this.returnCode = returnCode;
	}

}
