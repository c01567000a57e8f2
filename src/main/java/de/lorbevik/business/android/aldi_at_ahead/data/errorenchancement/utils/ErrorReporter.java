/*
 * Holds one error listener for the whole process: callers fetch the shared instance, register a
 * listener, and reportError forwards messages to it.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement.utils;

import de.lorbevik.business.android.aldi_at_ahead.data.errorenchancement.ErrorListener;

public class ErrorReporter {
    static ErrorReporter instance;
    ErrorListener listener;

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    /**
     * Messages reported before any listener is set, or after it is set to null, are dropped.
     */
    public void reportError(String logMessage) {
        if (listener != null) {
            listener.onError(logMessage);
        }
    }
    public void setListener(ErrorListener listener) {
        this.listener = listener;
    }

    public ErrorListener getListener() {
        return listener;
    }
}
