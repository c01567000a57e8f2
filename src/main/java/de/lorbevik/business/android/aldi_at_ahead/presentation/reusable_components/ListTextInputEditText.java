/*
 * An edit text that forwards each pre-IME key event to a listener set through setOnKeyPreIme, then
 * lets the normal pre-IME handling run.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class ListTextInputEditText extends AppCompatEditText {
    /**
     * Package-private, and set only through setOnKeyPreIme.
     */
    KeyPreImeListener keyPreImeListener;

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        keyPreImeListener.onKeyPreImeEvent(keyCode, event);
        // The listener cannot consume the event, because the result is always that of the super
        // call.
        return super.onKeyPreIme(keyCode, event);
    }

    public ListTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyPreIme(@NonNull KeyPreImeListener keyPreImeListener) {
        this.keyPreImeListener = keyPreImeListener;
    }

    public interface KeyPreImeListener {
        void onKeyPreImeEvent(int keyCode, KeyEvent event);
    }


}
