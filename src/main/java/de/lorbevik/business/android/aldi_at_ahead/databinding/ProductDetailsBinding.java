/*
 * Holds typed references to the views of a product details screen, plus one bindable
 * ProductSummary set through the abstract setProduct that the concrete subclass implements. The
 * references include four DetailsCarousel and four BindableItemContainer instances, two
 * ShimmerScreenBinding references next to a ShimmerFrameLayout, a TabLayout, a media FrameLayout
 * and many text, image and divider views. The constructor passes the binding component, root and
 * local field count to ViewDataBinding, then stores all sixty-one references; it holds no other
 * logic.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;

public abstract class ProductDetailsBinding extends ViewDataBinding {
  /**
   * mainImage, zoomImage, favoriteIcon and shareIcon are plain ImageView. badgeImage, closeIcon,
   * ratingIcon, wishlistIcon and playIcon are AppCompatImageView, which also fits an ImageView
   * parameter, though not the reverse.
   */
  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView zoomImage;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Ten references (the dividers, spacers, separators and overlayView) are typed as plain View, so
   * the compiler accepts any view type for them.
   */
  @NonNull
  public final View divider;

  /**
   * One of four BindableItemContainer references; priceContainer, infoContainer, detailsContainer
   * and availabilityContainer differ only by name and constructor position.
   */
  @NonNull
  public final BindableItemContainer priceContainer;

  @NonNull
  public final BindableItemContainer infoContainer;

  @NonNull
  public final View spacerTop;

  @NonNull
  public final View spacerBottom;

  @NonNull
  public final LinearLayoutCompat actionRow;

  /**
   * loadingShimmer is a single ShimmerFrameLayout, separate from the two ShimmerScreenBinding
   * references declared further down.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  /**
   * Twelve references share TextView, and the four AppCompatTextView references also fit a
   * TextView parameter, so a misordered text argument is easy to miss.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final Space gapSpace;

  /**
   * startGuide and endGuide are both Guideline, so only their position in the constructor tells
   * them apart.
   */
  @NonNull
  public final Guideline startGuide;

  /**
   * A ConstraintLayout Barrier places constrained views against the outer edge of a set of
   * referenced views.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final AldiNestedScrollView scrollContainer;

  @NonNull
  public final BindableItemContainer detailsContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * imageCarousel, relatedCarousel, specCarousel and reviewCarousel are all DetailsCarousel, so a
   * swap between them compiles silently.
   */
  @NonNull
  public final DetailsCarousel imageCarousel;

  @NonNull
  public final InfoMessageContainer infoMessage;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final DetailsCarousel relatedCarousel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final DetailsButton addToCartButton;

  @NonNull
  public final AppCompatTextView quantityText;

  /**
   * shimmerFirst and shimmerSecond share ShimmerScreenBinding and are typed as that class rather
   * than as views.
   */
  @NonNull
  public final ShimmerScreenBinding shimmerFirst;

  @NonNull
  public final ShimmerScreenBinding shimmerSecond;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final AppCompatTextView reviewCountText;

  /**
   * Typed as RatingBinding rather than as a view, as variantSelector is typed as
   * ListingItemSmallBinding.
   */
  @NonNull
  public final RatingBinding ratingBinding;

  @NonNull
  public final AppCompatTextView promoText;

  @NonNull
  public final ListingItemSmallBinding variantSelector;

  @NonNull
  public final View variantDivider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding
   * variantGroup can hide several views at once.
   */
  @NonNull
  public final Group variantGroup;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final DetailsCarousel specCarousel;

  @NonNull
  public final DetailsCarousel reviewCarousel;

  @NonNull
  public final BindableItemContainer availabilityContainer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final View leftSeparator;

  @NonNull
  public final View rightSeparator;

  @NonNull
  public final AppCompatImageView wishlistIcon;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final View overlayView;

  @NonNull
  public final Guideline endGuide;

  /**
   * A Material Components TabLayout; no tabs or listeners are configured in this class.
   */
  @NonNull
  public final TabLayout detailsTabs;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView taxText;

  /**
   * setProduct accepts null, so any code reading this field must allow for it.
   */
  @Bindable
  protected ProductSummary product;

  /**
   * All sixty-one references arrive as positional parameters in field declaration order. Adding or
   * removing a view means changing the field, this parameter list, its assignment and every caller
   * together, in matching order.
   */
  protected ProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mainImage, ImageView zoomImage, ImageView favoriteIcon, ImageView shareIcon,
      View divider, BindableItemContainer priceContainer, BindableItemContainer infoContainer,
      View spacerTop, View spacerBottom, LinearLayoutCompat actionRow,
      ShimmerFrameLayout loadingShimmer, TextView titleText, TextView subtitleText,
      AppCompatImageView badgeImage, TextView priceText, TextView unitText, Space gapSpace,
      Guideline startGuide, Barrier contentBarrier, AldiNestedScrollView scrollContainer,
      BindableItemContainer detailsContainer, ConstraintLayout headerLayout,
      DetailsCarousel imageCarousel, InfoMessageContainer infoMessage, AppCompatImageView closeIcon,
      TextView nameText, TextView brandText, DetailsCarousel relatedCarousel,
      ConstraintLayout footerLayout, DetailsButton addToCartButton, AppCompatTextView quantityText,
      ShimmerScreenBinding shimmerFirst, ShimmerScreenBinding shimmerSecond,
      AppCompatTextView ratingText, AppCompatImageView ratingIcon, AppCompatTextView reviewCountText,
      RatingBinding ratingBinding, AppCompatTextView promoText,
      ListingItemSmallBinding variantSelector, View variantDivider, Group variantGroup,
      View sectionDivider, TextView descriptionText, DetailsCarousel specCarousel,
      DetailsCarousel reviewCarousel, BindableItemContainer availabilityContainer,
      View bottomDivider, View topSeparator, View leftSeparator, View rightSeparator,
      AppCompatImageView wishlistIcon, TextView deliveryText, TextView stockText, View overlayView,
      Guideline endGuide, TabLayout detailsTabs, FrameLayout mediaContainer,
      AppCompatImageView playIcon, TextView legalText, TextView shippingText, TextView taxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
    this.zoomImage = zoomImage;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.divider = divider;
    this.priceContainer = priceContainer;
    this.infoContainer = infoContainer;
    this.spacerTop = spacerTop;
    this.spacerBottom = spacerBottom;
    this.actionRow = actionRow;
    this.loadingShimmer = loadingShimmer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.priceText = priceText;
    this.unitText = unitText;
    this.gapSpace = gapSpace;
    this.startGuide = startGuide;
    this.contentBarrier = contentBarrier;
    this.scrollContainer = scrollContainer;
    this.detailsContainer = detailsContainer;
    this.headerLayout = headerLayout;
    this.imageCarousel = imageCarousel;
    this.infoMessage = infoMessage;
    this.closeIcon = closeIcon;
    this.nameText = nameText;
    this.brandText = brandText;
    this.relatedCarousel = relatedCarousel;
    this.footerLayout = footerLayout;
    this.addToCartButton = addToCartButton;
    this.quantityText = quantityText;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.ratingText = ratingText;
    this.ratingIcon = ratingIcon;
    this.reviewCountText = reviewCountText;
    this.ratingBinding = ratingBinding;
    this.promoText = promoText;
    this.variantSelector = variantSelector;
    this.variantDivider = variantDivider;
    this.variantGroup = variantGroup;
    this.sectionDivider = sectionDivider;
    this.descriptionText = descriptionText;
    this.specCarousel = specCarousel;
    this.reviewCarousel = reviewCarousel;
    this.availabilityContainer = availabilityContainer;
    this.bottomDivider = bottomDivider;
    this.topSeparator = topSeparator;
    this.leftSeparator = leftSeparator;
    this.rightSeparator = rightSeparator;
    this.wishlistIcon = wishlistIcon;
    this.deliveryText = deliveryText;
    this.stockText = stockText;
    this.overlayView = overlayView;
    this.endGuide = endGuide;
    this.detailsTabs = detailsTabs;
    this.mediaContainer = mediaContainer;
    this.playIcon = playIcon;
    this.legalText = legalText;
    this.shippingText = shippingText;
    this.taxText = taxText;
  }

  public abstract void setProduct(@Nullable ProductSummary product);
}
