/*
 * Binds a ProductSummary to a detail layout of 63 binding slots through the Android data binding
 * framework. The static tables tell mapBindings which slots hold included layouts and which views
 * it finds by id. The constructors pass the mapped views to ProductDetailsBinding and then request
 * a first full bind. setProduct, or a change reported by the observed product, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, reads the
 * product once, derives visibility and state flags, writes them to the views, and finishes the
 * included bindings after passing values to the rating binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_de.R;

/**
 * The view fields and the product field used below come from ProductDetailsBinding. This class
 * adds the two root containers, the dirty-flag bookkeeping and the binding logic.
 */
public class RecipeDetailBinding extends ProductDetailsBinding {

    /**
     * Describes which slots host included layouts, so that mapBindings creates their child
     * bindings and stores them at the given slot indexes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot index for views that mapBindings locates by id rather than by a
     * binding tag; these fill slots 25 through 62.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1. The static table makes it the host of the included product list item layout, whose
     * binding lands in slot 24.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout productListItemContainer;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x20.
     * Bits 0x1 to 0x8 mark the four observed included bindings, 0x10 marks the product, and 0x20
     * marks a full rebind. All reads and writes happen under the lock on this.
     */
    private long mDirtyFlags = -1L;
    static {
        // The size of 63 must match the slot count given to mapBindings and the highest slot index
        // used, 62, plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(63);
        // The view in slot 1 includes one layout, and the binding for that layout is placed in
        // slot 24.
        sIncludes.setIncludes(1, new String[] { "view_product_list_item" }, new int[] { 24 }, new int[] { R.layout.view_product_list_item});
        // The rating layout included under the view in slot 6 gets its binding in slot 21, which
        // the constructor casts to RatingBinding.
        sIncludes.setIncludes(6, new String[] { "view_rating_stars_with_counter" }, new int[] { 21 }, new int[] { R.layout.view_rating_stars_with_counter});
        // Two copies of the same shimmer layout under slot 18 need two target slots, 22 and 23,
        // which become shimmerFirst and shimmerSecond.
        sIncludes.setIncludes(18, new String[] { "view_carousel_shimmer_layout", "view_carousel_shimmer_layout" }, new int[] { 22, 23 }, new int[] { R.layout.view_carousel_shimmer_layout, R.layout.view_carousel_shimmer_layout});
        // From here on, each put gives a view id its fixed slot, and the constructor reads the
        // views back by these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_scroll, 25);
        sViewsWithIds.put(R.id.start_guideline, 26);
        sViewsWithIds.put(R.id.end_guideline, 27);
        sViewsWithIds.put(R.id.images_bottom_barrier, 28);
        sViewsWithIds.put(R.id.left_badges, 29);
        sViewsWithIds.put(R.id.right_badges, 30);
        sViewsWithIds.put(R.id.bottom_left_badges, 31);
        sViewsWithIds.put(R.id.bottom_right_badges, 32);
        sViewsWithIds.put(R.id.recipe_bookmark, 33);
        sViewsWithIds.put(R.id.buttons_separator, 34);
        sViewsWithIds.put(R.id.badges_divider, 35);
        sViewsWithIds.put(R.id.time_icon, 36);
        sViewsWithIds.put(R.id.preparation_title, 37);
        sViewsWithIds.put(R.id.cooking_title, 38);
        sViewsWithIds.put(R.id.total_title, 39);
        sViewsWithIds.put(R.id.difficulty_icon, 40);
        sViewsWithIds.put(R.id.difficulty_title, 41);
        sViewsWithIds.put(R.id.serving_icon, 42);
        sViewsWithIds.put(R.id.serving_title, 43);
        sViewsWithIds.put(R.id.end_first_section, 44);
        sViewsWithIds.put(R.id.separator_first_section, 45);
        sViewsWithIds.put(R.id.tabs, 46);
        sViewsWithIds.put(R.id.tabs_content, 47);
        sViewsWithIds.put(R.id.separator_second_section, 48);
        sViewsWithIds.put(R.id.space5, 49);
        sViewsWithIds.put(R.id.mbox_carousal_parent, 50);
        sViewsWithIds.put(R.id.carousel_header, 51);
        sViewsWithIds.put(R.id.mbox_carousel, 52);
        sViewsWithIds.put(R.id.recommended_wine_start_divider, 53);
        sViewsWithIds.put(R.id.recommended_wine_title, 54);
        sViewsWithIds.put(R.id.recommended_wine_divider, 55);
        sViewsWithIds.put(R.id.separator_recommended_wines_section, 56);
        sViewsWithIds.put(R.id.recommended_wine_group, 57);
        sViewsWithIds.put(R.id.products_in_recipe_carousel, 58);
        sViewsWithIds.put(R.id.related_products_carousel, 59);
        sViewsWithIds.put(R.id.related_recipes_carousel, 60);
        sViewsWithIds.put(R.id.bottom_space, 61);
        sViewsWithIds.put(R.id.message_container, 62);
    }


    /**
     * Public entry point for inflation. It maps the inflated view tree into a 63-element array
     * before the private constructor runs.
     */
    public RecipeDetailBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // mapBindings must finish first so that the super call can take the views straight from
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each index into bindings must agree with the static tables and the layout's tags. A wrong
     * index gives a ClassCastException or a null field.
     */
    private RecipeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable field ids this binding uses, 0 through 4, which
        // matches the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[35]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[31]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[32]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[51]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Space) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView) bindings[25]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[52]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[62]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding) bindings[22]
            , (de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (de.lorbevik.business.android.aldi_at_ahead.databinding.ListingItemSmallBinding) bindings[24]
            , (android.view.View) bindings[55]
            , (androidx.constraintlayout.widget.Group) bindings[57]
            , (android.view.View) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[59]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[60]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[30]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (com.google.android.material.tabs.TabLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags that mapBindings relied on stops these views from being mistaken for
        // unbound tagged views later.
        this.mainImage.setTag(null);
        this.zoomImage.setTag(null);
        this.favoriteIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.actionRow.setTag(null);
        this.subtitleText.setTag(null);
        this.unitText.setTag(null);
        // The two containers are kept here, not in the superclass, because only this binding uses
        // them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productListItemContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.productListItemContainer.setTag(null);
        this.closeIcon.setTag(null);
        this.brandText.setTag(null);
        this.footerLayout.setTag(null);
        this.addToCartButton.setTag(null);
        // Registers each included binding as a child of this one, so that it takes part in this
        // binding's rebind cycle.
        setContainedBinding(this.shimmerFirst);
        setContainedBinding(this.shimmerSecond);
        this.ratingText.setTag(null);
        this.ratingIcon.setTag(null);
        this.reviewCountText.setTag(null);
        setContainedBinding(this.ratingBinding);
        this.promoText.setTag(null);
        setContainedBinding(this.variantSelector);
        this.topSeparator.setTag(null);
        this.stockText.setTag(null);
        this.shippingText.setTag(null);
        this.taxText.setTag(null);
        // Tags the root with this binding so that the framework can find the binding again from
        // the view.
        setRootTag(root);
        // Triggers the first full bind: flag 0x20 is set, the included bindings are invalidated,
        // and a rebind is scheduled.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, and then asks each included binding. Any
        // pending work anywhere returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ratingBinding.hasPendingBindings()) {
            return true;
        }
        if (shimmerFirst.hasPendingBindings()) {
            return true;
        }
        if (shimmerSecond.hasPendingBindings()) {
            return true;
        }
        if (variantSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any partial flags with the single full-rebind bit.
                // executeBindings treats 0x20 as if the product had changed as well, because both
                // fall under mask 0x30.
                mDirtyFlags = 32L;
        }
        // The included bindings are invalidated too, so that a full rebind refreshes them as well
        // as this level.
        ratingBinding.invalidateAll();
        shimmerFirst.invalidateAll();
        shimmerSecond.invalidateAll();
        variantSelector.invalidateAll();
        // Only schedules the rebind. The views change later, when executeBindings runs.
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 140 is the only one this layout accepts. Any other id leaves the binding
        // unchanged and returns false.
        if (140 == variableId) {
            setProduct((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary) variable);
        }
        else {
            // Returning false lets the caller know that the id does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary Product) {
        // Local field id 4 observes the new product and stops observing the previous one. Later
        // changes then arrive through onFieldChange case 4.
        updateRegistration(4, Product);
        this.product = Product;
        synchronized(this) {
            // Marks only the product bit. executeBindings will re-read every product property,
            // because 0x10 falls within mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 140 changed before the rebind is
        // requested.
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects which observed object changed. Ids 0 to 3 are the included
        // bindings and 4 is the product, and each maps to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerModelFirst((de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding) object, fieldId);
            case 1 :
                return onChangeShimmerModelSecond((de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding) object, fieldId);
            case 2 :
                return onChangeRatingStarsModel((de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding) object, fieldId);
            case 3 :
                return onChangeProductListItemModel((de.lorbevik.business.android.aldi_at_ahead.databinding.ListingItemSmallBinding) object, fieldId);
            case 4 :
                return onChangeProductViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary) object, fieldId);
        }
        // An unknown local field id reports no change, so no rebind follows from it.
        return false;
    }
    private boolean onChangeShimmerModelFirst(de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding ShimmerModelFirst, int fieldId) {
        // Only field id 0, the id data binding uses for a change to the whole object, sets a dirty
        // bit. Any other property id returns false and leaves the flags untouched. The handlers
        // below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerModelSecond(de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding ShimmerModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingStarsModel(de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding RatingStarsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductListItemModel(de.lorbevik.business.android.aldi_at_ahead.databinding.ListingItemSmallBinding ProductListItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductViewModel(de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary ProductViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the same bit as setProduct, so an observed change in the product
                    // re-runs the full product read in executeBindings.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding also gets the owner, so its lifecycle-aware observers start and
        // stop together with this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        ratingBinding.setLifecycleOwner(lifecycleOwner);
        shimmerFirst.setLifecycleOwner(lifecycleOwner);
        shimmerSecond.setLifecycleOwner(lifecycleOwner);
        variantSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means any change that arrives during
        // binding sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productShortDescription = null;
        java.lang.String productButtonLabel = null;
        java.lang.String productSecondaryButtonLabel = null;
        int productMinimumQuantity = 0;
        java.lang.String productName = null;
        int productTotalStarRating = 0;
        java.lang.String productPrimaryLink = null;
        java.lang.String productDescription = null;
        java.lang.String productShortDescription2 = null;
        boolean productIsExpanded = false;
        boolean productIsDisplayed = false;
        java.lang.String productShareImageUrl = null;
        int productPageNumber2 = 0;
        java.lang.String productImageUrl = null;
        boolean productIsShouldDisplayRating = false;
        boolean productIsNullImageUrl = false;
        int productMaximumQuantity = 0;
        boolean productImageUrlIsEmpty = false;
        boolean productIsProductPrimaryPromoNotEmpty = false;
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.StarRatings productRatingSummary = null;
        java.lang.String productPromoText = null;
        double productRatingSummaryAverage = 0.0;
        boolean productIsProductAnalyticsLabelNotEmpty = false;
        java.lang.String productAnalyticsLabel = null;
        boolean productRatingSummaryAverageGt0 = false;
        int productImageUrlIsEmptyViewGONEViewVISIBLE = 0;
        int productImageUrlIsEmptyViewVISIBLEViewGONE = 0;

        // Reading the field once into a local keeps a single product instance for the whole pass,
        // even if setProduct runs concurrently.
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary product = this.product;

        // Mask 0x30 is true when the product changed (0x10) or on a full rebind (0x20). A null
        // product leaves every local at its default, that is null strings, zero numbers and false
        // flags.
        if ((dirtyFlags & 0x30L) != 0) {


                if (product != null) {
                    // read product.isExpanded
                    productIsExpanded = product.isExpanded();
                    // read product.minimumQuantity
                    productMinimumQuantity = product.getMinimumQuantity();
                    // read product.ratingSummary
                    productRatingSummary = product.getRatingSummary();
                    // read product.shortDescription
                    productShortDescription = product.getShortDescription();
                    // read product.totalStarRating
                    productTotalStarRating = product.getTotalStarRating();
                    // read product.buttonLabel
                    productButtonLabel = product.getButtonLabel();
                    // read product.pageNumber2
                    productPageNumber2 = product.getPageNumber2();
                    // read product.secondaryButtonLabel
                    productSecondaryButtonLabel = product.getSecondaryButtonLabel();
                    // read product.name
                    productName = product.getName();
                    // read product.shouldDisplayRating
                    productIsShouldDisplayRating = product.isShouldDisplayRating();
                    // read product.primaryLink
                    productPrimaryLink = product.getPrimaryLink();
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.displayed
                    productIsDisplayed = product.isDisplayed();
                    // read product.maximumQuantity
                    productMaximumQuantity = product.getMaximumQuantity();
                    // read product.shortDescription2
                    productShortDescription2 = product.getShortDescription2();
                    // read product.shareImageUrl
                    productShareImageUrl = product.getSecondaryLinkUrl();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.promoText
                    productPromoText = product.getPromoText();
                }
            // Adds a branch bit to the local copy: 0x800 when the rating should be shown, else
            // 0x400. The rating average is read only on the 0x800 branch.
            if ((dirtyFlags & 0x30L) != 0) {
                if(productIsShouldDisplayRating) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read product.imageUrl == null
                productIsNullImageUrl = (productImageUrl) == (null);


                // read TextFormatUtils.isNotEmpty(product.promoText)
                productIsProductPrimaryPromoNotEmpty = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.isNotEmpty(productPromoText);
            // 0x200 marks a null image URL and 0x100 a non-null one. isEmpty is called only on the
            // 0x100 branch, so a null URL is never dereferenced.
            if ((dirtyFlags & 0x30L) != 0) {
                if(productIsNullImageUrl) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x8000 marks non-empty promo text and 0x4000 empty promo text. The analytics label
            // is read only on the 0x4000 branch.
            if ((dirtyFlags & 0x30L) != 0) {
                if(productIsProductPrimaryPromoNotEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Example: shouldDisplayRating true and an average of 3.5 give true here. A null rating
        // summary leaves the average at 0.0, and the result is false.
        if ((dirtyFlags & 0x800L) != 0) {

                if (productRatingSummary != null) {
                    // read product.ratingSummary.average
                    productRatingSummaryAverage = productRatingSummary.getAverage();
                }

                // read product.ratingSummary.average > 0
                productRatingSummaryAverageGt0 = productRatingSummaryAverage > 0.0;
        }
        // Runs only when the promo text is empty, so the label acts as a fallback. Promo "x"
        // enables promoText without reading the label, and promo "" with label "y" enables it
        // through the label.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (product != null) {
                    // read product.analyticsLabel
                    productAnalyticsLabel = product.getAnalyticsLabel();
                }

                // read TextFormatUtils.isNotEmpty(product.analyticsLabel)
                productIsProductAnalyticsLabelNotEmpty = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.isNotEmpty(productAnalyticsLabel);
        }
        // Example: an image URL of "" is not null, so it takes this branch, and isEmpty gives
        // true.
        if ((dirtyFlags & 0x100L) != 0) {

                if (productImageUrl != null) {
                    // read product.imageUrl.isEmpty()
                    productImageUrlIsEmpty = productImageUrl.isEmpty();
                }
        }
        if((dirtyFlags & 0x30L) != 0) {

                // a missing image url counts as empty
                productImageUrlIsEmpty = productIsNullImageUrl ? true : productImageUrlIsEmpty;
            // Without this reset a stale value could not occur, but the rule made explicit is that
            // the rating is selected only when it is to be shown and the average is above zero.
            if(!productIsShouldDisplayRating) {
                    productRatingSummaryAverageGt0 = false;
            }
            // The promo flag overrides the label check, so the local ends up holding promo not
            // empty OR analytics label not empty.
            if(productIsProductPrimaryPromoNotEmpty) {
                    productIsProductAnalyticsLabelNotEmpty = true;
            }
            // These bits go only into the local copy of the flags and are discarded when the
            // method returns.
            if((dirtyFlags & 0x30L) != 0) {

                if(productImageUrlIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // read productImageUrlIsEmpty ? View.VISIBLE : View.GONE
                productImageUrlIsEmptyViewVISIBLEViewGONE = productImageUrlIsEmpty ? View.VISIBLE : View.GONE;
                // read productImageUrlIsEmpty ? View.GONE : View.VISIBLE
                productImageUrlIsEmptyViewGONEViewVISIBLE = productImageUrlIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Everything in this block depends on the product, so it runs on a product change or on a
        // full rebind. With a null product, every view receives the defaults.
        if ((dirtyFlags & 0x30L) != 0) {

            // For each of the four images, the placeholder is set before loadImage runs, and
            // loadImage also takes the displayed flag. The source values are the ones read above,
            // for example getButtonLabel() for mainImage and getSecondaryLinkUrl() for shareIcon.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewAdapterUtils.setDrawablePictureHolderPLACEHOLDER(this.mainImage, productButtonLabel);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.loadImage(this.mainImage, productButtonLabel, productIsDisplayed);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewAdapterUtils.setDrawablePictureHolderPLACEHOLDER(this.zoomImage, productSecondaryButtonLabel);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.loadImage(this.zoomImage, productSecondaryButtonLabel, productIsDisplayed);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewAdapterUtils.setDrawablePictureHolderPLACEHOLDER(this.favoriteIcon, productPrimaryLink);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.loadImage(this.favoriteIcon, productPrimaryLink, productIsDisplayed);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ViewAdapterUtils.setDrawablePictureHolderPLACEHOLDER(this.shareIcon, productShareImageUrl);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ImageBindingAdapters.loadImage(this.shareIcon, productShareImageUrl, productIsDisplayed);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.RecipeBindingAdapters.bindRecipeTime(this.subtitleText, productMinimumQuantity);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.RecipeBindingAdapters.bindRecipeDifficulty(this.unitText, productShortDescription2);
            // closeIcon and ratingIcon are mutually exclusive. A null or empty image URL shows
            // closeIcon and hides ratingIcon, and any other URL does the reverse.
            this.closeIcon.setVisibility(productImageUrlIsEmptyViewVISIBLEViewGONE);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.RecipeBindingAdapters.bindRecipeTime(this.brandText, productPageNumber2);
            // The visibility of addToCartButton follows shouldDisplayRating, while topSeparator
            // below follows isExpanded.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.addToCartButton, productIsShouldDisplayRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, productDescription);
            this.ratingIcon.setVisibility(productImageUrlIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountText, productName);
            // These values are pushed into the included rating binding here, and they take effect
            // when executeBindingsOn(ratingBinding) runs at the end of this method.
            this.ratingBinding.setRatingValue(productTotalStarRating);
            this.ratingBinding.setRating(productRatingSummary);
            this.ratingBinding.setSelected(productRatingSummaryAverageGt0);
            // Enabled when the promo text or the analytics label is non-empty, as worked out
            // above.
            this.promoText.setEnabled(productIsProductAnalyticsLabelNotEmpty);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.LayoutBindingAdapters.setVisibilityFlag(this.topSeparator, productIsExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, productShortDescription);
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.RecipeBindingAdapters.bindRecipeTime(this.shippingText, productMaximumQuantity);
        }
        // These texts come from string resources and do not depend on the product, so they are set
        // only on a full rebind (0x20) and not on every product change.
        if ((dirtyFlags & 0x20L) != 0) {

            // The same resource lookup happens on every full rebind. Changing the string id here
            // changes what the accessibility delegate announces.
            de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters.setAccessibilityDelegate(this.addToCartButton, this.addToCartButton.getResources().getString(R.string.recipedetail_ratingsreviews_label));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, this.taxText.getResources().getString(R.string.label_writeratingreview_button));
            // setContentDescription exists from API level 4 on, so the check skips it on older
            // platforms.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.taxText.setContentDescription(this.taxText.getResources().getString(R.string.label_writeratingreview_button));
            }
        }
        // The included bindings run after this level has written into them, so they apply the new
        // values in the same pass.
        executeBindingsOn(ratingBinding);
        executeBindingsOn(shimmerFirst);
        executeBindingsOn(shimmerSecond);
        executeBindingsOn(variantSelector);
    }
}
