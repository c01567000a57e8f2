/*
 * Expands a 360-degree image set into one full URL string per image, in image order, by wrapping
 * each image's URL in the set's base URL and dimensions suffix.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.ThreeSixtyImageSet;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Maps a 360 degree image set to the full URLs of its images
 */
public class ServingTextMapper extends AbstractMapper<ThreeSixtyImageSet, List<String>> {

    @Inject
    public ServingTextMapper() {
    }

    @NonNull
    @Override
    public List<String> map(@NonNull ThreeSixtyImageSet threeSixtyImageSet) {
        // A set with no image list yields an empty list rather than failing in the stream.
        if (threeSixtyImageSet.getImages() == null) {
            return Collections.emptyList();
        }
        return Stream.of(threeSixtyImageSet.getImages())
                .map(image -> {
                    // Each URL is base URL, then image URL, then dimensions, skipping whichever of
                    // base or dimensions is null. For example, base "B/", image "a.jpg" and
                    // dimensions "_800" give "B/a.jpg_800".
                    String url = "";

                    if (threeSixtyImageSet.getBaseUrl() != null) {
                        url += threeSixtyImageSet.getBaseUrl();
                    }
                    url += image.getUrl();

                    if (threeSixtyImageSet.getDimensions() != null) {
                        url += threeSixtyImageSet.getDimensions();
                    }
                    return url;
                })
                .toList();
    }
}
