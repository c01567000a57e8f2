/*
 * Turns a UserNewsletterResponse into a TextPair by copying its key and value; the inherited
 * mapAll maps a whole collection of such responses.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.UserNewsletterResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.TextPair;

import javax.inject.Inject;

public class ValuePairMapper extends AbstractMapper<UserNewsletterResponse, TextPair> {
    
    @NonNull
    @Override
    public TextPair mapItem(@NonNull UserNewsletterResponse response) {
        // Whatever the getters return is passed through, with no fallback.
        return new TextPair(response.getKey(), response.getValue());
    }
    
    @Inject
    public ValuePairMapper() {
    }
}
