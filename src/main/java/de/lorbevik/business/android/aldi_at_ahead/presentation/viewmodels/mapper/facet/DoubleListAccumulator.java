package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.facet;

import com.annimon.stream.function.ObjDoubleConsumer;

import java.util.ArrayList;

// Adds each double of a stream to the collecting ArrayList.
public final class DoubleListAccumulator implements ObjDoubleConsumer {
    /**
     * The first argument must be an ArrayList, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object list, double value) {
        ((ArrayList) list).add(value);
    }
}
