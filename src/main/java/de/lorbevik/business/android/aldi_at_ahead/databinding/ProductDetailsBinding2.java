/*
 * Holds the views and bound values of a product-details page: a scroll container, an image pager,
 * carousels, price, stock and rating labels, quantity buttons, a loading shimmer and several
 * nested bindings of included layouts. A subclass passes every view by position to the protected
 * constructor, which initializes ViewDataBinding and stores each view in a final field. Twelve
 * values, eleven Strings and one ProductDetailsViewModel, live in protected bindable fields that
 * outside code writes only through the abstract setters at the end. A further group of public,
 * non-final view fields is not set by the constructor at all.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.hrskrs.instadotlib.InstaDotView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductDetailsViewModel;

/**
 * Being abstract, this class is never instantiated directly. Every setter body and any binding
 * logic belong to a subclass, while this class fixes the public fields that callers read.
 */
public abstract class ProductDetailsBinding2 extends ViewDataBinding {
   /**
    * cancelButton, secondaryAction and backButton are all SecondaryButton, so their constructor
    * positions alone decide which view each name reaches.
    */
   @NonNull
   public final SecondaryButton cancelButton;
   @NonNull
   public final TextView titleView;
   /**
    * The type is written fully qualified even though it is also imported; it is the same type that
    * setProductViewModel takes. Being protected, the field is readable only by subclasses and by
    * this package.
    */
   @Bindable
   protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductDetailsViewModel productViewModel;
   @NonNull
   public final RecyclerView itemList;
   /**
    * infoContainer and messageContainer are both InfoMessageContainer, so the same rule holds:
    * only argument position tells them apart.
    */
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final InfoMessageContainer infoContainer;
   @NonNull
   public final BigBasketButton addToBasketButton;
   /**
    * itemList, thumbnailList, categoryList and carouselList are RecyclerViews. A RecyclerView
    * shows nothing until it has both an adapter and a layout manager, and this class sets neither.
    */
   @NonNull
   public final RecyclerView thumbnailList;
   @NonNull
   public final TextView footerText;
   @NonNull
   public final RecyclerView categoryList;
   /**
    * filterContainer, sortContainer, itemContainer, sectionContainer and footerContainer are the
    * five final BindableItemContainer fields, and noteContainer below is a sixth, non-final one.
    * The final five differ only by their position in the constructor.
    */
   @NonNull
   public final BindableItemContainer filterContainer;
   @NonNull
   public final BindableItemContainer sortContainer;
   @NonNull
   public final View dividerView;
   /**
    * Barrier here and Guideline further down are ConstraintLayout helpers that position
    * neighbouring views and draw nothing themselves. Holding them lets code adjust those
    * constraints at run time.
    */
   @NonNull
   public final Barrier contentBarrier;
   @NonNull
   public final LinearLayoutCompat toolbarLayout;
   /**
    * headerInclude and footerInclude are two separate objects of the ShimmerScreenBinding type.
    * Swapping them in the constructor call compiles but exchanges which include each name reaches.
    */
   @NonNull
   public final ShimmerScreenBinding headerInclude;
   @NonNull
   public final ShimmerScreenBinding footerInclude;
   /**
    * A ShimmerFrameLayout animates only after its shimmer is started, so this field is the handle
    * for starting and stopping that effect.
    */
   @NonNull
   public final ShimmerFrameLayout shimmerLayout;
   @NonNull
   public final AppCompatTextView titleLabel;
   /**
    * This field is typed VariantStatusBinding, not TextView, so text is set on the views inside
    * that binding rather than on this field.
    */
   @NonNull
   public final VariantStatusBinding statusText;
   @NonNull
   public final DetailsButton detailsButton;
   @NonNull
   public final TextView detailsText;
   @NonNull
   public final View topDivider;
   @NonNull
   public final InstaDotView dotIndicator;
   @NonNull
   public final ViewDropshipNoteBinding cardInclude;
   @NonNull
   public final Guideline centerGuideline;
   @NonNull
   public final AppCompatImageView iconImage;
   /**
    * Protected bindable Strings like this one can be read by a subclass. Outside code changes them
    * only through the matching abstract setter, in this case setTitle.
    */
   @Bindable
   protected String title;
   @NonNull
   public final AppCompatTextView subtitleLabel;
   @NonNull
   public final SecondaryButton secondaryAction;
   @NonNull
   public final View bottomDivider;
   @NonNull
   public final ImageView arrowImage;
   @NonNull
   public final AldiSpinner spinner;
   @NonNull
   public final Barrier bottomBarrier;
   /**
    * priceInclude, ratingInclude and promoInclude are three instances of IncludedPriceBinding.
    * Their constructor positions are far apart but their type is the same, so a misplaced argument
    * is not caught at compile time.
    */
   @NonNull
   public final IncludedPriceBinding priceInclude;
   @Bindable
   protected String subtitle;
   @NonNull
   public final RecyclerView carouselList;
   @Bindable
   protected String price;
   @NonNull
   public final TextView badgeText;
   @NonNull
   public final ImageView chevronImage;
   @NonNull
   public final BindableItemContainer itemContainer;
   @NonNull
   public final TextView quantityText;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final DetailsCarousel carousel;
   @NonNull
   public final InfoMessageContainer messageContainer;
   @NonNull
   public final View leftDivider;
   @Bindable
   protected String unitPrice;
   @NonNull
   public final AppCompatTextView priceLabel;
   @NonNull
   public final AppCompatTextView oldPriceLabel;
   @NonNull
   public final AppCompatTextView stockLabel;
   @NonNull
   public final View rightDivider;
   @NonNull
   public final AppCompatTextView discountLabel;
   @NonNull
   public final IncludedPriceBinding ratingInclude;
   @NonNull
   public final AppCompatImageView ratingIcon;
   @NonNull
   public final PrimaryButton primaryAction;
   @NonNull
   public final IncludedPriceBinding promoInclude;
   @NonNull
   public final FrameLayout overlayFrame;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final LinearLayout infoRow;
   @Bindable
   protected String badge;
   @NonNull
   public final AppCompatTextView nameLabel;
   @NonNull
   public final AppCompatTextView brandLabel;
   @NonNull
   public final LinearLayout tagRow;
   @NonNull
   public final TextView countText;
   @NonNull
   public final AppCompatTextView weightLabel;
   @Bindable
   protected String label;
   @Bindable
   protected String description;
   @NonNull
   public final AppCompatTextView unitLabel;
   @NonNull
   public final DetailsButton plusButton;
   @NonNull
   public final AppCompatTextView ratingLabel;
   /**
    * A ViewPager displays pages only once an adapter is attached, and this field is the handle for
    * attaching one.
    */
   @NonNull
   public final ViewPager imagePager;
   @NonNull
   public final DetailsButton minusButton;
   @NonNull
   public final LinearLayout actionRow;
   @NonNull
   public final AppCompatTextView deliveryLabel;
   @NonNull
   public final DetailsButton addButton;
   @NonNull
   public final IncludedNotifyBinding notifyInclude;
   @NonNull
   public final AppCompatTextView expiryLabel;
   @NonNull
   public final TextView warningText;
   @NonNull
   public final ProductStockBinding bannerInclude;
   @NonNull
   public final AppCompatTextView endLabel;
   @NonNull
   public final RatingBinding tileInclude;
   @NonNull
   public final DetailsButton shareButton;
   /**
    * relatedCarousel and carousel are both DetailsCarousel; only argument position tells them
    * apart.
    */
   @NonNull
   public final DetailsCarousel relatedCarousel;
   @NonNull
   public final DetailsButton wishlistButton;
   @NonNull
   public final View separatorOne;
   @NonNull
   public final View separatorTwo;
   @NonNull
   public final AppCompatTextView hintLabel;
   @NonNull
   public final TextView helperText;
   @NonNull
   public final BindableItemContainer sectionContainer;
   @NonNull
   public final AldiNestedScrollView scrollContainer;
   @NonNull
   public final ImageView logoImage;
   /**
    * spinner and loadingSpinner are both final AldiSpinner fields, and variantSpinner below is a
    * third, non-final one that can be null.
    */
   @NonNull
   public final AldiSpinner loadingSpinner;
   /**
    * separatorThree through separatorSix are DetailsButton instances, while separatorOne,
    * separatorTwo, separatorSeven and separatorEight are plain Views. Code that handles the whole
    * series must respect each field's type.
    */
   @NonNull
   public final DetailsButton separatorThree;
   @NonNull
   public final DetailsButton separatorFour;
   @NonNull
   public final DetailsButton separatorFive;
   @NonNull
   public final DetailsButton separatorSix;
   @NonNull
   public final View separatorSeven;
   @NonNull
   public final View separatorEight;
   /**
    * Because linkInclude is an AldiLinkLayoutBinding, its title and link are reached as
    * linkInclude.titleText and linkInclude.linkView.
    */
   @NonNull
   public final AldiLinkLayoutBinding linkInclude;
   @NonNull
   public final Guideline topGuideline;
   @NonNull
   public final View spacerView;
   @NonNull
   public final TextView captionText;
   /**
    * This is the only String field here with an image URL in its name. The public field imageUrl
    * in the non-final group is a TextView, a different member, and the setter is named
    * setImageUrl.
    */
   @Bindable
   protected String imageUrlValue;
   @Bindable
   protected String findStoreText;
   @Bindable
   protected String buttonText;
   @NonNull
   public final SecondaryButton backButton;
   @NonNull
   public final BindableItemContainer footerContainer;
   /**
    * priceText and price are two separate bindable Strings, each with its own setter.
    */
   @Bindable
   protected String priceText;
   @NonNull
   public final AppCompatTextView counterLabel;
   @NonNull
   public final DetailsButton closeButton;
   @NonNull
   public final TextView footnoteText;

   // Views of the page that the slots above don't hold; the concrete binding sets them from the
   // same mapped views.
   public TextView alcoholAdvertisementText;
   /**
    * None of these fields is final or a constructor parameter, so each holds null until it is
    * assigned, and code reading them must allow for that. Being public, any caller can also
    * reassign them.
    */
   public TextView reminderCommentText;
   public TextView discontinuedLabel;
   public TextView itemInBasketLabel;
   public TextView servicesTitle;
   public TextView specialBuyOne;
   public TextView subtitleText;
   public TextView variantCountLabel;
   public TextView legalText;
   public TextView videoButton;
   public TextView saveButton;
   public View basketDivider;
   public View servicesDivider;
   public View countDivider;
   public View tagDivider;
   public View basketSection;
   public View quantityContainer;
   public View maxOrderInfoButton;
   public ImageView energyLabelImage;
   public BindableItemContainer noteContainer;
   public DetailsButton ratingsRow;
   public DetailsButton nutritionInfoRow;
   public AldiSpinner variantSpinner;
   public TextView imageUrl;
   /**
    * These three fields share the ToggleRowBinding type, so which row each name refers to depends
    * only on which object gets assigned to it.
    */
   public ToggleRowBinding notifyToggleInclude;
   public ToggleRowBinding specialBuyToggleInclude;
   public ToggleRowBinding dropShipToggleInclude;

   /**
    * Takes the binding component, the root view and the local field count for ViewDataBinding; the
    * count sizes the base class's table of observed fields. It then takes one argument for each
    * final view field, in the order those fields are declared. Many neighbouring parameters share
    * a type, so a shifted argument still compiles, and every call must match this list exactly.
    */
   protected ProductDetailsBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
                                    int _localFieldCount, @NonNull SecondaryButton cancelButton, @NonNull TextView titleView,
                                    @NonNull RecyclerView itemList, @NonNull TextView emptyText, @NonNull InfoMessageContainer infoContainer,
                                    @NonNull BigBasketButton addToBasketButton, @NonNull RecyclerView thumbnailList,
                                    @NonNull TextView footerText, @NonNull RecyclerView categoryList,
                                    @NonNull BindableItemContainer filterContainer,
                                    @NonNull BindableItemContainer sortContainer, @NonNull View dividerView,
                                    @NonNull Barrier contentBarrier, @NonNull LinearLayoutCompat toolbarLayout,
                                    @NonNull ShimmerScreenBinding headerInclude,
                                    @NonNull ShimmerScreenBinding footerInclude,
                                    @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView titleLabel,
                                    @NonNull VariantStatusBinding statusText, @NonNull DetailsButton detailsButton,
                                    @NonNull TextView detailsText, @NonNull View topDivider,
                                    @NonNull InstaDotView dotIndicator, @NonNull ViewDropshipNoteBinding cardInclude,
                                    @NonNull Guideline centerGuideline, @NonNull AppCompatImageView iconImage,
                                    @NonNull AppCompatTextView subtitleLabel, @NonNull SecondaryButton secondaryAction,
                                    @NonNull View bottomDivider, @NonNull ImageView arrowImage,
                                    @NonNull AldiSpinner spinner, @NonNull Barrier bottomBarrier,
                                    @NonNull IncludedPriceBinding priceInclude, @NonNull RecyclerView carouselList,
                                    @NonNull TextView badgeText, @NonNull ImageView chevronImage,
                                    @NonNull BindableItemContainer itemContainer, @NonNull TextView quantityText,
                                    @NonNull ConstraintLayout rootLayout, @NonNull DetailsCarousel carousel,
                                    @NonNull InfoMessageContainer messageContainer, @NonNull View leftDivider,
                                    @NonNull AppCompatTextView priceLabel, @NonNull AppCompatTextView oldPriceLabel,
                                    @NonNull AppCompatTextView stockLabel, @NonNull View rightDivider,
                                    @NonNull AppCompatTextView discountLabel, @NonNull IncludedPriceBinding ratingInclude,
                                    @NonNull AppCompatImageView ratingIcon, @NonNull PrimaryButton primaryAction,
                                    @NonNull IncludedPriceBinding promoInclude, @NonNull FrameLayout overlayFrame,
                                    @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout infoRow,
                                    @NonNull AppCompatTextView nameLabel, @NonNull AppCompatTextView brandLabel,
                                    @NonNull LinearLayout tagRow, @NonNull TextView countText,
                                    @NonNull AppCompatTextView weightLabel, @NonNull AppCompatTextView unitLabel,
                                    @NonNull DetailsButton plusButton, @NonNull AppCompatTextView ratingLabel,
                                    @NonNull ViewPager imagePager, @NonNull DetailsButton minusButton,
                                    @NonNull LinearLayout actionRow, @NonNull AppCompatTextView deliveryLabel,
                                    @NonNull DetailsButton addButton, @NonNull IncludedNotifyBinding notifyInclude,
                                    @NonNull AppCompatTextView expiryLabel, @NonNull TextView warningText,
                                    @NonNull ProductStockBinding bannerInclude, @NonNull AppCompatTextView endLabel,
                                    @NonNull RatingBinding tileInclude, @NonNull DetailsButton shareButton,
                                    @NonNull DetailsCarousel relatedCarousel, @NonNull DetailsButton wishlistButton,
                                    @NonNull View separatorOne, @NonNull View separatorTwo,
                                    @NonNull AppCompatTextView hintLabel, @NonNull TextView helperText,
                                    @NonNull BindableItemContainer sectionContainer,
                                    @NonNull AldiNestedScrollView scrollContainer, @NonNull ImageView logoImage,
                                    @NonNull AldiSpinner loadingSpinner, @NonNull DetailsButton separatorThree,
                                    @NonNull DetailsButton separatorFour, @NonNull DetailsButton separatorFive,
                                    @NonNull DetailsButton separatorSix, @NonNull View separatorSeven,
                                    @NonNull View separatorEight, @NonNull AldiLinkLayoutBinding linkInclude,
                                    @NonNull Guideline topGuideline, @NonNull View spacerView,
                                    @NonNull TextView captionText, @NonNull SecondaryButton backButton,
                                    @NonNull BindableItemContainer footerContainer,
                                    @NonNull AppCompatTextView counterLabel, @NonNull DetailsButton closeButton,
                                    @NonNull TextView footnoteText) {
      // Base initialization comes first, as Java requires. The assignments that follow copy each
      // argument into the field of the same name, one to one, so adding a view means adding a
      // field, a parameter and an assignment together.
      super(_bindingComponent, _root, _localFieldCount);
      this.cancelButton = cancelButton;
      this.titleView = titleView;
      this.itemList = itemList;
      this.emptyText = emptyText;
      this.infoContainer = infoContainer;
      this.addToBasketButton = addToBasketButton;
      this.thumbnailList = thumbnailList;
      this.footerText = footerText;
      this.categoryList = categoryList;
      this.filterContainer = filterContainer;
      this.sortContainer = sortContainer;
      this.dividerView = dividerView;
      this.contentBarrier = contentBarrier;
      this.toolbarLayout = toolbarLayout;
      this.headerInclude = headerInclude;
      this.footerInclude = footerInclude;
      this.shimmerLayout = shimmerLayout;
      this.titleLabel = titleLabel;
      this.statusText = statusText;
      this.detailsButton = detailsButton;
      this.detailsText = detailsText;
      this.topDivider = topDivider;
      this.dotIndicator = dotIndicator;
      this.cardInclude = cardInclude;
      this.centerGuideline = centerGuideline;
      this.iconImage = iconImage;
      this.subtitleLabel = subtitleLabel;
      this.secondaryAction = secondaryAction;
      this.bottomDivider = bottomDivider;
      this.arrowImage = arrowImage;
      this.spinner = spinner;
      this.bottomBarrier = bottomBarrier;
      this.priceInclude = priceInclude;
      this.carouselList = carouselList;
      this.badgeText = badgeText;
      this.chevronImage = chevronImage;
      this.itemContainer = itemContainer;
      this.quantityText = quantityText;
      this.rootLayout = rootLayout;
      this.carousel = carousel;
      this.messageContainer = messageContainer;
      this.leftDivider = leftDivider;
      this.priceLabel = priceLabel;
      this.oldPriceLabel = oldPriceLabel;
      this.stockLabel = stockLabel;
      this.rightDivider = rightDivider;
      this.discountLabel = discountLabel;
      this.ratingInclude = ratingInclude;
      this.ratingIcon = ratingIcon;
      this.primaryAction = primaryAction;
      this.promoInclude = promoInclude;
      this.overlayFrame = overlayFrame;
      this.contentLayout = contentLayout;
      this.infoRow = infoRow;
      this.nameLabel = nameLabel;
      this.brandLabel = brandLabel;
      this.tagRow = tagRow;
      this.countText = countText;
      this.weightLabel = weightLabel;
      this.unitLabel = unitLabel;
      this.plusButton = plusButton;
      this.ratingLabel = ratingLabel;
      this.imagePager = imagePager;
      this.minusButton = minusButton;
      this.actionRow = actionRow;
      this.deliveryLabel = deliveryLabel;
      this.addButton = addButton;
      this.notifyInclude = notifyInclude;
      this.expiryLabel = expiryLabel;
      this.warningText = warningText;
      this.bannerInclude = bannerInclude;
      this.endLabel = endLabel;
      this.tileInclude = tileInclude;
      this.shareButton = shareButton;
      this.relatedCarousel = relatedCarousel;
      this.wishlistButton = wishlistButton;
      this.separatorOne = separatorOne;
      this.separatorTwo = separatorTwo;
      this.hintLabel = hintLabel;
      this.helperText = helperText;
      this.sectionContainer = sectionContainer;
      this.scrollContainer = scrollContainer;
      this.logoImage = logoImage;
      this.loadingSpinner = loadingSpinner;
      this.separatorThree = separatorThree;
      this.separatorFour = separatorFour;
      this.separatorFive = separatorFive;
      this.separatorSix = separatorSix;
      this.separatorSeven = separatorSeven;
      this.separatorEight = separatorEight;
      this.linkInclude = linkInclude;
      this.topGuideline = topGuideline;
      this.spacerView = spacerView;
      this.captionText = captionText;
      this.backButton = backButton;
      this.footerContainer = footerContainer;
      this.counterLabel = counterLabel;
      this.closeButton = closeButton;
      this.footnoteText = footnoteText;
   }

   /**
    * The twelve setters below are abstract and accept null. They are the only way outside code
    * supplies the bindable values, and the subclass defines what each one does.
    */
   public abstract void setTitle(@Nullable String title);

   public abstract void setSubtitle(@Nullable String subtitle);

   public abstract void setPrice(@Nullable String price);

   public abstract void setUnitPrice(@Nullable String unitPrice);

   public abstract void setBadge(@Nullable String badge);

   public abstract void setLabel(@Nullable String label);

   public abstract void setDescription(@Nullable String description);

   public abstract void setImageUrl(@Nullable String imageUrl);

   public abstract void setFindStoreText(@Nullable String findStoreText);

   public abstract void setButtonText(@Nullable String buttonText);

   /**
    * This sets the one bindable value that is not a String; null is accepted.
    */
   public abstract void setProductViewModel(@Nullable ProductDetailsViewModel productViewModel);

   public abstract void setPriceText(@Nullable String priceText);
}
