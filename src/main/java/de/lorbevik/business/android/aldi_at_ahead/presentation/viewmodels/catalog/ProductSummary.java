/*
 * Holds the summary of one product for display in catalog listings: code, texts, images, rating
 * data, option lists, carousels, button labels, links, price tiers and analytics values. Only the
 * rating-enabled flag goes to RatingViewModel; everything else lives in this class. All values
 * arrive through the constructor and are read back through getters, and saved is the only field
 * with a setter. The description is kept as HTML and turned into plain text each time
 * getDescription is called.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogAttribute;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.RatingViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings;

import java.util.List;

@SuppressWarnings("UnnecessaryGetter")
public class ProductSummary extends RatingViewModel {

    /**
     * Nullable; getListingInfo returns it as passed.
     */
    @Nullable
    private ProductCellItem listingInfo;

    @NonNull
    private String productCode;

    @NonNull
    private String contentType;

    @Nullable
    private String imageUrl;

    /**
     * The three carousels are each nullable independently, so any of them may be absent while the
     * others are present.
     */
    @Nullable
    private CarouselViewModel primaryCarousel;

    @Nullable
    private CarouselViewModel secondaryCarousel;

    @Nullable
    private CarouselViewModel tertiaryCarousel;
    @NonNull
    private String name;

    @Nullable
    private String promoText;

    /**
     * Non-null here, so getRatingSummary needs no null check by its callers.
     */
    @NonNull
    private StarRatings ratingSummary;

    private int totalStarRating;

    /**
     * Kept as HTML markup; getDescription strips the markup on each call instead of storing the
     * plain text.
     */
    @NonNull
    private String descriptionHtml;

    /**
     * Read through getPageNumber2.
     */
    private int pageNumber;

    private int minimumQuantity;

    private int maximumQuantity;

    @NonNull
    private String shortDescription;

    @NonNull
    private String longDescription;

    @NonNull
    private List<ProductBadge> badges;

    @NonNull
    private List<String> tags;

    /**
     * Read through getPageNumber, which returns this list.
     */
    @NonNull
    private List<CatalogIndexedItem> images;

    @Nullable
    private String actionLabel;

    @NonNull
    private String footerText;

    private boolean saved;

    @NonNull
    private List<String> sizeOptions;

    @NonNull
    private List<String> colorOptions;

    @NonNull
    private List<String> styleOptions;

    @NonNull
    private List<String> materialOptions;

    private boolean displayed;

    @NonNull
    private String buttonLabel;

    @NonNull
    private String secondaryButtonLabel;

    @NonNull
    private String linkUrl;

    @NonNull
    private String secondaryLinkUrl;

    private boolean expanded;

    /**
     * Unannotated, so it holds whatever list or null the caller passed.
     */
    private List<CatalogAttribute> priceTiers;

    @NonNull
    private String analyticsKey;

    @NonNull
    private String analyticsLabel;

    /**
     * Parameters are matched by position, and many neighbours share a type (String, boolean,
     * List<String>), so swapping two of them still compiles. Lists are stored as given, not
     * copied.
     */
    public ProductSummary(@NonNull String productCode,
                          @Nullable String imageUrl,
                          @NonNull String contentType,
                          @NonNull String name,
                          @Nullable String promoText,
                          boolean ratingEnabled,
                          @NonNull StarRatings ratingSummary,
                          int totalStarRating,
                          @NonNull String descriptionHtml,
                          int pageNumber,
                          int minimumQuantity,
                          int maximumQuantity,
                          @NonNull String shortDescription,
                          @NonNull String longDescription,
                          @NonNull List<ProductBadge> badges,
                          @NonNull List<String> tags,
                          @NonNull List<CatalogIndexedItem> images,
                          @Nullable String actionLabel,
                          @Nullable ProductCellItem listingInfo,
                          @Nullable CarouselViewModel primaryCarousel,
                          @Nullable CarouselViewModel secondaryCarousel,
                          @Nullable CarouselViewModel tertiaryCarousel,
                          @NonNull String footerText,
                          boolean saved,
                          @NonNull List<String> sizeOptions,
                          @NonNull List<String> colorOptions,
                          @NonNull List<String> styleOptions,
                          @NonNull List<String> materialOptions,
                          boolean displayed,
                          @NonNull String buttonLabel,
                          @NonNull String secondaryButtonLabel,
                          @NonNull String linkUrl,
                          @NonNull String secondaryLinkUrl,
                          boolean expanded,
                          List<CatalogAttribute> priceTiers,
                          @NonNull String analyticsKey,
                          @NonNull String analyticsLabel) {
        // Must be the first statement; the rating flag is the only value the parent receives.
        super(ratingEnabled);
        this.productCode = productCode;
        this.imageUrl = imageUrl;
        this.contentType = contentType;
        this.name = name;
        this.promoText = promoText;
        this.ratingSummary = ratingSummary;
        this.totalStarRating = totalStarRating;
        this.descriptionHtml = descriptionHtml;
        this.pageNumber = pageNumber;
        this.minimumQuantity = minimumQuantity;
        this.maximumQuantity = maximumQuantity;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.badges = badges;
        this.tags = tags;
        this.images = images;
        this.actionLabel = actionLabel;

        // May be null; stored as passed.
        this.listingInfo = listingInfo;
        this.primaryCarousel = primaryCarousel;
        this.secondaryCarousel = secondaryCarousel;
        this.tertiaryCarousel = tertiaryCarousel;
        this.footerText = footerText;
        this.saved = saved;
        this.sizeOptions = sizeOptions;
        this.colorOptions = colorOptions;
        this.styleOptions = styleOptions;
        this.materialOptions = materialOptions;
        this.displayed = displayed;
        this.buttonLabel = buttonLabel;
        this.secondaryButtonLabel = secondaryButtonLabel;
        this.linkUrl = linkUrl;
        this.secondaryLinkUrl = secondaryLinkUrl;
        this.expanded = expanded;
        this.priceTiers = priceTiers;
        this.analyticsKey = analyticsKey;
        this.analyticsLabel = analyticsLabel;
    }

    @Nullable
    public ProductCellItem getListingInfo() { return listingInfo; }

    @Nullable
    public CarouselViewModel getSecondaryCarousel() {
        return secondaryCarousel;
    }

    @Nullable
    public CarouselViewModel getTertiaryCarousel() {
        return tertiaryCarousel;
    }

    /**
     * Returns the long description text; the shortDescription field is returned by
     * getShortDescription2 instead.
     */
    @NonNull
    public String getShortDescription() {
        return this.longDescription;
    }

    @NonNull
    public String getFooterText() {
        return footerText;
    }

    @NonNull
    public String getAnalyticsKey() {
        return analyticsKey;
    }

    @NonNull
    public String getAnalyticsLabel() {
        return analyticsLabel;
    }

    /**
     * Returns the images list; the stored page number comes from getPageNumber2.
     */
    @NonNull public List<CatalogIndexedItem> getPageNumber() { return images; }

    @Nullable
    public String getActionLabel() {
        return actionLabel;
    }

    @NonNull
    public String getButtonLabel() { return buttonLabel; }

    @NonNull
    public String getSecondaryButtonLabel() { return secondaryButtonLabel; }

    /**
     * Returns linkUrl; the second link comes from getSecondaryLinkUrl.
     */
    @NonNull
    public String getPrimaryLink() { return linkUrl; }

    @NonNull
    public String getSecondaryLinkUrl() { return secondaryLinkUrl; }

    public int getMaximumQuantity() {
        return maximumQuantity;
    }

    @Nullable
    public String getPromoText() {
        return promoText;
    }

    public boolean isExpanded() { return expanded; }

    public boolean isDisplayed() { return displayed; }

    @NonNull
    public StarRatings getRatingSummary() {
        return ratingSummary;
    }

    @NonNull
    public List<String> getStyleOptions() {
        return styleOptions;
    }

    @NonNull
    public List<String> getMaterialOptions() {
        return materialOptions;
    }

    @NonNull
    public List<String> getSizeOptions() { return sizeOptions; }

    @NonNull
    public List<String> getColorOptions() { return colorOptions; }

    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    /**
     * Parses the HTML with compact mode and turns the resulting text into a String, dropping all
     * markup. For example, "<b>Fresh</b> milk" yields "Fresh milk". The work is repeated on every
     * call.
     */
    @NonNull
    public String getDescription() {
        return String.valueOf(HtmlCompat.fromHtml(descriptionHtml, HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    @NonNull
    public String getShortDescription2() { return shortDescription; }

    @NonNull
    public String getCode() {
        return productCode;
    }

    @NonNull
    public String getContentType() {
        return contentType;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getTotalStarRating() {
        return totalStarRating;
    }

    public boolean isSaved() { return saved; }

    @NonNull
    public List<ProductBadge> getBadges() {
        return badges;
    }

    @NonNull
    public List<String> getTags() {
        return tags;
    }

    /**
     * Plain assignment; this class sends no change notification.
     */
    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * Returns the pageNumber field given to the constructor.
     */
    public int getPageNumber2() { return pageNumber; }

    @Nullable
    public CarouselViewModel getPrimaryCarousel() {
        return primaryCarousel;
    }

    /**
     * Returned as passed, with no null check, since the field carries no annotation.
     */
    public List<CatalogAttribute> getPriceTiers() { return priceTiers; }
}
