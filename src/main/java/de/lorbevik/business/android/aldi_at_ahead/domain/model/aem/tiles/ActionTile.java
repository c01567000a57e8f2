/*
 * A Tile subclass that carries the data of a call-to-action card: code, title, subtitle, image
 * URL, an optional link URL, a CTA label, badge, description, an optional footnote and
 * WebviewOptions. The constructor assigns every value once, and the class has no setters, so
 * changing a tile means building a new instance. Of the strings, only linkUrl and footnote are
 * marked nullable, so consumers must null-check those two before use.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.WebviewOptions;

public class ActionTile extends Tile {
    @NonNull
    private String title;
    /**
     * Nullable, unlike the other strings except footnote; getLinkUrl returns it unchanged, null
     * included.
     */
    @Nullable
    private String linkUrl;
    @NonNull
    private String ctaLabel;
    @NonNull
    private String imageUrl;
    @NonNull
    private String subtitle;
    @NonNull
    private String code;
    @NonNull
    private String description;
    private WebviewOptions config;
    @NonNull
    private String badge;
    @Nullable
    private String footnote;


    /**
     * Parameter order differs from field order: code comes first and config sits between ctaLabel
     * and badge. Several arguments are adjacent Strings, so a swapped pair still compiles, and
     * positional calls must follow this signature exactly.
     */
    public ActionTile(@NonNull String code,
                      @NonNull String title,
                      @NonNull String subtitle,
                      @NonNull String imageUrl,
                      @Nullable String linkUrl,
                      @NonNull String ctaLabel,
                      @NonNull WebviewOptions config,
                      @NonNull String badge,
                      @NonNull String description,
                      @Nullable String footnote) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.ctaLabel = ctaLabel;
        this.config = config;
        this.badge = badge;
        this.description = description;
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
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    @NonNull
    public String getCtaLabel() {
        return ctaLabel;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @Nullable
    public String getFootnote() {
        return footnote;
    }

    public WebviewOptions getConfig() {
        return config;
    }

}
