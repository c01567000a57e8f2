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
 * Recipe details screen: it renders what the presenter sends, forwards taps, carousel events and
 * search callbacks back to it, and opens sharing, rating and video screens.
 */
public class RecipeDetailsPageFragment extends HiltBaseFragment<ProductDetailsBinding> implements RecipeDetailsView, IngredientsFragment.Listener, RecipeDetailsNavigator, SearchResultCallback {
    // Static variables
    private static RecipeDetailsPageFragment currentInstance;

    @Inject
    RecipeDetailsPresenter presenter;
    private RecipeTabsAdapter tabsAdapter;
    private ProductDetailsBinding binding;
    private boolean ratingRequested;

    /**
     * The launcher is registered during construction because result launchers must be registered
     * before the fragment is created. Registering later fails.
     */
    ActivityResultLauncher<Intent> shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onShareResult(result));

    /**
     * Only RESULT_OK counts as a completed share. Cancelling the chooser or pressing back does not
     * notify the presenter.
     */
    private void onShareResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.onShareCompleted();
        }
    }

    @Override
    public void showCarouselBanner(CarouselViewModel carouselViewModel) {
        binding.imageCarousel.setViewModel(carouselViewModel);
        binding.imageCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecipeListing(@NonNull ProductCellItem item) {
        binding.recommendedWineItem.setIsRecommendation(true);
        binding.recommendedWineItem.setItem(item);
        binding.recommendedWineContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddToCartError(@NonNull String productId, String qty) {
        // newInstance must run first: it reassigns currentInstance, so the arguments set on the
        // next line land on the fragment just navigated to.
        navigateTo(RecipeDetailsPageFragment.newInstance(productId), "RecipeDetailsPageFragment");
        setArgumentsWithMbox(productId, qty);
    }

    public void setArgumentsWithMbox(@NonNull String id,String mboxId) {
        Bundle args = new Bundle();
        args.putString("ARGUMENT_RECIPE_ID", id);
        args.putString("argument_mbox_id", mboxId);
        // This replaces the whole argument bundle of the instance most recently made by
        // newInstance, which need not be this fragment. Both keys must match the ones loadRecipe
        // reads, or the recipe id is lost.
        RecipeDetailsPageFragment.currentInstance.setArguments(args);
    }

    @Override
    public void hideAddAllButton() {
        showInfoMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.INFO, getString(R.string.label_minorderitemadded_label), null, 4000);
    }

    @Override
    public void showEmptyState() {
        binding.infoMessageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.FAVINFO, getString(R.string.loggedin_wishlist_snackbar_added), null, 3000);
    }

    @Override
    public void onFragmentStopped() {
        super.onFragmentStopped();
        if (tabsAdapter != null) {
            // The reference is kept after release, so showCatalogItem will not build a new adapter
            // when the screen returns.
            tabsAdapter.release();
        }
    }

    @Override
    public void onScreenShown() {
        super.onScreenShown();
        // The status bar colour is set again on every entry path (shown, returned, resumed, set
        // up), so it is restored whichever way the screen comes back.
        setStatusBarColor(R.color.midBlue, false);
        if (presenter != null) {
            presenter.onScreenVisible();
        }
    }

    @Override
    public void onScreenReturned() {
        super.onScreenReturned();
        setStatusBarColor(R.color.midBlue, false);
        if (presenter != null) {
            presenter.onScreenVisible();
        }
    }

    @Override
    public void setFavoriteState(boolean isFavorite) {
        // The icon and label always switch to the bookmarked look. The flag only decides whether
        // the button animates.
        binding.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.bookmarked, null), null, null);
        binding.bookmarkButton.setText(getString(R.string.recipedetail_bookmark_button_on));
        binding.bookmarkButton.setContentDescription(getString(R.string.accessibility_removefavorites_label));
        if (isFavorite) {
            ViewAnimations.scaleIn(binding.bookmarkButton);
        }
    }


    @Override
    public void showAlertMessage(@NonNull String message, @NonNull String url) {
        // The chooser is launched before the loading dialog is dismissed. The result comes back
        // through onShareResult.
        Intent shareIntent = ShareUtils.createShareIntent(getString(R.string.sharing_recipesubject_label), getString(R.string.sharing_recipe_label, message, url));
        Intent shareChooserIntent = Intent.createChooser(shareIntent, getString(R.string.sharing_rdpchooser_label));
        shareLauncher.launch(shareChooserIntent);
        dismissLoadingDialog();
    }


    @Override
    public void hideLoading() {
        binding.writeReviewButton.setVisibility(View.VISIBLE);
        binding.ratingPlaceholder.getRoot().setVisibility(View.GONE);
    }


    @Override
    public void showIngredients(@NonNull List<String> ingredients) {
        binding.ingredientBadges.setVisibility(View.VISIBLE);
        binding.ingredientBadges.setBadges(15, ingredients, R.layout.view_badge_pdp_vertical);
    }

    @Override
    public void setButtonsEnabled(boolean isContentAvailable, boolean shouldShowReviewButton) {
        // The content flag is stored even when the rating view is hidden. The click action is
        // attached only when the view is shown.
        ratingRequested = isContentAvailable;
        binding.ratingView.setVisibility(shouldShowReviewButton ? View.VISIBLE : View.GONE);
        if (shouldShowReviewButton) {
            WindowUtils.setClickAction(binding.ratingView, this::refreshRecipe);
        }
    }


    @Override
    public void showErrorState() {
        DialogHelper.createPrivacySettingsDialog(requireActivity(), this::openPreferenceCenterFromAlert).show();
    }


    @Override
    public void showRecommendedCarousel(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setTitle(getString(R.string.recipedetail_relatedproducts_title));
        binding.specCarousel.setViewModel(carouselViewModel);
        binding.specCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToTop() {
        binding.infoMessageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.FAVINFO, getString(R.string.snackbar_addedmyrecipes_label), null, 4000);
    }

    @Override
    public void showReviewSummary(int rating, String message, int type, String secondMessage) {
        // Only types 4, 3 and 1 do anything. Type 3 fills the template with secondMessage first
        // and message second, and any other type is ignored.
        switch (type) {
            case 4:
                binding.ingredientProductsCarousel.showWishlistMessage(rating, message, secondMessage, true);
                break;
            case 3:
                String wishListMessage = String.format(getString(R.string.guest_wishlist_snackbar_added), secondMessage, message);
                binding.infoMessageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.FAVINFO, wishListMessage, null, 3000);
                break;
            case 1:
                binding.specCarousel.showWishlistMessage(rating, message, secondMessage, true);
                break;
        }

    }

    @Override
    public void showReviewForm() {
        binding.infoMessageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.WARNING, getString(R.string.label_maxstockerror_label), null, 4000);
    }


    @Override
    public void showKitchenEquipment(@NonNull List<String> equipments) {
        binding.equipmentBadges.setVisibility(View.VISIBLE);
        binding.equipmentBadges.setBadges(15, equipments, R.layout.view_badge_pdp_vertical);
    }

    @Override
    public void showShareDialog(@NonNull String videoUrl, String originalVideoUrl) {
        // Nothing starts while the fragment has no activity.
        if (getActivity() != null) {
            // originalVideoUrl must not be null. It is compared case-insensitively, so "youtube"
            // also opens the YouTube player, and every other value opens the generic player.
            if (originalVideoUrl.equalsIgnoreCase("YOUTUBE")) {
                startActivity(YoutubeVideoActivity.newIntent(getActivity(), videoUrl));
            } else {
                startActivity(ProductVideoActivity.newIntent(getActivity(), videoUrl));
            }
        }
    }

    @Override
    protected void setBinding(@NonNull ProductDetailsBinding viewDataBinding) {
        this.binding = viewDataBinding;
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        // Toolbar refresh is routed to the presenter's toolbar action, which is the share icon set
        // in setupViews.
        setToolbarListener(this.new RefreshCallback());
        binding.bookmarkButton.setOnClickListener(this::onBookmarkAction);
        binding.videoButton.setOnClickListener(this::onVideoAction);
        binding.recommendedWineItem.getRoot().setOnClickListener(this::onBasketAction);
        binding.recommendedWineItem.basketButton.setListener(new BasketButton.BasketButtonListener() {
            @Override
            public void onFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onQuantityChanged(boolean remove, int quantity) {
                // The presenter always gets 1 here, whatever quantity the button reports.
                presenter.addRecommendedWineToBasket(remove, 1);
            }

            @Override
            public void onQuantityCommitted(boolean remove, int quantity, boolean shouldShowReviewButton) {
                // The warning is shown before the presenter hears of the committed quantity.
                if (shouldShowReviewButton) {
                    showReviewForm();
                }
                presenter.onBasketQuantityChanged(remove, quantity);
            }
        });
        binding.recommendedWineItem.addToBasketButton.setOnClickListener(this::onBasketAddAction);
        binding.recommendedWineItem.wishlistButton.setOnClickListener(this::onBasketRemoveAction);
        binding.recommendedWineItem.productTitle.setOnClickListener(this::onBasketInfoAction);
        binding.recommendedWineItem.productImage.setOnClickListener(this::onAddClicked);
        setupRelatedProductsCarousel();
        setupRelatedRecipesCarousel();
        setupMboxCarousel();
        setupIngredientCarousel();
        // Taps on the rating placeholder and on the rating view both lead to the same presenter
        // call.
        WindowUtils.setClickAction(binding.ratingPlaceholder.getRoot(), this::refreshRecipeAfterLayout);
        // The underline spans the whole label. The button stays hidden until hideLoading shows it.
        SpannableString spannedTitle = new SpannableString(getString(R.string.label_writeratingreview_button));
        spannedTitle.setSpan(new UnderlineSpan(), 0, spannedTitle.length(), 0);
        binding.writeReviewButton.setText(spannedTitle);
        binding.writeReviewButton.setVisibility(View.GONE);
        binding.writeReviewButton.setOnClickListener(this::onRateClicked);
    }

    @Override
    public void openExternalLink(@NonNull String link, String placementCode, String recipeId) {
        // The link gets a fixed prefix before it is handled, so "abc" becomes "Recipe_abc". The
        // screen tag "RDP" is passed with it.
        handleContentLink(String.format("%s%s", "Recipe_", link), "RDP", null, placementCode, recipeId);

    }

    @Override
    public void showSubscriptionNotice(boolean isSubscribed, String message, String title) {
        // The flag is stored whichever branch runs. Without a subscription the rating-consent
        // dialog opens instead of the write form.
        ratingRequested = isSubscribed;
        if (isSubscribed) {
            navigateTo(WriteRatingFragment.Companion.newInstance(message, title, ContentType.RECIPE, null), "WriteRatingFragment");
        } else {
            DialogHelper.createRatingConsentDialog(requireActivity(), this::openPreferenceCenterFromWriteRating).show();
        }
    }

    @Override
    public void showTabAt(int position) {
        tabsAdapter.selectTab(position);
    }

    @Override
    public void setNotFavoriteState(boolean status) {
        // The icon and label always switch to the unbookmarked look. The flag only decides whether
        // the button animates.
        binding.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.bookmark, null), null, null);
        binding.bookmarkButton.setText(getString(R.string.recipedetail_bookmark_button_off));
        if (status) {
            ViewAnimations.scaleIn(binding.bookmarkButton);
        }
    }

    @Override
    protected void announceHeader() {
        binding.headerImage.setContentDescription(getString(R.string.recipedetail_accessibilityheader_label));
        // The focus announcement is posted 1000 ms later on the root view, after the description
        // has been set.
        binding.getRoot().postDelayed(this::announceHeaderFocus, 1000L);
    }

    @Override
    public void showRelatedCarousel(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setTitle(getString(R.string.recipedetail_relatedrecipes_title));
        binding.reviewCarousel.setViewModel(carouselViewModel);
        binding.reviewCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Pending timed messages are cleared before the base class tears down the fragment.
        binding.infoMessageContainer.clearMessages();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor(R.color.midBlue, false);
    }

    @Override
    public void showLoadingSkeleton() {
        com.microsoft.appcenter.utils.c.a(this::showLoadingState);
    }

    @Override
    protected void loadInitialData() {
        presenter.reloadRecipe();
    }

    @Override
    public void closeScreen() {
        SocialShareTracker.trackShare();
    }

    @Override
    protected void loadRecipe() {
        super.loadRecipe();
        String id = null;
        String mboxId = null;
        if (getArguments() != null) {
            id = getArguments().getString("ARGUMENT_RECIPE_ID");
            mboxId = getArguments().getString("argument_mbox_id");
        }
        // Either id may be null when arguments are missing. The presenter receives them as they
        // are.
        presenter.loadRecipe(id, mboxId);
    }

    @Override
    public void openShoppingList() {
        RecipeTracker.trackShoppingListOpened();
    }

    @Override
    public void openRecipeList() {
        RecipeTracker.trackRecipeListOpened();
    }

    @Override
    public void showProgress() {
        // The login dialog needs an activity. Without one nothing is shown.
        if (getActivity() != null) {
            DialogHelper.createLoginDialog(getActivity(), this::onLoginClicked).show();
        }
    }

    @Override
    public void onSearchResult(String sku, int position, String rule) {
        com.microsoft.appcenter.utils.c.a(this::resetState);

    }

    @Override
    public void onSearchResultWithFlag(String sku, int position, boolean isfav, String ruleId) {
        // Each comma-separated piece is parsed as its own ProductRef JSON, so a piece must be a
        // complete object by itself. An empty sku still splits into one empty piece.
        List<String> productRefStringList = new ArrayList<>(Arrays.asList(sku.split(",")));
        List<ProductRef> productRefs = new ArrayList<>();
        for (String productRefsString : productRefStringList) {
            try {
                productRefs.add(new Gson().fromJson(productRefsString, ProductRef.class));
            } catch (Exception e) {
                onSearchResult(sku, position, ruleId);
                break;
            }
        }
        // The empty-sku check is needed because Gson turns the single empty piece into null rather
        // than throwing, which leaves productRefs non-empty.
        if (!sku.isEmpty() && CollectionUtils.isNotEmpty(productRefs)) {
            ContentTile contentTile = new ContentTile();
            contentTile.setProductRefs(productRefs);
            contentTile.setTitle(getString(R.string.recipedetail_recommendedtargetrecipetitle_label));
            contentTile.setType("RECIPE");
            contentTile.setRuleId(ruleId);
            // The tile is typed "RECIPE" and carries the rule id so the presenter can attribute
            // the recommendations at the given carousel position.
            presenter.onRecommendationsLoaded(contentTile, position);
        } else {
            onSearchResult(sku, position, ruleId);
        }
    }

    @Override
    public void onIngredientAddClicked(int position) {
        presenter.addIngredientToBasket(position);
    }

    @Override
    public void hideProgress() {
        // Dismissing is skipped when the fragment is no longer attached.
        if (isAdded()) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showTags(@NonNull List<String> tags) {
        binding.tagBadges.setVisibility(View.VISIBLE);
        binding.tagBadges.setBadges(15, tags, R.layout.view_badge_pdp_vertical);
    }

    @Override
    public void showCouponNotice(boolean availability, String content, String message) {
        // A visible message with the same id is hidden first, so repeated notices replace each
        // other instead of stacking.
        if (binding.infoMessageContainer.getVisibility() == View.VISIBLE) {
            binding.infoMessageContainer.hideMessage("recipe_message_id", false);
        }
        String messageToBeShown;
        // When available, the template takes content then message. Otherwise a fixed string is
        // shown. Either way it stays for 3000 ms.
        if (availability) {
            messageToBeShown = String.format(getString(R.string.guest_wishlist_snackbar_added), content, message);
        } else {
            messageToBeShown = getString(R.string.loggedin_wishlist_snackbar_added);
        }
        binding.infoMessageContainer.showMessage("recipe_message_id", InfoMessageContainer.MessageStyle.RECIPEINFO, messageToBeShown, null, 3000);
    }

    private void openPreferenceCenterFromAlert() {
        ConsentManager.getInstance(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    private void setupMboxCarousel() {
        // The image carousel reports under the "mbox" key. The related-recipes carousel uses
        // "static" for the same calls.
        binding.imageCarousel.setListener(new DetailsCarousel.CarouselListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.onCarouselPageSelected(position, "mbox");
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.onCarouselItemRemoved(position, "mbox");
            }
        });
    }

    private void setupIngredientCarousel() {
        // Ingredient-product carousel events go to ingredient-specific presenter calls. The extra
        // int is passed on as it is.
        binding.ingredientProductsCarousel.setListener(new DetailsCarousel.CarouselListener() {

            @Override
            public void onItemRemoved(int position) {
                presenter.onIngredientItemRemoved(position);
            }

            @Override
            public void onPageScrolled(int position, boolean shouldShowReviewButton, int dumm) {
                presenter.onIngredientPageScrolled(position, shouldShowReviewButton, dumm);
            }

            @Override
            public void onPageScrollStateChanged(int state, boolean shouldShowReviewButton, int dummy) {
                presenter.onIngredientScrollStateChanged(state, shouldShowReviewButton, dummy);
            }

            @Override
            public void onPageSelected(int position) {
                presenter.onIngredientPageSelected(position);
            }
        });
    }


    private void setupRelatedProductsCarousel() {
        // Related-products carousel events go to the presenter's recommended-item calls, in the
        // same shape as the ingredient carousel.
        binding.specCarousel.setListener(new DetailsCarousel.CarouselListener() {

            @Override
            public void onItemRemoved(int position) {
                presenter.onRecommendedItemRemoved(position);
            }

            @Override
            public void onPageScrolled(int position, boolean shouldShowReviewButton, int dumm) {
                presenter.onRecommendedPageScrolled(position, shouldShowReviewButton, dumm);
            }

            @Override
            public void onPageScrollStateChanged(int state, boolean shouldShowReviewButton, int dummy) {
                presenter.onRecommendedScrollStateChanged(state, shouldShowReviewButton, dummy);
            }

            @Override
            public void onPageSelected(int position) {
                presenter.onRecommendedPageSelected(position);
            }
        });
    }

    private void setupRelatedRecipesCarousel() {
        binding.reviewCarousel.setListener(new DetailsCarousel.CarouselListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.onCarouselPageSelected(position, "static");
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.onCarouselItemRemoved(position, "static");
            }
        });
    }

    private void onLoginClicked() {
        presenter.onLoginConfirmed();
    }

    /**
     * Inner class so it can reach the injected presenter of the enclosing fragment.
     */
    class RefreshCallback extends ToolbarListener {
        @Override
        public void onRefresh() {
            presenter.onToolbarActionClicked();
        }
    }

    private void openPreferenceCenterFromRatings() {
        ConsentManager.getInstance(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    private void openPreferenceCenterFromWriteRating() {
        ConsentManager.getInstance(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    @Override
    public void showPhotoAt(int position, RecommendationType recommendationType) {
        // A null type throws here, because a switch on an enum dereferences it. Types not listed
        // do nothing.
        switch (recommendationType) {
            case PRODUCTINRECIPE:
                binding.ingredientProductsCarousel.showMinOrderNotice(position);
                break;
            case RECOMMENDEDWINE:
                showInfoMessage("rdp_proposition_message", InfoMessageContainer.MessageStyle.INFO, getString(R.string.label_minorderitemadded_label), null, 4000);
                break;
            case RECOMMENDEDPRODUCT:
                binding.specCarousel.showMinOrderNotice(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSnackbar(@NonNull String type, boolean hasProduct, boolean shouldShowSnackbar, String message) {
        if (shouldShowSnackbar) {
            EcommerceTracker.trackAddToWishlist(type, "RDP", hasProduct, message);
        } else {
            RecipeTracker.trackRecipeBookmark(type, "RDP", hasProduct, message);
        }
    }

    @Override
    public void showTitle(String name) {
        ImageUtils.loadImage(binding.headerImage, binding.headerImagePlaceholder, name);
    }

    @Override
    public void showCategoryName(@NonNull String categoryName) {
        navigateTo(ProductDetailsPageFragment.newInstance(categoryName), "ProductDetailsPageFragment");
    }

    @Override
    public void showCatalogItem(@NonNull ProductSummary recipe) {
        binding.setRecipe(recipe);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.recipedetail_ingredients_label));
        titles.add(getString(R.string.recipedetail_method_label));
        // The nutrition tab needs a non-null, non-empty list. An empty list gives only two tabs.
        if (recipe.getNutritionValues() != null && recipe.getNutritionValues().size() > 0) {
            titles.add(getString(R.string.nutrition_tab_label));
        }
        if (tabsAdapter == null) {
            // The adapter is built only on the first call. Titles and lists from later calls are
            // not passed to it, and there are two tabs, or three when nutrition values exist and
            // are non-empty.
            tabsAdapter = new RecipeTabsAdapter(getChildFragmentManager(), titles, recipe.getIngredients(), recipe.getMethodSteps(), recipe.getServings(), recipe.getServingsUnit(), recipe.getNutritionValues());
            tabsAdapter.attachViewPager(binding.tabsViewPager);
            tabsAdapter.attachTabLayout(binding.tabLayout);
        }
        // The rating divider is hidden only when the recipe shows a rating. Otherwise it keeps its
        // current state.
        if (recipe.isShouldDisplayRating()) {
            binding.ratingView.setDividerVisibility(false);
        }
    }

    @Override
    public void showSteps(@NonNull List<String> steps) {
        binding.stepBadges.setVisibility(View.VISIBLE);
        binding.stepBadges.setBadges(15, steps, R.layout.view_badge_pdp_vertical);
    }

    private void refreshRecipe() {
        presenter.onRatingsClicked();
    }

    private void onAddClicked(View view) {
        presenter.onRecommendedWineDetailsClicked();
    }

    private void refreshRecipeAfterLayout() {
        presenter.onRatingsClicked();
    }

    private void onRateClicked(View view) {
        presenter.onWriteReviewClicked();
    }

    @Override
    public void onTileClicked(@NonNull TileViewModel tileViewModel, int position) {
        final CarouselViewModel carouselViewModel = tileViewModel instanceof CarouselViewModel ? (CarouselViewModel) tileViewModel : null;
        hideLoadingState();
        // A tile that is not a carousel, or has no items, just removes the overlay. Loading state
        // is stopped in both cases.
        if (carouselViewModel == null || carouselViewModel.getItems().isEmpty()) {
            binding.overlayView.setVisibility(View.GONE);
        } else {
            // The presenter gets the carousel before it is shown, so page and removal callbacks
            // can resolve against it.
            presenter.setMboxCarousel(carouselViewModel);
            binding.imageCarousel.setViewModel(carouselViewModel);
            binding.imageCarousel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onIngredientAmountChanged(int position, String carouselType) {
        // Highlighting waits 500 ms on the main looper, whichever thread called this.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            highlightCarouselItem(carouselType, position);
        }, 500L);
    }

    @Override
    public void showIngredientAmount(int ingredient) {
        binding.ingredientProductsCarousel.highlightItem(ingredient, true);
    }

    @Override
    public void highlightRecommendedProduct(int position) {
        binding.specCarousel.highlightItem(position, true);
    }

    /**
     * "mbox" and "static_product" pick their carousels. Any other value, including null, falls
     * through to the related-recipes carousel. The constant-first equals keeps null from throwing.
     */
    private void highlightCarouselItem(String ruleId, int index) {
        if ("mbox".equals(ruleId)) {
            binding.imageCarousel.highlightItem(index, true);
        } else if ("static_product".equals(ruleId)) {
            binding.specCarousel.highlightItem(index, true);
        } else {
            binding.reviewCarousel.highlightItem(index, true);
        }
    }


    private void onBookmarkAction(View view) {
        presenter.onBookmarkClicked();
    }

    private void onVideoAction(View view) {
        presenter.onVideoClicked();
    }

    private void onBasketAction(View view) {
        presenter.onRecommendedWineClicked();
    }

    private void onBasketAddAction(View view) {
        // The add button always sends true and 6 to the presenter.
        presenter.addRecommendedWineToBasket(true, 6);
    }

    private void onBasketRemoveAction(View view) {
        presenter.onRecommendedWineWishlistClicked();
    }

    private void onBasketInfoAction(View view) {
        presenter.onRecommendedWineDetailsClicked();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setStatusBarColor(R.color.midBlue, false);
        setToolbarViewModel(ButtonViewModel.builder()
                .backgroundColor(R.color.midBlue)
                .leftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .rightIcon(R.drawable.icon_24x24_share_ios, getString(R.string.accessibility_recipeshare_button))
                .build());
        setErrorViewModel(AlertBanner.builder()
                .title(getString(R.string.servererror_title_label))
                .description(getString(R.string.servererror_description_label))
                .buttonText(getString(R.string.servererror_tryagain_button))
                .build());
        binding.videoButton.setText(getString(R.string.recipedetail_video_button));
        binding.totalTimeLabel.setText(getString(R.string.recipedetail_totaltime_label));
        binding.servesLabel.setText(getString(R.string.recipedetail_serves_label));
        binding.recommendedWineLabel.setText(getString(R.string.recipedetail_recommendedwine_label));
        binding.preparationLabel.setText(getString(R.string.recipedetail_preparation_label));
        binding.cookingLabel.setText(getString(R.string.recipedetail_cooking_label));
        // The view is attached last, after the toolbar, error banner and labels exist, so the
        // presenter can call back into a prepared screen.
        presenter.attachView(this);
    }

    @Override
    public void showTopCarousel(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setTitle(getString(R.string.recipedetail_ingredientproducts_title));
        binding.ingredientProductsCarousel.setViewModel(carouselViewModel);
        binding.ingredientProductsCarousel.setVisibility(View.VISIBLE);
    }


    /**
     * This must mirror hideLoadingState item for item. Both shimmer layouts hold five items, and
     * each must be started here and stopped there.
     */
    private void showLoadingState() {
        binding.imageCarousel.setVisibility(View.GONE);
        binding.overlayView.setVisibility(View.VISIBLE);
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.loadingShimmer.startShimmer();
        binding.firstShimmerLayout.shimmerItemOne.startShimmer();
        binding.firstShimmerLayout.shimmerItemTwo.startShimmer();
        binding.firstShimmerLayout.shimmerItemThree.startShimmer();
        binding.firstShimmerLayout.shimmerItemFour.startShimmer();
        binding.firstShimmerLayout.shimmerItemFive.startShimmer();
        binding.secondShimmerLayout.shimmerItemOne.startShimmer();
        binding.secondShimmerLayout.shimmerItemTwo.startShimmer();
        binding.secondShimmerLayout.shimmerItemThree.startShimmer();
        binding.secondShimmerLayout.shimmerItemFour.startShimmer();
        binding.secondShimmerLayout.shimmerItemFive.startShimmer();
    }

    /**
     * Besides stopping the shimmers, this also hides the overlay and the image carousel, which
     * hideLoadingState leaves as they are.
     */
    private void resetState() {
        hideLoadingState();
        binding.overlayView.setVisibility(View.GONE);
        binding.imageCarousel.setVisibility(View.GONE);
    }

    /**
     * Only the header and shimmers are reset here. The overlay and carousel visibility are left to
     * the caller.
     */
    public void hideLoadingState() {
        binding.headerLayout.setVisibility(View.GONE);
        binding.loadingShimmer.stopShimmer();
        binding.firstShimmerLayout.shimmerItemOne.stopShimmer();
        binding.firstShimmerLayout.shimmerItemTwo.stopShimmer();
        binding.firstShimmerLayout.shimmerItemThree.stopShimmer();
        binding.firstShimmerLayout.shimmerItemFour.stopShimmer();
        binding.firstShimmerLayout.shimmerItemFive.stopShimmer();
        binding.secondShimmerLayout.shimmerItemOne.stopShimmer();
        binding.secondShimmerLayout.shimmerItemTwo.stopShimmer();
        binding.secondShimmerLayout.shimmerItemThree.stopShimmer();
        binding.secondShimmerLayout.shimmerItemFour.stopShimmer();
        binding.secondShimmerLayout.shimmerItemFive.stopShimmer();

    }

    /**
     * Each call replaces currentInstance, so the fragment that setArgumentsWithMbox targets is
     * always the one created last.
     */
    public static RecipeDetailsPageFragment newInstance(@NonNull String recipeId) {
        currentInstance = new RecipeDetailsPageFragment();
        Bundle args = new Bundle();
        args.putString("ARGUMENT_RECIPE_ID", recipeId);
        currentInstance.setArguments(args);
        return currentInstance;
    }

    @Override
    public void showRatingDetails(boolean availability, String reviewCount, String recipeTitle, double rating, int ratingCount) {
        // The flag is stored before any branch, and the ratings SDK is initialised lazily, even
        // when only the consent dialog is shown.
        ratingRequested = availability;
        if (!BazaarVoiceInitializer.getInstance().isInitialized()) {
            BazaarVoiceInitializer.getInstance().initialize(requireActivity());
        }
        if (availability) {
            startActivity(RatingsActivity.newIntent(requireContext(), reviewCount, recipeTitle, ContentType.RECIPE, rating, ratingCount));
            if (getActivity() != null) {
                // The transition override must follow startActivity directly to apply to this
                // launch. It is skipped when the fragment is already detached.
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        } else {
            DialogHelper.createRatingConsentDialog(requireActivity(), this::openPreferenceCenterFromRatings).show();
        }
    }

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
    public void onRatingChanged() {
        presenter.refreshRating();
    }
}
