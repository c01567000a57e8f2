/*
 * Converts a SocialMediaChannel into a Category using only its code and URL. It has no
 * dependencies, so its injectable constructor takes no arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.SocialMediaChannel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Category;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class CategoryDataMapper extends AbstractMapper<SocialMediaChannel, Category> {

    @Inject
    public CategoryDataMapper() {
        super();
    }

    @NonNull
    @Override
    public Category map(@NonNull SocialMediaChannel socialMediaChannel) {
        // A missing code or URL is replaced by an empty string before it reaches the Category.
        return new Category(
                ValueUtils.firstNonNull(socialMediaChannel.getCode(), ""),
                ValueUtils.firstNonNull(socialMediaChannel.getUrl(), "")
        );
    }
}
