/*
 * A Tile subclass that holds one content card: key, title and link URL; an optional subtitle,
 * image, video, legal text and footnote; badge, label, price, CTA URL, short text and an extra
 * string; a featured flag; and WebviewOptions. The constructor copies its sixteen arguments into
 * fields, and the class has no setters. Nullness is mixed: the getters for subtitle, imageUrl,
 * videoUrl, legal and footnote are marked nullable, while the getters for badge, label, ctaUrl,
 * price and extra carry no annotation, so callers cannot rely on an annotation for those.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;

public class ContentTile extends Tile {
    @NonNull
    private String key;
    @NonNull
    private String title;
    @NonNull
    private String linkUrl;
    @Nullable
    private String videoUrl;
    @Nullable
    private String subtitle;
    @Nullable
    private String imageUrl;
    @Nullable
    private String legal;
    private String badge;
    private String label;
    private String price;
    @Nullable
    private String footnote;
    private boolean featured;
    private String ctaUrl;
    private String extra;
    private String shortText;

    /**
     * Unlike the other fields this one is package-private, so code in the tiles package can read
     * or assign it directly, not only through getConfig.
     */
    @NonNull
    WebviewOptions config;


    /**
     * Nullable and non-null strings are interleaved, with subtitle second before title and the
     * featured boolean seventh. Many adjacent parameters are Strings, so a swapped pair compiles
     * without error, and positional calls must match this exact order.
     */
    public ContentTile(@NonNull String key,
                       @Nullable String subtitle,
                       @NonNull String title,
                       @NonNull String linkUrl,
                       @Nullable String imageUrl,
                       @Nullable String videoUrl,
                       boolean featured,
                       @NonNull String badge,
                       @NonNull String label,
                       @NonNull String ctaUrl,
                       @NonNull String price,
                       @NonNull WebviewOptions config,
                       @NonNull String shortText,
                       String extra,
                       @Nullable String footnote,
                       @Nullable String legal) {

        this.key = key;
        this.subtitle = subtitle;
        this.title = title;
        this.linkUrl = linkUrl;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.featured = featured;
        this.badge = badge;
        this.label = label;
        this.ctaUrl = ctaUrl;
        this.price = price;
        this.config = config;
        this.shortText = shortText;
        this.extra = extra;
        this.footnote = footnote;
        this.legal = legal;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    @Nullable
    public String getLegal() {
        return legal;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getVideoUrl() {
        return videoUrl;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public String getExtra() {
        return extra;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public String getBadge() {
        return badge;
    }

    public String getLabel() {
        return label;
    }

    public String getCtaUrl() {
        return ctaUrl;
    }

    public String getPrice() {
        return price;
    }

    @NonNull
    public String getLinkUrl() {
        return linkUrl;
    }

    @Nullable
    public String getFootnote() {
        return footnote;
    }

    @NonNull
    public WebviewOptions getConfig() {
        return config;
    }

    public boolean isFeatured() {
        return featured;
    }
}
