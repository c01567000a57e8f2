package com.melretro.app.webservice.model;

/**
 * Return codes grouped by outcome. Error.NO_WHITELIST_ENTRY is 203, inside the 2xx values used by
 * Success, so the group and not the number tells success from failure.
 */
public interface ReminderCodes {

	interface Success {
		/**
		 * Eintrag in Whitelist abgelegt User bekommt eine Email mit Link in seiner
		 * App
		 */
		public static final int WHITELIST_MAIL_SEND = 201;

		/**
		 * Eintrag für diese Email ist bereits auf der Whitelist vorhanden
		 */
		public static final int WHITELIST_EXIST = 202;

		public static final int ADDDED_TO_WHITELIST = 210;

		/**
		 * Erinnerung wurde aktualisiert
		 */
		public static final int REMINDER_UPDATED = 211;

		/**
		 * Erinnerung wurde gelöscht
		 */
		public static final int REMINDER_DELETED = 212;

		/**
		 * Nutzer ist von geplanten Erinnerungen abgemeldet
		 */
		public static final int EMAIL_UNSUBSCRIBE = 220;

	}

	interface Error {
		public static final int NO_EMAIL = 110;

		public static final int EMAIL_UNSUBSCRIBED = 170;

		public static final int NO_WHITELIST_ENTRY = 203;

	}

}
