/*
 * Declares set, get and clear for one string value, plus an enabled check.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

public interface CartLocalDataSource {

    boolean isEnabled();

    void setValue(String value);

    void clear();

    String getValue();
}
