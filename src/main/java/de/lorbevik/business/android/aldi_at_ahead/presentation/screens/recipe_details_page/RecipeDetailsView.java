package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.base.MainBaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.RecommendationType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;

import java.util.List;

/**
 * View interface for the recipe details screen.
 */
public interface RecipeDetailsView extends MainBaseView {

    /**
     * Show title for the recipe.
     * @param title is the title text.
     */
    void showTitle(final String title);

    /**
     * Show category name of the recipe.
     * @param positionText is the category text.
     */
    void showCategoryName(@NonNull String positionText);

    /**
     * Shows recipe rating.
     * @param rating of the recipe.
     */
    void showRecipeRating(int rating);

    /**
     * Show rating and review summary for a recipe.
     * @param rating of a recipe.
     * @param ratingText of a recipe.
     * @param reviewsCount of a recipe.
     * @param reviewsText of a recipe.
     */
    void showReviewSummary(final int rating, final String ratingText,
                           final int reviewsCount, final String reviewsText);

    /**
     * Show preparation time for a recipe.
     * @param minutes is the recipe preparation time.
     */
    void showPreparationTime(int minutes);

    /**
     * Show recipe tab.
     * @param position is which tab to be shown.
     */
    void showTabAt(int position);

    /**
     * Show ingredients present in recipe.
     * @param ingredients are the ingredient labels.
     */
    void showIngredients(@NonNull final List<String> ingredients);

    /**
     * Show ingredient amount.
     * @param ingredients is the ingredient amount value.
     * @param amount of recipe ingredient items.
     */
    void showIngredientAmount(int ingredients, String amount);

    /**
     * Show steps required for the recipe method.
     * @param steps are the recipe method steps.
     */
    void showSteps(@NonNull final List<String> steps);

    /**
     * Show recipe image.
     * @param position of the photo to be shown.
     * @param contentCarousel is the recommendation type.
     */
    void showPhotoAt(int position, RecommendationType contentCarousel);

    /**
     * Show share recipe dialog to share the recipe url link with shareText.
     * @param url of the shared recipe.
     * @param shareText to be shown.
     */
    void showShareDialog(@NonNull final String url, String shareText);

    /**
     * Set favorite state to the recipe.
     * @param isFavorite whether the recipe is a favorite.
     */
    void setFavoriteState(boolean isFavorite);

    void setNotFavoriteState(boolean status);

    /**
     * Enable or disable recipe buttons.
     * @param clickButton is the recipe button to be clicked.
     * @param interactionButton is the recipe button with which interaction is taken place.
     */
    void setButtonsEnabled(boolean clickButton, boolean interactionButton);

    /**
     * Hides add all button from the UI.
     */
    void hideAddAllButton();

    /**
     * Scroll to the top of the page.
     */
    void scrollToTop();

    /**
     * Show list of relevant kitchen equipment that is used in the recipe method.
     * @param equipment are the equipment labels.
     */
    void showKitchenEquipment(@NonNull final List<String> equipment);

    /**
     * Show carousel banner item.
     * @param banner carousel view model.
     */
    void showCarouselBanner(CarouselViewModel banner);

    /**
     * Show carousel item for recommendations.
     * @param recommendedCarousel which shows relevant products for the recipe.
     */
    void showRecommendedCarousel(@NonNull final CarouselViewModel recommendedCarousel);

    /**
     * Show carousel item for related products.
     * @param relatedCarousel which shows relevant products for the recipe.
     */
    void showRelatedCarousel(@NonNull final CarouselViewModel relatedCarousel);

    /**
     * Show catalog item for the selected recipe.
     * @param catalog item view model.
     */
    void showCatalogItem(@NonNull final ProductSummary catalog);

    /**
     * Show listing items for the selected recipe.
     * @param cellItem is the view model.
     */
    void showRecipeListing(@NonNull final ProductCellItem cellItem);

    /**
     * Show coupon for the selected recipe method.
     * @param couponAvailable for this recipe.
     * @param couponTitle present in recipe method.
     * @param couponImageUrl for this recipe.
     */
    void showCouponNotice(boolean couponAvailable, String couponTitle, String couponImageUrl);

    /**
     * Show recipe has empty state.
     */
    void showEmptyState();

    /**
     * Show recipe review form.
     */
    void showReviewForm();

    /**
     * Dismiss the review dialog.
     */
    void dismissReviewDialog();

    /**
     * Show the tags of the recipe.
     * @param tags present for the recipe method.
     */
    void showTags(@NonNull final List<String> tags);

    /**
     * Recipe method has subscription notice present for it.
     * @param showSubscriptionNotice is present for the recipe method.
     * @param recipeMethodSubscriptionNotice is the title of the subscription notice.
     * @param recipeMethodSubscriptionUrl is the url for the subscription notice.
     */
    void showSubscriptionNotice(boolean showSubscriptionNotice, String recipeMethodSubscriptionNotice, String recipeMethodSubscriptionUrl);

    /**
     * Recipe method has rating details for it.
     * @param showRatingDetails is present for the recipe method.
     * @param ratingDetailsTitle is the title for the recipe method.
     * @param ratingDetailsText is the text shown in recipe method.
     * @param userRating is a double type value which displays user rating.
     * @param userRatingCount is the number of users who have rated the recipe method.
     */
    void showRatingDetails(boolean showRatingDetails, String ratingDetailsTitle, String ratingDetailsText, double userRating, int userRatingCount);

    /**
     * Recipe method has top carousel list.
     * @param topCarousel which shows relevant products for the recipe.
     */
    void showTopCarousel(@NonNull final CarouselViewModel topCarousel);

    /**
     * Shows the error state.
     */
    void showErrorState();

    /**
     * Shows the progress indicator.
     */
    void showProgress();

    /**
     * Hide progress indicator.
     */
    void hideProgress();

    /**
     * Hide loading indicator from the screen
     */
    void hideLoading();

    /**
     * Show snackbar on the UI.
     * @param message which displays its contents.
     * @param addProduct by the user.
     * @param addButton property.
     * @param displayTime how much time its stays on the UI.
     */
    void showSnackbar(@NonNull final String message, boolean addProduct, boolean addButton, String displayTime);

    /**
     * Shows an add to cart error.
     * @param title has a informative text.
     * @param message on the title property.
     */
    void showAddToCartError(@NonNull final String title, String message);

    /**
     * Show alert message for the recipe method.
     * @param title which displays its contents.
     * @param message about the recipe with item property.
     */
    void showAlertMessage(@NonNull final String title, @NonNull final String message);

    /**
     * Set refreshing property for the recipe method.
     * @param refresh property
     */
    void setRefreshing(boolean refresh);
}
