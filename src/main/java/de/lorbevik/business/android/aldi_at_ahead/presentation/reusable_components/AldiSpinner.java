/*
 * A spinner that reports a selection to its listener even when the chosen position is already the
 * selected one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class AldiSpinner extends AppCompatSpinner {

    @Override
    public void setSelection(int position, boolean animate) {
        // Computed before the super call, because afterwards the selected position would already
        // equal position. Spinner itself does not notify the listener when the position is
        // unchanged, so the listener is called directly in that case.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (null != getOnItemSelectedListener() && sameSelected) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (null != getOnItemSelectedListener() && sameSelected) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    public AldiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
