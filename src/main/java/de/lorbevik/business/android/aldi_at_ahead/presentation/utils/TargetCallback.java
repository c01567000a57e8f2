/*
 * Receives the result of one tile's Target request and passes it to the tile's action. The tile's
 * label is used as the content when the request fails or returns the "defaultContent1" marker, and
 * nothing is passed on when the tile has no action.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.TileMenuItem;

import timber.log.Timber;

class TargetCallback implements AdobeCallbackWithError<String> {
    final TileMenuItem tileItem;

    @Override
    public void fail(AdobeError adobeError) {
        Timber.e(adobeError.b());
        if (tileItem.getAction() != null) {
            tileItem.getAction().onSearchResult(tileItem.getLabel(), tileItem.getPosition(), tileItem.getTitle());
        }
    }

    @Override
    public void call(String s) {
        // Content other than the marker, compared ignoring case, goes to the flag variant; the
        // flag is true when that content equals the label.
        if (tileItem.getAction() != null && !s.equalsIgnoreCase("defaultContent1")) {
            tileItem.getAction().onSearchResultWithFlag(s,
                    tileItem.getPosition(), s.equalsIgnoreCase(tileItem.getLabel()), tileItem.getTitle());
        } else if (tileItem.getAction() != null) {
            tileItem.getAction().onSearchResult(tileItem.getLabel(),
                    tileItem.getPosition(), tileItem.getTitle());
        }
    }

    TargetCallback(TileMenuItem tileItem) {
        this.tileItem = tileItem;
    }
}
