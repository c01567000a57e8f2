/*
 * Empty Gson target for the "Data" object, so any keys inside it are dropped.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.bv;

public class SubmissionData {}
