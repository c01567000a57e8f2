/*
 * Drives the recipe details screen. An injected presenter holds the recipe logic and calls back
 * through the view methods here, which fill the data-bound layout: header carousels, badge lists,
 * tabs, bookmark state, snackbar messages and rating entry points. View clicks and carousel events
 * are turned into presenter calls in bindListeners, so user actions go out to the presenter and
 * results come back as view callbacks. onViewsBound passes the recipe and mbox ids from the
 * fragment arguments to the presenter. setupToolbar registers the fragment as the presenter's
 * interactor so that search results come back through onSearchResult and onSearchResultWithFlag.
 * Those results then drive the shimmer loading state and the top carousel.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductRef;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ProductDetailsBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.EcommerceTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.RecipeTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.SocialShareTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write.WriteRatingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.RecipeTabsAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.tabs.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.RecommendationType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.bazaarvoice.BazaarVoiceInitializer;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Besides the view contract, the fragment serves as the ingredients tab listener, the navigator
 * and the search result callback. All four roles share the same binding and presenter.
 */
public class RecipeDetailsPageFragment extends HiltBaseFragment<ProductDetailsBinding> implements RecipeDetailsView, IngredientsFragment.RecipeIngredientListener, RecipeDetailsNavigator, SearchResultCallback {
    // Static variables
    private static RecipeDetailsPageFragment currentInstance;

    /**
     * Filled by injection. The lifecycle hooks guard against null because they can run before or
     * without injection.
     */
    @Inject
    RecipeDetailsPresenter presenter;
    /**
     * Built only once, by the first showCatalogItem call. It stays null until then, which is why
     * onFragmentStop checks it.
     */
    private RecipeTabsAdapter tabsAdapter;
    /**
     * Set by setBinding and used by every view method. None of those methods may run before
     * setBinding.
     */
    private ProductDetailsBinding binding;
    /**
     * Stores the latest availability or subscription flag passed to setButtonsEnabled,
     * showSubscriptionNotice or showRatingDetails.
     */
    private boolean ratingRequested;

    /**
     * Registered in a field initializer so the registration happens while the fragment is
     * constructed. AndroidX requires registerForActivityResult to be called before the fragment is
     * created.
     */
    ActivityResultLauncher<Intent> shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onShareResult(result));

    /**
     * Called when the share chooser returns. A rating prompt is requested only when the result
     * code is RESULT_OK; a cancelled share asks for nothing.
     */
    private void onShareResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.promptRateAppForShare();
        }
    }

    /**
     * Shows the top image carousel with the given model. onTileClicked and resetState can later
     * replace the model or hide the carousel.
     */
    @Override
    public void showCarouselBanner(CarouselViewModel carouselViewModel) {
        binding.imageCarousel.setViewModel(carouselViewModel);
        binding.imageCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecipeListing(@NonNull ProductCellItem item) {
        binding.variantSelector.setIsSelected(true);
        binding.variantSelector.setListingItem(item);
        binding.variantGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddToCartError(@NonNull String productId, String qty) {
        showNestedFragmentOnce(RecipeDetailsPageFragment.newInstance(productId), "RecipeDetailsPageFragment");
        setArgumentsWithMbox(productId, qty);
    }

    /**
     * Builds a fresh bundle, so any arguments set earlier on currentInstance are dropped and only
     * the two keys read back in onViewsBound remain.
     */
    public void setArgumentsWithMbox(@NonNull String id,String mboxId) {
        Bundle args = new Bundle();
        args.putString("ARGUMENT_RECIPE_ID", id);
        args.putString("argument_mbox_id", mboxId);
        RecipeDetailsPageFragment.currentInstance.setArguments(args);
    }

    @Override
    public void hideAddAllButton() {
        showInfoMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.INFO, getString(R.string.label_minorderitemadded_label), null, 4000);
    }

    @Override
    public void showEmptyState() {
        binding.infoMessage.showMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.FAVINFO, getString(R.string.loggedin_wishlist_snackbar_added), null, 3000);
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        if (tabsAdapter != null) {
            tabsAdapter.resetIngredientsState();
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        setStatusBarStyle(R.color.midBlue, false);
        if (presenter != null) {
            presenter.loadRecipeRating();
        }
    }

    @Override
    public void onFragmentStart() {
        super.onFragmentStart();
        setStatusBarStyle(R.color.midBlue, false);
        if (presenter != null) {
            presenter.loadRecipeRating();
        }
    }

    @Override
    public void setFavoriteState(boolean isFavorite) {
        binding.quantityText.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.bookmarked, null), null, null);
        binding.quantityText.setText(getString(R.string.recipedetail_bookmark_button_on));
        binding.quantityText.setContentDescription(getString(R.string.accessibility_removefavorites_label));
        if (isFavorite) {
            ViewAnimations.scaleIn(binding.quantityText);
        }
    }


    @Override
    public void showAlertMessage(@NonNull String message, @NonNull String url) {
        Intent shareIntent = ShareUtils.createShareIntent(getString(R.string.sharing_recipesubject_label), getString(R.string.sharing_recipe_label, message, url));
        Intent shareChooserIntent = Intent.createChooser(shareIntent, getString(R.string.sharing_rdpchooser_label));
        shareLauncher.launch(shareChooserIntent);
        hideOverlay();
    }


    @Override
    public void hideLoading() {
        binding.taxText.setVisibility(View.VISIBLE);
        binding.ratingBinding.getRoot().setVisibility(View.GONE);
    }


    @Override
    public void showIngredients(@NonNull List<String> ingredients) {
        binding.priceContainer.setVisibility(View.VISIBLE);
        binding.priceContainer.bindItems(15, ingredients, R.layout.view_badge_pdp_vertical);
    }

    @Override
    public void setButtonsEnabled(boolean isContentAvailable, boolean shouldShowReviewButton) {
        ratingRequested = isContentAvailable;
        binding.addToCartButton.setVisibility(shouldShowReviewButton ? View.VISIBLE : View.GONE);
        if (shouldShowReviewButton) {
            WindowUtils.setClickAction(binding.addToCartButton, this::refreshRecipe);
        }
    }


    @Override
    public void showErrorState() {
        DialogHelper.createYouTubePermissionDialog(requireActivity(), this::openPreferenceCenterFromAlert).show();
    }


    @Override
    public void showRecommendedCarousel(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setHeader(getString(R.string.recipedetail_relatedproducts_title));
        binding.specCarousel.setViewModel(carouselViewModel);
        binding.specCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToTop() {
        binding.infoMessage.showMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.FAVINFO, getString(R.string.snackbar_addedmyrecipes_label), null, 4000);
    }

    @Override
    public void showReviewSummary(int rating, String message, int type, String secondMessage) {
        switch (type) {
            case 4:
                binding.relatedCarousel.updateItemLimit(rating, message, secondMessage, true);
                break;
            case 3:
                String wishListMessage = String.format(getString(R.string.guest_wishlist_snackbar_added), secondMessage, message);
                binding.infoMessage.showMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.FAVINFO, wishListMessage, null, 3000);
                break;
            case 1:
                binding.specCarousel.updateItemLimit(rating, message, secondMessage, true);
                break;
        }

    }

    @Override
    public void showReviewForm() {
        binding.infoMessage.showMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.WARNING, getString(R.string.label_maxstockerror_label), null, 4000);
    }


    @Override
    public void showKitchenEquipment(@NonNull List<String> equipments) {
        binding.infoContainer.setVisibility(View.VISIBLE);
        binding.infoContainer.bindItems(15, equipments, R.layout.view_badge_pdp_vertical);
    }

    @Override
    public void showShareDialog(@NonNull String videoUrl, String originalVideoUrl) {
        if (getActivity() != null) {
            if (originalVideoUrl.equalsIgnoreCase("YOUTUBE")) {
                startActivity(YoutubeVideoActivity.createIntent(getActivity(), videoUrl));
            } else {
                startActivity(ProductVideoActivity.createIntent(getActivity(), videoUrl));
            }
        }
    }

    @Override
    protected void setBinding(@NonNull ProductDetailsBinding viewDataBinding) {
        this.binding = viewDataBinding;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        setToolbarListener(this.new RefreshCallback());
        binding.quantityText.setOnClickListener(this::onBookmarkAction);
        binding.promoText.setOnClickListener(this::onVideoAction);
        binding.variantSelector.getRoot().setOnClickListener(this::onBasketAction);
        binding.variantSelector.basketButton.setListener(new BasketButton.BasketButtonListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onQuantityChanged(boolean remove, int quantity) {
                presenter.updateSelectedQuantity(remove, 1);
            }

            @Override
            public void onQuantityCommitted(boolean remove, int quantity, boolean shouldShowReviewButton) {
                if (shouldShowReviewButton) {
                    showReviewForm();
                }
                presenter.addSelectedProductQuantity(remove, quantity);
            }
        });
        binding.variantSelector.secondaryButton.setOnClickListener(this::onBasketAddAction);
        binding.variantSelector.iconPrimary.setOnClickListener(this::onBasketRemoveAction);
        binding.variantSelector.titleText.setOnClickListener(this::onBasketInfoAction);
        binding.variantSelector.productImage.setOnClickListener(this::onAddClicked);
        // The four carousels each get their own listener because the presenter methods and source
        // labels differ per carousel.
        setupRelatedProductsCarousel();
        setupRelatedRecipesCarousel();
        setupMboxCarousel();
        setupIngredientCarousel();
        // Tapping the rating row refreshes the rating, through the same presenter call the review
        // button uses.
        WindowUtils.setClickAction(binding.ratingBinding.getRoot(), this::refreshRecipeAfterLayout);
        // Underlines the whole write-review label by spanning from 0 to its length. The label
        // stays hidden until hideLoading shows it.
        SpannableString spannedTitle = new SpannableString(getString(R.string.label_writeratingreview_button));
        spannedTitle.setSpan(new UnderlineSpan(), 0, spannedTitle.length(), 0);
        binding.taxText.setText(spannedTitle);
        binding.taxText.setVisibility(View.GONE);
        binding.taxText.setOnClickListener(this::onRateClicked);
    }

    @Override
    public void openExternalLink(@NonNull String link, String placementCode, String recipeId) {
        trackPageWithDetails(String.format("%s%s", "Recipe_", link), "RDP", null, placementCode, recipeId);

    }

    @Override
    public void showSubscriptionNotice(boolean isSubscribed, String message, String title) {
        ratingRequested = isSubscribed;
        if (isSubscribed) {
            showNestedFragmentOnce(WriteRatingFragment.Companion.newInstance(message, title, ContentType.RECIPE, null), "WriteRatingFragment");
        } else {
            DialogHelper.createOneTrustPermissionDialog(requireActivity(), this::openPreferenceCenterFromWriteRating).show();
        }
    }

    @Override
    public void showTabAt(int position) {
        tabsAdapter.scrollIngredientsTo(position);
    }

    @Override
    public void setNotFavoriteState(boolean status) {
        binding.quantityText.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.bookmark, null), null, null);
        binding.quantityText.setText(getString(R.string.recipedetail_bookmark_button_off));
        binding.quantityText.setContentDescription(null);
        if (status) {
            ViewAnimations.scaleIn(binding.quantityText);
        }
    }

    @Override
    public void onScreenResumed() {
        binding.mainImage.setContentDescription(getString(R.string.recipedetail_accessibilityheader_label));
        binding.getRoot().postDelayed(this::announceHeaderFocus, 1000L);
    }

    @Override
    public void showRelatedCarousel(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setHeader(getString(R.string.recipedetail_relatedrecipes_title));
        binding.reviewCarousel.setViewModel(carouselViewModel);
        binding.reviewCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        binding.infoMessage.clearAll();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    public void dismissReviewDialog() {
        com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread(this::showLoadingState);
    }

    @Override
    public void reloadIfPending() {
        presenter.reloadRecipe();
    }

    @Override
    public void closeScreen() {
        SocialShareTracker.trackSocialShare();
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        String id = null;
        String mboxId = null;
        if (getArguments() != null) {
            id = getArguments().getString("ARGUMENT_RECIPE_ID");
            mboxId = getArguments().getString("argument_mbox_id");
        }
        presenter.initRecipeIds(id, mboxId);
    }

    @Override
    public void openShoppingList() {
        RecipeTracker.trackAllIngredientsAdded();
    }

    @Override
    public void openRecipeList() {
        RecipeTracker.trackIngredientsAdded();
    }

    @Override
    public void showProgress() {
        if (getActivity() != null) {
            DialogHelper.createEmailConfirmationDialog(getActivity(), this::onLoginClicked).show();
        }
    }

    @Override
    public void onSearchResult(String sku, int position, String rule) {
        com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread(this::resetState);

    }

    @Override
    public void onSearchResultWithFlag(String sku, int position, boolean isfav, String ruleId) {
        List<String> productRefStringList = new ArrayList<>(Arrays.asList(sku.split(",")));
        List<ProductRef> productRefs = new ArrayList<>();
        for (String productRefsString : productRefStringList) {
            try {
                productRefs.add(new Gson().fromJson(productRefsString, ProductRef.class));
            } catch (Exception e) {
                onSearchResult(sku, position, ruleId);
                return;
            }
        }
        // A tile is built only when sku is not empty and at least one ref was parsed. The tile
        // carries the recommended-recipe heading, the RECIPE content type and the rule id as its
        // mbox id, and goes to the presenter together with the position. In every other case the
        // screen is reset.
        if (!sku.isEmpty() && CollectionUtils.isNotEmpty(productRefs)) {
            ContentTile contentTile = new ContentTile();
            contentTile.setProductCode(productRefs);
            contentTile.setHeading(getString(R.string.recipedetail_recommendedtargetrecipetitle_label));
            contentTile.setContentType("RECIPE");
            contentTile.setMboxId(ruleId);
            presenter.loadTiles(contentTile, position);
        } else {
            onSearchResult(sku, position, ruleId);
        }
    }

    @Override
    public void onIngredientAddClicked(int position) {
        presenter.addCarouselItemToCart(position);
    }

    @Override
    public void hideProgress() {
        if (isAdded()) {
            hideOverlay();
        }
    }

    @Override
    public void showTags(@NonNull List<String> tags) {
        binding.detailsContainer.setVisibility(View.VISIBLE);
        binding.detailsContainer.bindItems(15, tags, R.layout.view_badge_pdp_vertical);
    }

    @Override
    public void showCouponNotice(boolean availability, String content, String message) {
        if (binding.infoMessage.getVisibility() == View.VISIBLE) {
            binding.infoMessage.hideMessage("recipe_message_id", false);
        }
        String messageToBeShown;
        if (availability) {
            messageToBeShown = String.format(getString(R.string.guest_wishlist_snackbar_added), content, message);
        } else {
            messageToBeShown = getString(R.string.loggedin_wishlist_snackbar_added);
        }
        binding.infoMessage.showMessage("recipe_message_id", InfoMessageContainer.MessageStyle.RECIPEINFO, messageToBeShown, null, 3000);
    }

    /**
     * Opens the consent SDK's preference center from the YouTube permission dialog.
     */
    private void openPreferenceCenterFromAlert() {
        ConsentManager.getSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    /**
     * The mbox carousel labels its events "mbox". Page selection adds the item to the cart, and
     * item removal opens the item.
     */
    private void setupMboxCarousel() {
        binding.imageCarousel.setListener(new DetailsCarousel.CarouselListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.addListingItemToCart(position, "mbox");
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.openListingItem(position, "mbox");
            }
        });
    }

    /**
     * Sends the ingredient carousel's events to the presenter, along with the position, the flag
     * and the extra integer from scroll callbacks.
     */
    private void setupIngredientCarousel() {
        binding.relatedCarousel.setListener(new DetailsCarousel.CarouselListener() {

            @Override
            public void onItemRemoved(int position) {
                presenter.showRecipeItemDetails(position);
            }

            @Override
            public void onPageScrolled(int position, boolean shouldShowReviewButton, int dumm) {
                presenter.updateCarouselQuantity(position, shouldShowReviewButton, dumm);
            }

            @Override
            public void onPageScrollStateChanged(int state, boolean shouldShowReviewButton, int dummy) {
                presenter.addProductCarouselItem(state, shouldShowReviewButton, dummy);
            }

            @Override
            public void onPageSelected(int position) {
                presenter.addCatalogItemToBasket(position);
            }
        });
    }


    /**
     * Sends the related-products carousel's events to the presenter's carousel and basket methods.
     */
    private void setupRelatedProductsCarousel() {
        binding.specCarousel.setListener(new DetailsCarousel.CarouselListener() {

            @Override
            public void onItemRemoved(int position) {
                presenter.openCarouselItem(position);
            }

            @Override
            public void onPageScrolled(int position, boolean shouldShowReviewButton, int dumm) {
                presenter.updateSecondaryCarouselQuantity(position, shouldShowReviewButton, dumm);
            }

            @Override
            public void onPageScrollStateChanged(int state, boolean shouldShowReviewButton, int dummy) {
                presenter.addRecipeCarouselItemToCart(state, shouldShowReviewButton, dummy);
            }

            @Override
            public void onPageSelected(int position) {
                presenter.addCarouselItemToBasket(position);
            }
        });
    }

    /**
     * The static carousel reuses the mbox carousel's presenter calls under the label "static".
     */
    private void setupRelatedRecipesCarousel() {
        binding.reviewCarousel.setListener(new DetailsCarousel.CarouselListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.addListingItemToCart(position, "static");
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.openListingItem(position, "static");
            }
        });
    }

    private void onLoginClicked() {
        dismissDialog();
    }

    /**
     * Declared as an inner class so it can reach the presenter. The toolbar's right icon, which
     * setupToolbar gives the share icon, calls showRecipeHeader on the presenter.
     */
    class RefreshCallback extends ToolbarListener {
        @Override
        public void onRightIconClick() {
            presenter.showRecipeHeader();
        }
    }

    /**
     * Opens the preference center from the ratings consent dialog.
     */
    private void openPreferenceCenterFromRatings() {
        ConsentManager.getSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    /**
     * Opens the preference center from the write-rating consent dialog.
     */
    private void openPreferenceCenterFromWriteRating() {
        ConsentManager.getSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    @Override
    public void showPhotoAt(int position, RecommendationType recommendationType) {
        switch (recommendationType) {
            case PRODUCTINRECIPE:
                binding.relatedCarousel.highlightProductItem(position);
                break;
            case RECOMMENDEDWINE:
                showInfoMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.INFO, getString(R.string.label_minorderitemadded_label), null, 4000);
                break;
            case RECOMMENDEDPRODUCT:
                binding.specCarousel.highlightProductItem(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSnackbar(@NonNull String type, boolean hasProduct, boolean shouldShowSnackbar, String message) {
        if (shouldShowSnackbar) {
            EcommerceTracker.trackWishlistToggle(type, "RDP", hasProduct, message);
        } else {
            RecipeTracker.trackRecipeFavorite(type, "RDP", hasProduct, message);
        }
    }

    @Override
    public void showTitle(String name) {
        ImageUtils.toggleLoadingViews(binding.mainImage, binding.zoomImage, name);
    }

    @Override
    public void showCategoryName(@NonNull String categoryName) {
        showNestedFragmentOnce(ProductDetailsPageFragment.newInstance(categoryName), "ProductDetailsPageFragment");
    }

    @Override
    public void showCatalogItem(@NonNull ProductSummary recipe) {
        binding.setProduct(recipe);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.recipedetail_ingredients_label));
        titles.add(getString(R.string.recipedetail_method_label));
        if (recipe.getPriceTiers() != null && recipe.getPriceTiers().size() > 0) {
            titles.add(getString(R.string.nutrition_tab_label));
        }
        if (tabsAdapter == null) {
            tabsAdapter = new RecipeTabsAdapter(getChildFragmentManager(), titles, recipe.getBadges(), recipe.getTags(), recipe.getPageNumber(), recipe.getActionLabel(), recipe.getPriceTiers());
            tabsAdapter.setContainerView(binding.mediaContainer);
            tabsAdapter.attachToTabLayout(binding.detailsTabs);
        }
        // Hides the review button's divider when the recipe is flagged to display a rating.
        if (recipe.isShouldDisplayRating()) {
            binding.addToCartButton.setDividerVisibility(false);
        }
    }

    @Override
    public void showSteps(@NonNull List<String> steps) {
        binding.availabilityContainer.setVisibility(View.VISIBLE);
        binding.availabilityContainer.bindItems(15, steps, R.layout.view_badge_pdp_vertical);
    }

    /**
     * Refreshes the rating from the review button.
     */
    private void refreshRecipe() {
        presenter.refreshRecipeRating();
    }

    /**
     * Opens the selected product's details from the product image.
     */
    private void onAddClicked(View view) {
        presenter.showSelectedProductDetail();
    }

    /**
     * Refreshes the rating from the rating row.
     */
    private void refreshRecipeAfterLayout() {
        presenter.refreshRecipeRating();
    }

    /**
     * Refreshes the recipe save state from the underlined label.
     */
    private void onRateClicked(View view) {
        presenter.refreshRecipeSaveState();
    }

    @Override
    public void onTileClicked(@NonNull TileViewModel tileViewModel, int position) {
        final CarouselViewModel carouselViewModel = tileViewModel instanceof CarouselViewModel ? (CarouselViewModel) tileViewModel : null;
        hideLoadingState();
        if (carouselViewModel == null || carouselViewModel.getItems().isEmpty()) {
            binding.overlayView.setVisibility(View.GONE);
        } else {
            presenter.setCarousel(carouselViewModel);
            binding.imageCarousel.setViewModel(carouselViewModel);
            binding.imageCarousel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showIngredientAmount(int position, String carouselType) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            highlightCarouselItem(carouselType, position);
        }, 500L);
    }

    @Override
    public void showPreparationTime(int ingredient) {
        binding.relatedCarousel.setItemExpanded(ingredient, true);
    }

    @Override
    public void showRecipeRating(int position) {
        binding.specCarousel.setItemExpanded(position, true);
    }

    /**
     * "mbox" selects the top carousel and "static_product" the related-products carousel. Any
     * other value, null included, falls through to the related-recipes carousel.
     */
    private void highlightCarouselItem(String ruleId, int index) {
        if ("mbox".equals(ruleId)) {
            binding.imageCarousel.setItemExpanded(index, true);
        } else if ("static_product".equals(ruleId)) {
            binding.specCarousel.setItemExpanded(index, true);
        } else {
            binding.reviewCarousel.setItemExpanded(index, true);
        }
    }


    /**
     * Toggles the recipe's favourite state in the background from the bookmark button.
     */
    private void onBookmarkAction(View view) {
        presenter.toggleRecipeFavouriteInBackground();
    }

    /**
     * Shows the video or cooking info from the video button.
     */
    private void onVideoAction(View view) {
        presenter.showVideoOrCookingInfo();
    }

    /**
     * Refreshes the selected product when the variant row is tapped.
     */
    private void onBasketAction(View view) {
        presenter.refreshSelectedProduct();
    }

    private void onBasketAddAction(View view) {
        // The secondary button passes remove as true with a fixed amount of 6.
        presenter.updateSelectedQuantity(true, 6);
    }

    private void onBasketRemoveAction(View view) {
        presenter.addSelectedItemToCart();
    }

    private void onBasketInfoAction(View view) {
        presenter.showSelectedProductDetail();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        setStatusBarStyle(R.color.midBlue, false);
        showToolbar(ButtonViewModel.createBuilder()
                .setBackgroundColor(R.color.midBlue)
                .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .setRightIcon(R.drawable.icon_24x24_share_ios, getString(R.string.accessibility_recipeshare_button))
                .build());
        applyAlertBanner(AlertBanner.builder()
                .setHeaderText(getString(R.string.servererror_title_label))
                .setFooterText(getString(R.string.servererror_description_label))
                .setPrimaryButtonText(getString(R.string.servererror_tryagain_button))
                .build());
        binding.promoText.setText(getString(R.string.recipedetail_video_button));
        binding.legalText.setText(getString(R.string.recipedetail_totaltime_label));
        binding.deliveryText.setText(getString(R.string.recipedetail_serves_label));
        binding.descriptionText.setText(getString(R.string.recipedetail_recommendedwine_label));
        binding.nameText.setText(getString(R.string.recipedetail_preparation_label));
        binding.titleText.setText(getString(R.string.recipedetail_cooking_label));
        presenter.setInteractor(this);
    }

    @Override
    public void showTopCarousel(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setHeader(getString(R.string.recipedetail_ingredientproducts_title));
        binding.relatedCarousel.setViewModel(carouselViewModel);
        binding.relatedCarousel.setVisibility(View.VISIBLE);
    }


    private void showLoadingState() {
        // Hides the top carousel, shows the overlay and header placeholder, and starts the main
        // shimmer plus the five rows in each of the two shimmer groups. hideLoadingState stops
        // them in the same grouping.
        binding.imageCarousel.setVisibility(View.GONE);
        binding.overlayView.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.loadingShimmer.startShimmer();
        binding.shimmerFirst.shimmerFirst.startShimmer();
        binding.shimmerFirst.shimmerSecond.startShimmer();
        binding.shimmerFirst.shimmerThird.startShimmer();
        binding.shimmerFirst.shimmerFourth.startShimmer();
        binding.shimmerFirst.shimmerFifth.startShimmer();
        binding.shimmerSecond.shimmerFirst.startShimmer();
        binding.shimmerSecond.shimmerSecond.startShimmer();
        binding.shimmerSecond.shimmerThird.startShimmer();
        binding.shimmerSecond.shimmerFourth.startShimmer();
        binding.shimmerSecond.shimmerFifth.startShimmer();
    }

    private void resetState() {
        // Stops the shimmer, then also hides the overlay and top carousel, which onTileClicked
        // would otherwise leave visible.
        hideLoadingState();
        binding.overlayView.setVisibility(View.GONE);
        binding.imageCarousel.setVisibility(View.GONE);
    }

    public void hideLoadingState() {
        // Hides the header placeholder and stops all eleven shimmers started by showLoadingState.
        // It leaves the overlay and carousel visibility to the caller.
        binding.headerLayout.setVisibility(View.GONE);
        binding.loadingShimmer.stopShimmer();
        binding.shimmerFirst.shimmerFirst.stopShimmer();
        binding.shimmerFirst.shimmerSecond.stopShimmer();
        binding.shimmerFirst.shimmerThird.stopShimmer();
        binding.shimmerFirst.shimmerFourth.stopShimmer();
        binding.shimmerFirst.shimmerFifth.stopShimmer();
        binding.shimmerSecond.shimmerFirst.stopShimmer();
        binding.shimmerSecond.shimmerSecond.stopShimmer();
        binding.shimmerSecond.shimmerThird.stopShimmer();
        binding.shimmerSecond.shimmerFourth.stopShimmer();
        binding.shimmerSecond.shimmerFifth.stopShimmer();

    }

    public static RecipeDetailsPageFragment newInstance(@NonNull String recipeId) {
        // Stores the new fragment in currentInstance as well as returning it, which lets
        // setArgumentsWithMbox reach it afterwards. Only the recipe id is put into its arguments
        // here.
        currentInstance = new RecipeDetailsPageFragment();
        Bundle args = new Bundle();
        args.putString("ARGUMENT_RECIPE_ID", recipeId);
        currentInstance.setArguments(args);
        return currentInstance;
    }

    @Override
    public void showRatingDetails(boolean availability, String reviewCount, String recipeTitle, double rating, int ratingCount) {
        ratingRequested = availability;
        if (!BazaarVoiceInitializer.getInstance().isInitialized()) {
            BazaarVoiceInitializer.getInstance().initialize(requireActivity());
        }
        if (availability) {
            startActivity(RatingsActivity.createIntent(requireContext(), reviewCount, recipeTitle, ContentType.RECIPE, rating, ratingCount));
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        } else {
            DialogHelper.createOneTrustPermissionDialog(requireActivity(), this::openPreferenceCenterFromRatings).show();
        }
    }

    /**
     * Runs one second after onScreenResumed sets the header description.
     */
    private void announceHeaderFocus() {
        binding.getRoot().sendAccessibilityEvent(8);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recipe_details_page;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAddAllRequested() {
        presenter.addAllItemsToCart();
    }
}
