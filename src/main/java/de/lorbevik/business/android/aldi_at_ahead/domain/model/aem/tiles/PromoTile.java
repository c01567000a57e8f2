/*
 * A Tile subclass for a promotion card that holds key, title, subtitle, image and link URLs, a CTA
 * label, description, badge, WebviewOptions and an optional footnote. Values are set only by the
 * constructor, and the class has no setters. Footnote is the only getter marked nullable, so
 * callers can use every other getter without a null check and must check footnote.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;

public class PromoTile extends Tile {
    @NonNull
    private String key;
    @NonNull
    private String imageUrl;
    @NonNull
    private String linkUrl;
    @NonNull
    private String title;
    @NonNull
    private String subtitle;
    @NonNull
    private String description;
    @NonNull
    private String ctaLabel;
    private WebviewOptions config;
    @NonNull
    private String badge;
    @Nullable
    private String footnote;

    /**
     * Compared with ActionTile, this constructor takes a key first, puts description before badge
     * and places config just before footnote. Swapping two adjacent String arguments still
     * compiles, so each call site has to be checked against this order.
     */
    public PromoTile(@NonNull String key,
                     @NonNull String title,
                     @NonNull String subtitle,
                     @NonNull String imageUrl,
                     @NonNull String linkUrl,
                     @NonNull String ctaLabel,
                     @NonNull String description,
                     @NonNull String badge,
                     @NonNull WebviewOptions config,
                     @Nullable String footnote) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.ctaLabel = ctaLabel;
        this.description = description;
        this.badge = badge;
        this.config = config;
        this.footnote = footnote;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getLinkUrl() {
        return linkUrl;
    }
    @NonNull
    public String getCtaLabel() {
        return ctaLabel;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @NonNull
    public String getBadge() {
        return badge;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getFootnote() {
        return footnote;
    }

    @NonNull
    public WebviewOptions getConfig() {
        return config;
    }
}
