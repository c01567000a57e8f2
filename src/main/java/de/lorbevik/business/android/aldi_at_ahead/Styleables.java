package de.lorbevik.business.android.aldi_at_ahead;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Attribute array of ResettableEditText: index 0 is the hint, index 1 the left drawable.
 */
public final class Styleables {

    public static final int[] ResettableEditText = R.styleable.ResettableEditText;

    private Styleables() {
    }
}
