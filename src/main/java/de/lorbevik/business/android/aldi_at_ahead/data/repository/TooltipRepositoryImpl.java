/*
 * Adapts the tooltip data source to the newsletter repository interface: subscribe marks a tag as
 * shown, and isSubscribed reports whether that tag was shown.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.tooltips.TooltipDataSource;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.NewsletterRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Keeps track of which tooltips have been shown.
 */
public class TooltipRepositoryImpl implements NewsletterRepository {

    @NonNull
    private TooltipDataSource tooltipDataSource;

    @Inject
    TooltipRepositoryImpl(@NonNull TooltipDataSource tooltipDataSource) {
        this.tooltipDataSource = tooltipDataSource;
    }

    @Override
    @NonNull
    public Completable subscribe(String tag) {
        // Always writes true for the tag; nothing here resets a tag to not shown, and a repeated
        // call writes the same value.
        return tooltipDataSource.setTooltipShown(tag, true);
    }

    @NonNull
    @Override
    public Single<Boolean> isSubscribed(String tag) {
        return tooltipDataSource.isTooltipShown(tag);
    }
}
