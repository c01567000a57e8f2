/*
 * Carries four optional text strings with plain accessors; the single @Expose on the combined
 * declaration applies to all four fields, and any absent value stays null.
 */
package com.melretro.app.webservice.model;

import com.google.gson.annotations.Expose;

public class TextsWeb {

	@Expose
	private String detail, main, noteDetail, noteList;

	public String getDetail() {
		return detail;
	}

	public String getMain() {
		return main;
	}

	public String getNoteDetail() {
		return noteDetail;
	}

	public String getNoteList() {
		return noteList;
	}

	public void setDetail(final String detail) {
		this.detail = detail;
	}

	public void setMain(final String main) {
		this.main = main;
	}

	public void setNoteDetail(final String noteDetail) {
		this.noteDetail = noteDetail;
	}

	public void setNoteList(final String noteList) {
		this.noteList = noteList;
	}

}
