/*
 * Acts as the view of an MVP product details screen. The injected presenter loads a product from
 * the id in the fragment arguments, then calls the many view methods here. Those methods set bound
 * strings and visibility, fill adapters, show timed messages, open child fragments and activities,
 * and send analytics. User input flows back the other way: the click, toggle, spinner, carousel
 * and basket-button listeners wired in bindListeners forward to presenter methods. Views must be
 * bound (setBinding, then onViewsBound, which also creates sectionAdapter) before presenter
 * callbacks reach them. loadData, onRefresh and refresh all call readArguments, which re-reads the
 * arguments and reloads the product.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductRef;
import de.lorbevik.business.android.aldi_at_ahead.databinding.ProductDetailsBinding2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.SpinnerItemSelectionListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.EcommerceTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.MediaAnalytics;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.RecipeTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.ReminderTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.StoreTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.interactors.SearchResultCallback;
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.models.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.asset_types.AssetType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.genericinfo.GenericInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.AdditionalServicesAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.AssetListAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.BadgeAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.ProductImagePagerAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.VariantAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.VariantOptionAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.ProductIngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsNoDropshipFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write.WriteRatingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SearchContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.ProductInBasketViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductDetailsViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.KeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeProduct;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserLauncher;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConsentManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelResources;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.bazaarvoice.BazaarVoiceInitializer;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailsPageFragment extends ProductDetailsHiltFragment<ProductDetailsBinding2> implements ProductDetailsView,
        AdditionalServicesAdapter.AdditionalServiceListener, VariantAdapter.VariantListener, AssetListAdapter.AssetClickListener,
        ProductDetailsRenderer, Refreshable, SearchResultCallback {

    /**
     * Bundle key for the product code; newInstance and storeArguments write it and readArguments
     * reads it.
     */
    private static final String ARGUMENT_PRODUCT_ID = "argument_product_id";
    /**
     * Bundle key for the mbox id, written only by storeArguments; for a fragment made by
     * newInstance alone, Bundle.getString returns null for it in readArguments.
     */
    private static final String ARGUMENT_MBOX_ID = "argument_mbox_id";
    /**
     * Spinner adapters rebuilt on each call: showSizes puts variantAdapter on binding.spinner,
     * showExtras puts secondaryVariantAdapter on binding.variantSpinner.
     */
    VariantOptionAdapter variantAdapter, secondaryVariantAdapter;
    /**
     * Message key that navigateBack passes to the message container; the other messages here use
     * "pdp_proposition_message".
     */
    private final String moqErrorKey = "BASKETPDPMOQ_ERROR_KEY";
    /**
     * Static reference to the fragment most recently made by newInstance; storeArguments writes
     * arguments through it rather than through this, and onDestroy clears it only if it still
     * points at the fragment being destroyed.
     */
    private static ProductDetailsPageFragment instance;
    @NonNull
    private final ProductImagePagerAdapter imageAdapter;
    @NonNull
    private ProductDetailsBinding2 binding;
    @Inject
    ProductDetailsPresenter presenter;
    @NonNull
    private final AdditionalServicesAdapter additionalServicesAdapter;
    @NonNull
    private final AssetListAdapter recommendedAdapter;
    /**
     * Backs categoryList, laid out four columns wide in onViewsBound; showBadges replaces its
     * contents.
     */
    private final BadgeAdapter gridAdapter;
    /**
     * productId and mboxId are read together by readArguments and passed together to
     * presenter.loadProductById.
     */
    private String productId;
    private String mboxId;

    /**
     * URLs behind the current pager pages. showTags replaces them, showQuantity uses the size to
     * bound the dot index, and the page listener looks up the selected page's URL here.
     */
    private final List<String> imageUrls;
    /**
     * Created in onViewsBound, so showBasketItems and setPosition need views bound first;
     * setScrollPosition alone checks it for null.
     */
    private VariantAdapter sectionAdapter;
    /**
     * First URL of the last showTags call, or empty; onNotifyClick passes it to
     * presenter.onStoreSelected.
     */
    private String firstImageUrl;
    /**
     * Holds the last changed flag given to showPricing, showWriteRating or setSwitches.
     */
    private boolean hasRating;
    /**
     * The 360° image set of the product on show; the 360 button opens it.
     */
    private List<String> threeSixtyImages = new ArrayList<>();

    /**
     * Registered in onCreate, which meets the framework rule that result launchers be registered
     * before the fragment is started; showNotice launches the share chooser with it and
     * handleShareResult receives the outcome.
     */
    private ActivityResultLauncher<Intent> shareLauncher;

    /**
     * The adapters and the URL list are final, so they persist across view recreation. productId
     * starts null and mboxId "" until readArguments replaces them.
     */
    public ProductDetailsPageFragment() {
        this.productId = null;
        this.mboxId = "";
        this.imageAdapter = new ProductImagePagerAdapter(this);
        this.additionalServicesAdapter = new AdditionalServicesAdapter(this);
        this.gridAdapter = new BadgeAdapter();
        this.recommendedAdapter = new AssetListAdapter(this);
        this.imageUrls = new ArrayList<>();
        this.firstImageUrl = "";
    }

    /**
     * Stores only the product code; it also repoints the static instance, so a storeArguments call
     * after this writes into the new fragment.
     */
    public static ProductDetailsPageFragment newInstance(@NonNull String productId) {
        instance = new ProductDetailsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_PRODUCT_ID, productId);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * The cases are tried in order and at most one divider is hidden. A product with ratings hides
     * only the ratings row divider, and any related products end the method before the later
     * cases. For example, with no rating, no related products and special-buy availability shown,
     * only separatorThree loses its divider. The nutrition and separatorFive cases also read view
     * visibility that earlier show calls set.
     */
    private void updateDividers(@NonNull ProductDetailsViewModel productInfo) {

        if (productInfo.isShouldDisplayRating()) {
            binding.ratingsRow.setDividerVisibility(false);
        } else if (productInfo.getRelatedProducts().size() > 0) {
            return;
        } else if (productInfo.shouldShowSpecialBuyAvailability()) {
            binding.separatorThree.setDividerVisibility(false);
        } else if (productInfo.getSubtitle().length() > 0) {
            binding.tileInclude.setDividerVisibility(false);
        } else if (productInfo.isSponsored2()) {
            binding.separatorFour.setDividerVisibility(false);
        } else if (CollectionUtils.isNotEmpty(productInfo.getOptions()) &&
                binding.nutritionInfoRow.getVisibility() == View.VISIBLE) {
            binding.nutritionInfoRow.setDividerVisibility(false);
        } else if (productInfo.isLimitedStock() &&
                binding.separatorFive.getVisibility() == View.VISIBLE) {
            binding.separatorFive.setDividerVisibility(false);
        } else if (productInfo.isSponsored2()) {
            binding.separatorSix.setDividerVisibility(false);
        }
    }

    @Override
    public void showCatalogItem(@NonNull ProductDetailsViewModel productInfo) {

        binding.setProductViewModel(productInfo);
        // Takes the view model's category paths as the 360° set, replacing the previous list on
        // every bind.
        threeSixtyImages = productInfo.getCategoryPaths();
        // These setters feed the layout's bound variables, while the setText calls below write
        // directly to views; all of them re-read string resources on each bind.
        binding.setSubtitle(getString(R.string.productdetail_ratingsreviews_label));
        binding.setPrice(getString(R.string.delivery_returns_button));
        binding.setUnitPrice(getString(R.string.productdetail_productdescriptiontitle_label));
        binding.setLabel(getString(R.string.productdetail_ingredients_title_label));
        binding.setBadge(getString(R.string.productdetail_redeemorder_label));
        binding.setPriceText(getString(R.string.productdetail_productwarrantytitle_label));
        binding.alcoholAdvertisementText.setText(getString(R.string.productdetail_alcoholadvertisement_label));
        binding.specialBuyOne.setText(getString(R.string.productdetail_baskettitle_label));
        binding.discontinuedLabel.setText(getString(R.string.productdetail_discontinued_label));
        binding.imageUrl.setText(getString(R.string.productdetail_360_button));
        binding.itemInBasketLabel.setText(getString(R.string.productdetail_iteminbasket_label));
        binding.servicesTitle.setText(getString(R.string.productdetail_productadditionalservices_label));
        binding.reminderCommentText.setText(getString(R.string.productdetail_remindercomment_label));
        binding.videoButton.setText(getString(R.string.productdetail_video_button));
        binding.notifyInclude.notifyTitle.setText(getString(R.string.productdetail_from_label));
        binding.setButtonText(getString(R.string.productdetail_checkstoreavailability_button));

        // Runs after the view model is bound because two of its cases read current view
        // visibility.
        updateDividers(productInfo);

        // The legal link is shown only when the add button is on and at least one variant code
        // exists; the null check must come before isNotEmpty.
        if (productInfo.isShowAddButton() &&
                productInfo.getVariantCodes() != null &&
                CollectionUtils.isNotEmpty(productInfo.getVariantCodes())) {
            binding.legalText.setVisibility(View.VISIBLE);
        } else {
            binding.legalText.setVisibility(View.GONE);
        }

        // A resource id of 0 means no energy label drawable, so the image is hidden instead of
        // being given resource 0.
        int id = EnergyLabelResources.getEnergyLabelDrawable(productInfo.getEnergyRating(), productInfo.isEnergyClassLegacy());
        if (id == 0) {
            binding.energyLabelImage.setVisibility(View.GONE);
        } else {
            binding.energyLabelImage.setVisibility(View.VISIBLE);
            binding.energyLabelImage.setImageResource(id);
        }
        // Can only turn the availability notes on; false leaves their current visibility as it is.
        setSwitchesForProduct(productInfo.shouldShowSpecialBuyAvailability(), productInfo.shouldShowDropShipAvailability());
        // Both notes join a marker string and its note with the add_two_string_values format. For
        // the drop-ship note, superscriptRange is applied over the range 0 to 1 at the front,
        // where the dropship superscript string is placed.
        binding.linkInclude.titleText.setText(String.format(getString(R.string.add_two_string_values), getString(R.string.price_asterisk),
                getString(R.string.availability_note)));
        binding.cardInclude.label.setText(TextFormatUtils.superscriptRange(String
                .format(getString(R.string.add_two_string_values),
                        getString(R.string.dropship_superscript),
                        getString(R.string.dropship_availability_note)), 0, 1));

        // getEnergyRatingSheetLink must not return null here, because isEmpty is called on it
        // directly.
        if (!productInfo.getEnergyRatingSheetLink().isEmpty()) {
            binding.ratingLabel.setVisibility(View.VISIBLE);
        } else {
            binding.ratingLabel.setVisibility(View.GONE);
        }

        // The crate deposit text needs both a price info and a category; without them nameLabel
        // keeps its previous text.
        MabeProduct product = productInfo.getPriceInfo();
        if (product != null) {
            if (product.getCategory() != null) {
                binding.nameLabel.setText(String.format(getString(R.string.price_cratedeposit_label), product.getCategory().getDepositAmount(),
                        product.getCategory().getDepositText(), product.getUnit()));
            }
        }

        // Called even when product is null, because showProductSummary does its own null check.
        showProductSummary(product);

    }

    @Override
    public void showProductSummary(MabeProduct mabeProduct) {

        // Binds the was-price block from the product's status, title and note; a null product
        // leaves those views unchanged.
        if (null != mabeProduct) {
            TextFormatUtils.bindWasPrice(requireActivity(), mabeProduct.getStatus(), binding.notifyInclude.notifyIcon,
                    binding.notifyInclude.notifyText, mabeProduct.getTitle(), binding.counterLabel, mabeProduct.getNote());
        }
    }

    @Override
    public void setSwitchesForProduct(boolean showSpecialBuyAvailability, boolean showDropShipAvailability) {
        if (showSpecialBuyAvailability) {
            binding.linkInclude.getRoot().setVisibility(View.VISIBLE);
        }
        if (showDropShipAvailability) {
            binding.cardInclude.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateQuantityRange(int min, int max) {
        // The same bold text goes to both stockLabel and priceLabel. The bold span covers
        // everything up to and including the first "/": for a formatted text "1/10 pcs", tokens[0]
        // is "1", so actual is 2 and "1/" is bold. The formatted label must contain a "/";
        // otherwise actual is length plus 1, which lies past the text, and setSpan throws.
        String pieces = String.format(getString(R.string.productdetail_basketquantity_label),
                String.valueOf(min), String.valueOf(max));
        SpannableStringBuilder boldBuilder = new SpannableStringBuilder(pieces);
        String[] tokens = pieces.split("/");
        int actual = tokens[0].length() + 1;
        boldBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, actual, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.stockLabel.setText(boldBuilder);
        binding.priceLabel.setText(boldBuilder);
    }

    @Override
    public void showImages(List<String> list, int position) {
        // Opens the full-screen image list at the given start position.
        startActivity(ImageListViewerActivity.createIntent(requireActivity(), list, position));
    }

    @Override
    public void showDeliveryReturns(String content) {
        // Shown under the tag "PD_TAG" through the base class's showFragmentOnce.
        showFragmentOnce(DeliveryReturnsNoDropshipFragment.newInstance(content), "PD_TAG", false);
    }

    @Override
    public void showProductInfo(@NonNull String productCode, String title, String brand, String price) {
        // Page tracking always uses the "PDP" page type, together with code, title, brand and
        // price.
        trackPageWithDetails(productCode, "PDP", title, brand, price);
    }

    @Override
    public void showQuantity(int current) {
        // Moves the dot indicator only for an index inside 0..size-1. With an empty URL list the
        // upper bound is -1, so nothing moves.
        if (current >= 0 && current <= imageUrls.size() - 1) {
            binding.dotIndicator.setCurrentPosition(current);
        }
    }

    @Override
    public void showSubtitle(@NonNull String contents) {
        // Compact HTML mode parses the subtitle, and LinkMovementMethod lets the user tap links in
        // the parsed text.
        Spanned spanned = HtmlCompat.fromHtml(contents, HtmlCompat.FROM_HTML_MODE_COMPACT);
        binding.subtitleText.setText(spanned);
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showStockMessage(int position, String mode) {
        // "static" targets relatedCarousel and any other mode targets the mbox carousel; these are
        // the same strings the carousel listeners pass to the presenter.
        if ("static".equals(mode)) {
            binding.relatedCarousel.setItemExpanded(position, true);
        } else {
            binding.carousel.setItemExpanded(position, true);
        }
    }

    @Override
    public void showEmptyState() {
        // Unlike the other messages, this one goes to infoContainer; it shows the max-stock
        // warning for 4000 ms.
        binding.infoContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageStyle.WARNING,
                getString(R.string.label_maxstockerror_label), null, 4000);
    }

    private void refreshPresenter() {
        // Runs one second after the click from a Handler post that is never cancelled, so isAdded
        // stops the presenter call if the fragment has been detached in the meantime.
        if (isAdded()) {
            presenter.onSaveClicked();
        }
    }

    private void scheduleRefresh() {
        // Save button handler. It calls onSessionRefresh immediately, then calls
        // presenter.onSaveClicked 1000 ms later on the main thread.
        onSessionRefresh();
        new Handler(Looper.getMainLooper()).postDelayed(this::refreshPresenter, 1000);
    }

    @Override
    public void showMaxStockWarning() {
        // Same key, style and 4000 ms duration as showEmptyState, but shown in messageContainer.
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageStyle.WARNING,
                getString(R.string.label_maxstockerror_label), null, 4000);
    }

    @Override
    public void showAssetType(@NonNull String asset, @NonNull AssetType assetType, @NonNull String title) {
        // Dispatches by asset type: images go to the single image viewer, PDFs to the PDF viewer
        // with the title, MP4 video to the video player, and DAM mimetype to a browser custom tab.
        // Types without a case do nothing.
        switch (assetType) {
            case IMAGE_TIFF:
            case IMAGE_PNG:
            case IMAGE_JPEG:
                startActivity(ImageViewerActivity.createIntent(requireActivity(), asset));
                break;
            case APPLICATION_PDF:
                startActivity(PdfViewerActivity.createIntent(requireActivity(), asset, title));
                break;
            case VIDEO_MP4:
                startActivity(ProductVideoActivity.createIntent(requireActivity(), asset));
                break;
            case DAM_MIMETYPE:
                BrowserLauncher.openInCustomTab(requireActivity(), asset);
                break;
        }
    }

    @Override
    public void showCode(@NonNull String asset) {
        // Skipped when the fragment has no context.
        if (getContext() != null) {
            startActivity(ImageViewerActivity.createIntent(requireActivity(), asset));
        }
    }

    /**
     * This method, openPreferenceCenter and onPreferenceCenterClick each open the consent SDK's
     * preference center; they are the callbacks given to the dialogs in showPricing,
     * showWriteRating and showConsentDialog.
     */
    private void showPreferenceCenter() {
        ConsentManager.getSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    private void openPreferenceCenter() {
        ConsentManager.getSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    private void onPreferenceCenterClick() {
        ConsentManager.getSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    @Override
    public void showPreferenceDialogError() {
        // Alert built from the play-services-missing strings, with a dismiss button and a null
        // last argument.
        DialogHelper.showAlertDialog(requireActivity(), getString(R.string.playservicesmissing_title_label),
                getString(R.string.playservicesmissing_description_label), getString(R.string.alert_dismiss_button), null);
    }

    @Override
    public void showAdditionalServices(boolean mabeGuide, boolean isCompositionAvailable,
                                       List<KeyValue> productDescriptions) {

        // The nutrition row shows only when mabeGuide is set and descriptions exist. Without
        // composition data it reads "nutrition and general info"; with it, "general info".
        if (mabeGuide && CollectionUtils.isNotEmpty(productDescriptions)) {
            binding.nutritionInfoRow.setVisibility(View.VISIBLE);
            if (!isCompositionAvailable) {
                binding.setDescription(getString(R.string.productdetail_nutrition_and_general_info_label));
            } else {
                binding.setDescription(getString(R.string.productdetail_general_info_label));
            }
        } else {
            binding.nutritionInfoRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void openProductDetails(@NonNull String productCode, String brandName) {
        // Pushes a new details fragment, then storeArguments replaces that new fragment's
        // arguments (newInstance has just made it the static instance) with the code plus
        // brandName as mbox id. The order matters: reversed, the arguments would land on the
        // previous instance.
        showFragmentOnce(ProductDetailsPageFragment.newInstance(productCode), "ProductDetailsPageFragment", false);
        storeArguments(productCode, brandName);
    }

    /**
     * Writes to the static instance, not to this fragment; instance must be non-null, which fails
     * after onDestroy has cleared it.
     */
    public void storeArguments(@NonNull String productCode, @NonNull String brandName) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_PRODUCT_ID, productCode);
        bundle.putString(ARGUMENT_MBOX_ID, brandName);
        instance.setArguments(bundle);
    }

    @Override
    public void showBundles(@NonNull List<MediaAsset> assets, boolean hasSavings) {
        // With no assets the list is hidden and the adapter keeps its old assets.
        if (CollectionUtils.isNotEmpty(assets)) {
            binding.thumbnailList.setVisibility(View.VISIBLE);
            recommendedAdapter.setAssets(assets, hasSavings);
        } else {
            binding.thumbnailList.setVisibility(View.GONE);
        }
    }

    private void showMaxOrderDialog() {
        // Opened from maxOrderInfoButton; the null last argument gives the OK button no extra
        // action.
        DialogHelper.showAlertDialog(requireActivity(), getString(R.string.maxorderquantity_title_label),
                getString(R.string.maxorderquantity_description_label), getString(R.string.label_okbutton), null);
    }

    @Override
    public void onRemove(int index) {
        // Forwards the tapped row index to presenter.onMabeItemClicked.
        presenter.onMabeItemClicked(index);
    }

    private void onVideoClick() {
        presenter.onVideoClicked();
    }

    private void onImageClick() {
        // Opens whatever 360° list the last showCatalogItem stored.
        showThreeSixtyImages(threeSixtyImages);
    }

    private void onInfoClick() {
        presenter.onAddDetailClicked();
    }

    private void onReviewClick() {
        // The review tile and the ratings row, in onRatingsClick, both go to
        // presenter.onReviewsClicked.
        presenter.onReviewsClicked();
    }

    private void onRatingsClick() {
        presenter.onReviewsClicked();
    }

    @Override
    public void showServiceLists(@NonNull List<String> basicList, @NonNull List<String> promotionalList, @NonNull List<String> orderList) {

        // Promotional badges go to footerContainer, while basic and order badges share one grid
        // list. When both are present, showBadges runs twice: first with the basic list, then with
        // basic plus order. For example, basic ["a"] and order ["b"] leave the grid at ["a","b"].
        ArrayList<String> propertiesList = new ArrayList<>();

        if (promotionalList.size() > 0) {
            binding.tagRow.setVisibility(View.VISIBLE);
            binding.footerContainer.setVisibility(View.VISIBLE);
            binding.tagDivider.setVisibility(View.VISIBLE);
            binding.footerContainer.setBadges(16, promotionalList, R.layout.view_badge_pdp_type_six);
        }

        if (basicList.size() > 0) {
            propertiesList.addAll(basicList);
            showBadges(propertiesList);
        }

        if (orderList.size() > 0) {
            propertiesList.addAll(orderList);
            showBadges(propertiesList);
        }
    }

    private void showBadges(ArrayList<String> badges) {
        // Only makes the tag row, grid and divider visible; nothing here hides them again.
        binding.tagRow.setVisibility(View.VISIBLE);
        binding.categoryList.setVisibility(View.VISIBLE);
        gridAdapter.setBadges(badges);
        binding.tagDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDescriptionFragment(@NonNull String contents, @NonNull String title,
                                        @NonNull List<KeyValue> mabeItems,
                                        @NonNull List<String> contentList, @NonNull List<String> descriptionList, @NonNull boolean mabeGuides) {
        // Opened under "PRODUCT_DESCRIPTION_TAG" with all of its content lists.
        showFragmentOnce(ProductDescriptionFragment.newInstance(contents, title, mabeItems, contentList, descriptionList, mabeGuides),
                "PRODUCT_DESCRIPTION_TAG", false);
    }

    private int getWishlistIcon(boolean isBusy, boolean isSelected) {
        // The busy flag takes precedence over selection. setFavoriteState passes the product's
        // discontinued state as busy, so a discontinued product always gets the disabled heart.
        if (isBusy) {
            return R.drawable.ic_heart_disabled;
        }
        return isSelected ? R.drawable.saved : R.drawable.save;
    }

    private void onDeliveryClick() {
        // The remaining small handlers each forward one click to the presenter; which view
        // triggers which handler is set in setupListeners.
        presenter.showSpecialBuyState();
    }

    private void onServiceClick() {
        presenter.onSettingsClicked();
    }

    private void onEnableStoreClick() {
        presenter.onGalleryClicked(true);
    }

    @Override
    public void showStep(int max) {
        // Ends the variant loading state. A max of 0 picks the one-variant text and any other
        // value picks the two-variants text.
        binding.statusText.progressView.setVisibility(View.GONE);
        binding.variantCountLabel.setVisibility(View.VISIBLE);
        binding.variantCountLabel.setText(max == 0 ? getString(R.string.productdetail_onevariant_label) :
                getString(R.string.productdetail_twovariants_label));
    }

    @Override
    public void setVariantProgressVisible(boolean visible) {
        // Always hides the count label; showStep makes it visible again.
        binding.statusText.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.variantCountLabel.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        // Info-style message with the min-order-item-added text, shown for 4000 ms.
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageStyle.INFO,
                getString(R.string.label_minorderitemadded_label), null, 4000);
    }

    @Override
    public void showCaseConditionMessage(int caseSize) {
        // The case size fills the placeholder of the second line, under the "added" headline.
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageStyle.INFO,
                getString(R.string.productlist_added_label),
                getString(R.string.productlist_addcasecondition_label, Integer.valueOf(caseSize)), 4000);
    }

    @Override
    public void showDescription(String data) {
        // Opens the energy data sheet as a PDF titled with the data-sheet label; skipped when
        // there is no activity.
        if (getActivity() != null) {
            startActivity(PdfViewerActivity.createIntent(getActivity(), data, getString(R.string.productdetail_energylabeldatasheet_label)));
        }
    }

    @Override
    public void showStatusLabel(boolean visible, boolean highlighted, int textRes) {
        // visible with textRes 0 hides the label again, yet still sets its background. For
        // example, (true, true, 0) leaves it hidden with the blue background.
        if (visible) {
            binding.unitLabel.setVisibility(View.VISIBLE);
            if (textRes == 0) {
                binding.unitLabel.setVisibility(View.GONE);
            } else {
                binding.unitLabel.setText(getString(textRes));
            }
            if (highlighted) {
                binding.unitLabel.setBackgroundResource(R.drawable.bg_pdp_label_blue);
            } else {
                binding.unitLabel.setBackgroundResource(R.drawable.bg_pdp_label_grey);
            }
        } else {
            binding.unitLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCountLabel(boolean visible, int textRes) {
        // Text and divider always change visibility together. When visible, textRes must be a
        // valid string id, because getString(0) throws Resources.NotFoundException.
        if (visible) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.countDivider.setVisibility(View.VISIBLE);
            binding.countText.setText(getString(textRes));
        } else {
            binding.countText.setVisibility(View.GONE);
            binding.countDivider.setVisibility(View.GONE);
        }
    }

    private void onWriteRatingClicked(View v) {
        // Click on the underlined footnote that showOffline reveals.
        presenter.onWriteReviewClicked();
    }

    public void setupFindStoreButtons() {
        // If CountryCode.COUNTRY_DE.get() equals "de", both the secondary action and the
        // find-store text get the regional-product label; otherwise only the find-store text
        // changes. setupButtons repeats the same branch, so running both gives the same result.
        if ("de".equals(CountryCode.COUNTRY_DE.get())) {
            binding.secondaryAction.setText(getString(R.string.productdetail_findregionalproduct_button));
            binding.setFindStoreText(getString(R.string.productdetail_findregionalproduct_button));
        } else {
            binding.setFindStoreText(getString(R.string.productdetail_findstore_button));
        }
        binding.setTitle(getString(R.string.productdetail_addbasket_button));
    }

    private void onBasketMaxClicked(final View view) {
        // The clicked view is ignored; the max-order dialog always shows.
        showMaxOrderDialog();
    }

    @Override
    public void setMinMax(@NonNull int min, @NonNull int max) {
        // discountLabel shows the minimum text and oldPriceLabel the maximum text. A minimum of 1
        // or less and a maximum of 1 or less or Integer.MAX_VALUE produce empty text, which hides
        // that label. Examples: (3, 10) shows both labels and no divider; (3, MAX_VALUE) shows
        // only discountLabel plus rightDivider; (1, 10) shows only oldPriceLabel plus leftDivider.
        String minMaxValue = "";
        String maxMaxValue = "";

        if (min > 1) {
            minMaxValue = String.format(getString(R.string.minorderquantity_label), min);
        }
        if (max > 1 && max < Integer.MAX_VALUE) {
            maxMaxValue = String.format(getString(R.string.maxorderquantity_label), max);
        }
        binding.discountLabel.setText(minMaxValue);
        binding.oldPriceLabel.setText(maxMaxValue);

        if (!TextUtils.isEmpty(minMaxValue)) {
            binding.discountLabel.setVisibility(View.VISIBLE);
        } else {
            binding.discountLabel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(maxMaxValue)) {
            binding.oldPriceLabel.setVisibility(View.VISIBLE);
        } else {
            binding.oldPriceLabel.setVisibility(View.GONE);
        }

        // Both dividers are reset first, and the checks below read the visibility just set, so
        // these steps must stay in this order.
        binding.rightDivider.setVisibility(View.GONE);
        binding.leftDivider.setVisibility(View.GONE);

        if (binding.discountLabel.getVisibility() == View.VISIBLE &&
                binding.oldPriceLabel.getVisibility() == View.GONE) {
            binding.rightDivider.setVisibility(View.VISIBLE);
        }
        if (binding.discountLabel.getVisibility() == View.GONE &&
                binding.oldPriceLabel.getVisibility() == View.VISIBLE) {
            binding.leftDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSuccess() {
        // Favourite-style message confirming the wishlist add, shown for 4000 ms.
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageStyle.FAVINFO,
                getString(R.string.loggedin_wishlist_snackbar_added), null, 4000);
    }

    /**
     * Empty OK callback for the dialog in showLink.
     */
    private static void noOp() {
    }

    private void onShareClick() {
        // Share button. The presenter decides what to share and comes back through showNotice.
        presenter.onMoreClicked();
    }

    private void scrollToLegalText() {
        // Scrolls so the top of basketSection reaches the top of the scroll view; onOpenRefresh
        // posts it to the main looper instead of calling it directly.
        binding.scrollContainer.smoothScrollTo(0, binding.basketSection.getTop());
    }

    private void onDisableStoreClick() {
        presenter.onGalleryClicked(false);
    }

    @Override
    public void navigateBack() {
        // Shows the minimum-order update warning under moqErrorKey and does no navigation itself.
        binding.messageContainer.showMessage(moqErrorKey, InfoMessageContainer.MessageStyle.WARNING,
                getString(R.string.snackbar_moq_updatebasket_label), null, 4000);
    }

    @Override
    public void showPricing(boolean changed, @NonNull String code, String name, double price, int count) {
        // Initialises the ratings SDK on first use, before any ratings screen can open. When
        // changed is true it opens the ratings activity with a slide transition; otherwise it
        // shows the consent preference dialog.
        hasRating = changed;

        if (!BazaarVoiceInitializer.getInstance().isInitialized()) {
            BazaarVoiceInitializer.getInstance().initialize(requireActivity());
        }
        if (changed) {
            startActivity(RatingsActivity.createIntent(requireContext(), code, name, ContentType.PRODUCT, price, count));

            if (getActivity() != null) {
                // Must follow startActivity so that the slide animation applies to that
                // transition.
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        } else {
            DialogHelper.showPreferenceDialog(requireActivity(), this::showPreferenceCenter).show();
        }
    }

    @Override
    public void showWriteRating(boolean changed, String code, String name) {
        // When changed is true it opens the write-rating fragment for this product; otherwise it
        // shows the preference dialog wired to openPreferenceCenter.
        hasRating = changed;
        if (changed) {
            showFragmentOnce(WriteRatingFragment.Companion.newInstance(code, name, ContentType.PRODUCT, null),
                    "WriteRatingFragment", false);
        } else {
            DialogHelper.showPreferenceDialog(requireActivity(), this::openPreferenceCenter).show();
        }
    }

    @Override
    public void showConsentDialog() {
        // The consent dialog's preference button leads to onPreferenceCenterClick.
        DialogHelper.showConsentDialog(requireActivity(), this::onPreferenceCenterClick).show();
    }

    private void setupButtons() {
        // Underlines the write-rating text and hides it; only showOffline makes it visible.
        SpannableString spannableString = new SpannableString(getString(R.string.label_writeratingreview_button));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
        binding.footnoteText.setText(spannableString);
        binding.footnoteText.setVisibility(View.GONE);
        binding.footnoteText.setOnClickListener(this::onWriteRatingClicked);
        if ("de".equals(CountryCode.COUNTRY_DE.get())) {
            binding.secondaryAction.setText(getString(R.string.productdetail_findregionalproduct_button));
            binding.setFindStoreText(getString(R.string.productdetail_findregionalproduct_button));
        } else {
            binding.setFindStoreText(getString(R.string.productdetail_findstore_button));
        }
        binding.setTitle(getString(R.string.productdetail_addbasket_button));

        // The energy data-sheet link gets the same full-length underline, and showCatalogItem
        // decides whether it is visible.
        SpannableString spannableStringDataSheet = new SpannableString(getString(R.string.productdetail_energylabeldatasheet_label));
        UnderlineSpan underlineSpanDataSheet = new UnderlineSpan();
        spannableStringDataSheet.setSpan(underlineSpanDataSheet, 0, spannableStringDataSheet.length(), 0);
        binding.ratingLabel.setText(spannableStringDataSheet);
    }

    private void setupListeners() {
        // Calls the base class's bindListeners directly. Calling this class's override would
        // re-enter setupCarouselsAndButton and recurse back here.
        super.bindListeners();
        // ReloadTask routes the toolbar button to refresh and the right icon to
        // presenter.onMoreClicked.
        setToolbarListener(new ReloadTask(this));
        binding.imagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page positions index into imageUrls, which showTags fills from the same list as
                // the pager adapter; a null entry is passed on as "".
                if (imageUrls.size() > 0) {
                    String url = imageUrls.get(position) != null ? imageUrls.get(position) : "";
                    presenter.onLeafletClicked(position, url);
                }
            }
        });
        // Several views call handlers whose names differ from their view; for example
        // separatorThree adds to the basket, and saveButton runs scheduleRefresh. Read the handler
        // to see which presenter call a view makes.
        WindowUtils.setClickAction(binding.videoButton, this::onVideoClick);
        WindowUtils.setClickAction(binding.imageUrl, this::onImageClick);
        WindowUtils.setClickAction(binding.saveButton, this::scheduleRefresh);
        WindowUtils.setClickAction(binding.separatorFour, this::onDeliveryClick);
        WindowUtils.setClickAction(binding.separatorSix, this::onDisableStoreClick);
        WindowUtils.setClickAction(binding.separatorFive, this::onServiceClick);
        WindowUtils.setClickAction(binding.separatorThree, this::onSpecialBuyToggleClick);
        WindowUtils.setClickAction(binding.secondaryAction, this::onFindRegionalClick);
        WindowUtils.setClickAction(binding.endLabel, this::onNotifyClick);
        WindowUtils.setClickAction(binding.shareButton, this::onShareClick);
        WindowUtils.setClickAction(binding.tileInclude.getRoot(), this::onInfoClick);
        WindowUtils.setClickAction(binding.ratingInclude.getRoot(), this::onReviewClick);
        // Toggle mapping: notify goes to onAllRemindersToggled, special buy to onFavouriteToggled,
        // and drop ship to onWishlistToggled.
        WindowUtils.setCheckedListener(binding.notifyToggleInclude.toggleSwitch, this::onNotifyToggle);
        WindowUtils.setCheckedListener(binding.specialBuyToggleInclude.toggleSwitch, this::onSpecialBuyToggle);
        WindowUtils.setCheckedListener(binding.dropShipToggleInclude.toggleSwitch, this::onDropShipToggle);
        WindowUtils.setClickAction(binding.nutritionInfoRow, this::onNutritionInfoClick);
        WindowUtils.setClickAction(binding.energyLabelImage, this::onEnergyLabelClick);
        WindowUtils.setClickAction(binding.ratingLabel, this::onEnergyDataSheetClick);
        WindowUtils.setClickAction(binding.linkInclude.linkView, this::onStoreAvailabilityClick);
        WindowUtils.setClickAction(binding.cardInclude.link, this::onDropShipInfoClick);
        WindowUtils.setClickAction(binding.legalText, this::onEnableStoreClick);
        WindowUtils.setClickAction(binding.badgeText, this::onDismissWithMessage);
        // Uses a plain listener because onBasketMaxClicked takes the clicked View.
        binding.maxOrderInfoButton.setOnClickListener(this::onBasketMaxClicked);
    }

    private void onWarrantyClick() {
        // Makes the same presenter call as onInfoClick.
        presenter.onAddDetailClicked();
    }

    @Override
    public void showBannerInfo(@NonNull CatalogBanner banner, @NonNull String productCode) {

        // Opened under "WARRANTY_TAG" with the banner and product code.
        showFragmentOnce(WarrantyFragment.newInstance(banner, productCode), "WARRANTY_TAG", false);
    }

    @Override
    public void showOffline() {
        // Swaps the rating tile for the underlined write-rating footnote.
        binding.footnoteText.setVisibility(View.VISIBLE);
        binding.ratingInclude.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showNotes(@NonNull List<String> data) {
        // Shows the notes as vertical badges in noteContainer.
        binding.noteContainer.setVisibility(View.VISIBLE);
        binding.noteContainer.setBadges(15, data, R.layout.view_badge_pdp_vertical);
    }

    @Override
    public void setSwitches(boolean changed, boolean available) {
        hasRating = changed;
        // The click action is attached only when the row is available; a row that later hides
        // keeps its listener.
        binding.ratingsRow.setVisibility(available ? View.VISIBLE : View.GONE);

        if (available) {
            WindowUtils.setClickAction(binding.ratingsRow, this::onRatingsClick);
        }
    }

    @Override
    public void showBasketItems(List<ProductInBasketViewModel> items) {
        // sectionAdapter exists only after onViewsBound.
        sectionAdapter.setVariants(items);
    }

    @Override
    public void setItemInBasketVisible(boolean visible) {
        binding.itemInBasketLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAddToBasketEnabled(boolean enabled) {
        binding.addToBasketButton.setEnabled(enabled);
    }

    private void onNotifyClick() {
        // Uses the first image URL stored by showTags, or "" if none.
        presenter.onStoreSelected(firstImageUrl);
    }

    @Override
    public void showLabel(@NonNull String variant, String videoType) {
        // videoType is compared case-insensitively with "YOUTUBE" and must be non-null, because
        // equalsIgnoreCase is called on it.
        if (videoType.equalsIgnoreCase("YOUTUBE")) {
            startActivity(YoutubeVideoActivity.createIntent(requireActivity(), variant));
        } else {
            startActivity(ProductVideoActivity.createIntent(requireActivity(), variant));
        }
    }

    @Override
    public void showProgress(int index, int max) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and then
        // nothing is shown.
        VariantAdapter.VariantViewHolder holder = (VariantAdapter.VariantViewHolder) binding.carouselList.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.showMinimumOrder(max);
        }
    }

    @Override
    public void showLink(@NonNull String link, @NonNull String description) {
        // The dialog's OK button runs noOp, so closing it triggers nothing else.
        DialogHelper.showAdditionalServicesDialog(requireActivity(), link, description,
                requireContext().getString(R.string.productdetail_additionalservicepopup_button_ok), ProductDetailsPageFragment::noOp).show();
    }

    @Override
    public void showFeatures(@NonNull List<String> feature) {
        // Shows the features as vertical badges in sortContainer.
        binding.sortContainer.setVisibility(View.VISIBLE);
        binding.sortContainer.setBadges(15, feature, R.layout.view_badge_pdp_vertical);
    }

    private void onNutritionInfoClick() {
        presenter.onTitleDetailsClicked();
    }

    private void onEnergyLabelClick() {
        presenter.onEnergyLabelClicked();
    }

    private void onEnergyDataSheetClick() {
        presenter.onEnergyRatingSheetClicked();
    }

    private void onDropShipInfoClick() {
        showDropShipInfo();
    }

    @Override
    public void showPromotion(@NonNull String code, double price, int max, @Nullable String title,
                              boolean enabled, @NonNull List<String> category, String brandName) {
        // Add-to-cart analytics with list name "PDP".
        EcommerceTracker.trackAddToCart(new ProductItem(code, price, max, title, enabled, category,
                "PDP", brandName));
    }

    private void onSpecialBuyToggleClick() {
        // Wired to separatorThree; starts the add-to-basket flow in the presenter.
        presenter.onAddToBasketClicked();
    }

    @Override
    public void showBrand(@Nullable String brand) {
        // Sends the brand, which may be null, to analytics.
        AnalyticsHelper.trackBrand(brand);
    }

    protected void readArguments() {
        // When arguments exist, both fields are overwritten, and a missing mbox key becomes null.
        // The load is requested even without arguments, using whatever the fields already hold
        // (productId is null initially).
        if (getArguments() != null) {
            this.productId = getArguments().getString(ARGUMENT_PRODUCT_ID);
            this.mboxId = getArguments().getString(ARGUMENT_MBOX_ID);
        }
        presenter.loadProductById(this.productId, this.mboxId);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        setupCarouselsAndButton();
        setupFindStoreButtons();
    }

    public void setupFindStoreButtonsAlt() {
        // Hides the loading skeleton and stops every shimmer row in header and footer;
        // showLoadingPlaceholders is its counterpart.
        binding.rootLayout.setVisibility(View.GONE);
        binding.shimmerLayout.stopShimmer();
        binding.headerInclude.shimmerFirst.stopShimmer();
        binding.headerInclude.shimmerSecond.stopShimmer();
        binding.headerInclude.shimmerThird.stopShimmer();
        binding.headerInclude.shimmerFourth.stopShimmer();
        binding.headerInclude.shimmerFifth.stopShimmer();
        // footer
        binding.footerInclude.shimmerFirst.stopShimmer();
        binding.footerInclude.shimmerSecond.stopShimmer();
        binding.footerInclude.shimmerThird.stopShimmer();
        binding.footerInclude.shimmerFourth.stopShimmer();
        binding.footerInclude.shimmerFifth.stopShimmer();
    }

    public void setupCarouselsAndButton() {
        setupListeners();
        // A committed quantity flagged as a refresh first shows the max-stock warning, then passes
        // the quantity on like any other.
        binding.addToBasketButton.setListener(new BigBasketButton.QuantityListener() {
            @Override
            public void onQuantityCommitted(boolean isCommand, int quantity, boolean isRefresh) {
                if (isRefresh) {
                    showMaxStockWarning();
                }
                presenter.onProductQuantityEntered(isCommand, quantity);
            }

            @Override
            public void onQuantityChanged(boolean isCommand, int quantity) {
                presenter.onQuantityChanged(isCommand, quantity);
            }
        });

        // The two carousel listeners differ only in mode: "static" marks relatedCarousel and
        // "mbox" the mbox carousel. The presenter passes the mode back to showStockMessage and
        // showSummary to pick the same view.
        binding.relatedCarousel.setListener(new DetailsCarousel.CarouselListener() {
            @Override
            public void onItemClick(int position) {
                presenter.onListItemEnergySheetClicked(position, "static");
            }

            @Override
            public void onItemLongClick(int position) {
                presenter.onListItemEnergyLabelClicked(position, "static");
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.onItemSelected(position, "static");
            }

            @Override
            public void onPageSelected(int position) {
                presenter.onCellSelected(position, "static");
            }

            @Override
            public void onPageScrolled(int position, boolean touch, int offset) {
                presenter.onVariantSelected(position, touch, "static");
            }

            @Override
            public void onPageScrollStateChanged(int position, boolean dragging, int state) {
                // Both carousels pass true for the fourth argument.
                presenter.onItemQuantityChanged(position, dragging, state, true, "static");
            }

            @Override
            public void onInteractionChanged(boolean isRefresh) {
            }
        });

        binding.carousel.setListener(new DetailsCarousel.CarouselListener() {
            @Override
            public void onItemClick(int position) {
                presenter.onListItemEnergySheetClicked(position, "mbox");
            }

            @Override
            public void onItemLongClick(int position) {
                presenter.onListItemEnergyLabelClicked(position, "mbox");
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.onItemSelected(position, "mbox");
            }

            @Override
            public void onPageSelected(int position) {
                presenter.onCellSelected(position, "mbox");
            }

            @Override
            public void onPageScrolled(int position, boolean touch, int offset) {
                presenter.onVariantSelected(position, touch, "mbox");
            }

            @Override
            public void onPageScrollStateChanged(int position, boolean dragging, int state) {
                presenter.onItemQuantityChanged(position, dragging, state, true, "mbox");
            }

            @Override
            public void onInteractionChanged(boolean isRefresh) {
            }
        });
        // Button texts are set last, after all listeners are in place.
        setupButtons();
    }

    private void onFindRegionalClick() {
        presenter.onRegionalSelected();
    }

    private void handleShareResult(ActivityResult result) {
        // Only a RESULT_OK share result triggers the rate-app attempt; the local copy is
        // null-checked before use.
        if (result.getResultCode() == Activity.RESULT_OK) {
            ProductDetailsPresenter localPresenter = presenter;
            if (localPresenter != null) {
                localPresenter.attemptRateAppAfterShare();
            }
        }
    }

    private void hideProductSections() {
        // Hides the skeleton, the mbox carousel and its separator; onSearchResult runs it on the
        // UI thread.
        setupFindStoreButtonsAlt();
        binding.separatorSeven.setVisibility(View.GONE);
        binding.carousel.setVisibility(View.GONE);
    }

    private void showLoadingPlaceholders() {
        // Shows and starts the skeleton shimmer, and shows separatorSeven while the mbox carousel
        // stays hidden; hideLoading runs it on the UI thread.
        binding.carousel.setVisibility(View.GONE);
        binding.separatorSeven.setVisibility(View.VISIBLE);
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        binding.headerInclude.shimmerFirst.startShimmer();
        binding.headerInclude.shimmerSecond.startShimmer();
        binding.headerInclude.shimmerThird.startShimmer();
        binding.headerInclude.shimmerFourth.startShimmer();
        binding.headerInclude.shimmerFifth.startShimmer();
        binding.footerInclude.shimmerFirst.startShimmer();
        binding.footerInclude.shimmerSecond.startShimmer();
        binding.footerInclude.shimmerThird.startShimmer();
        binding.footerInclude.shimmerFourth.startShimmer();
        binding.footerInclude.shimmerFifth.startShimmer();
    }

    @Override
    public void setInteractive(boolean interactive) {
        // Shows or hides endLabel, the notify link wired to onNotifyClick.
        if (interactive) {
            binding.endLabel.setVisibility(View.VISIBLE);
        } else {
            binding.endLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNutrition(List<KeyValue> mabeItems, String title) {
        // Opened under its own tag with the nutrition rows and title.
        showFragmentOnce(NutritionAndGeneralInfoFragment.newInstance(mabeItems, title), "PRODUCT_NUTRITION_AND_GENERAL_INFO_TAG", false);
    }

    private void onNotifyToggle(boolean checked) {
        // notifyToggle switch handler; passes the new checked state to
        // presenter.onAllRemindersToggled.
        presenter.onAllRemindersToggled(checked);
    }

    private void onSpecialBuyToggle(boolean checked) {
        presenter.onFavouriteToggled(checked);
    }

    private void onDropShipToggle(boolean checked) {
        presenter.onWishlistToggled(checked);
    }

    @Override
    public void onBasketAction(int position, boolean specialBuy, int max, boolean selected, boolean dropship) {
        // The selected flag is not passed on; position, special-buy, max and drop-ship go to the
        // presenter.
        presenter.onVariantQuantityEntered(position, specialBuy, max, dropship);
    }

    @Override
    public void onTileClicked(TileViewModel data, int position) {
        // The skeleton is stopped first in every case. A tile that is not a carousel, or is an
        // empty one, hides the mbox section separator. Otherwise the presenter gets the raw item
        // list (unchecked cast) and the mbox carousel is shown and reported back through
        // updateMbox.
        CarouselViewModel carouselViewModel = null;
        if (data instanceof CarouselViewModel) {
            carouselViewModel = (CarouselViewModel) data;
        }
        setupFindStoreButtonsAlt();
        if (carouselViewModel != null && !carouselViewModel.getItemList().isEmpty()) {
            presenter.setProductListItems((List) carouselViewModel.getItemList());
            binding.carousel.setViewModel(carouselViewModel);
            binding.carousel.setVisibility(View.VISIBLE);
            presenter.updateMbox(carouselViewModel);
        } else {
            binding.separatorSeven.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQuantityChanged(int position, boolean isIncrease, int currentQuantity) {
        // Forwards the variant row's quantity change to the presenter.
        presenter.onVariantQuantityChanged(position, isIncrease, currentQuantity);
    }

    @Override
    public void showTitle(@NonNull String title) {
        // The title is tracked through the brand analytics call.
        AnalyticsHelper.trackBrand(title);
    }

    @Override
    public void showBadgesVertical(@NonNull List<String> properties) {
        // Shows the properties as vertical badges in sectionContainer.
        binding.sectionContainer.setVisibility(View.VISIBLE);
        binding.sectionContainer.setBadges(15, properties,
                R.layout.view_badge_pdp_vertical);
    }

    @Override
    public void hideError() {
        // Replaces the image pager and its dots with the details text.
        binding.imagePager.setVisibility(View.GONE);
        binding.dotIndicator.setVisibility(View.GONE);
        binding.detailsText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        readArguments();
    }

    @Override
    public void onSearchResult(String data, int adapterPosition, String code) {
        // Ignores its arguments and only collapses the product sections; App Center's
        // runOnUiThread lets it be called from any thread.
        com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread(this::hideProductSections);
    }

    @Override
    public void onRefresh() {
        readArguments();
    }

    @Override
    public void showSummary(int index, String data, String min, String mode) {
        // Mode selects the carousel, with the same "static"/"mbox" routing as showStockMessage.
        if ("static".equals(mode)) {
            binding.relatedCarousel.updateItemLimit(index, data, min, true);
        } else {
            binding.carousel.updateItemLimit(index, data, min, true);
        }
    }

    @Override
    public void onSearchResultWithFlag(String data, int adapterPosition, boolean isPrice, String promotionType) {
        // data is split on every comma and each piece is parsed by Gson as one ProductRef, so data
        // of two comma-joined objects yields two refs. A parse failure calls onSearchResult but
        // does not return: refs parsed before the failure stay in the list, so the tile load below
        // can still run. Empty data always goes to onSearchResult through the isEmpty check,
        // whatever parsing produced.
        List<String> refs = new ArrayList<>(Arrays.asList(data.split(",")));
        List<ProductRef> productRefList = new ArrayList<>();
        try {
            for (String refStr : refs) {
                productRefList.add(new Gson().fromJson(refStr, ProductRef.class));
            }
        } catch (Exception e) {
            onSearchResult(data, adapterPosition, promotionType);
        }
        if (!data.isEmpty() && CollectionUtils.isNotEmpty(productRefList)) {
            // Builds a PRODUCT content tile with the recommended-products heading and
            // promotionType as mbox id; the presenter loads it for adapterPosition.
            ContentTile model = new ContentTile();
            model.setProductCode(productRefList);
            model.setHeading(getString(R.string.productdetail_recommendedtargetproducttitle_label));
            model.setContentType("PRODUCT");
            model.setMboxId(promotionType);
            presenter.loadTiles(model, adapterPosition);
        } else {
            onSearchResult(data, adapterPosition, promotionType);
        }
    }

    @Override
    protected void onViewsBound() {
        // Registers this fragment for refreshes (addOrReplaceListener), attaches the pager
        // adapter, and builds the toolbar with back and share icons plus the server-error banner.
        super.onViewsBound();
        setStatusBarStyle(R.color.midBlue, false);

        RefreshListenerRegistry.getInstance().addOrReplaceListener(this);
        binding.imagePager.setAdapter(imageAdapter);
        showToolbar(ButtonViewModel.createBuilder()
                .setBackgroundColor(R.color.midBlue)
                .setLeftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
                .setRightIcon(R.drawable.icon_24x24_share_ios, getString(R.string.productdetail_accessibilityproductshare_label))
                .build());

        applyAlertBanner(AlertBanner.builder()
                .setHeaderText(getString(R.string.servererror_title_label))
                .setFooterText(getString(R.string.servererror_description_label))
                .setPrimaryButtonText(getString(R.string.servererror_tryagain_button))
                .build());

        // Wires the three lists to their adapters: services vertical, badges in a 4-column grid,
        // assets vertical.
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemList.setAdapter(additionalServicesAdapter);


        binding.categoryList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.categoryList.setAdapter(gridAdapter);

        binding.thumbnailList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.thumbnailList.setAdapter(recommendedAdapter);

        // Both labels start hidden until showCountLabel and showStatusLabel set them.
        binding.countText.setVisibility(View.GONE);
        binding.unitLabel.setVisibility(View.GONE);


        DisplayMetrics metrics;
        int currentWidth;
        // Android 11 and later read the window width from WindowMetrics bounds; older versions
        // fall back to the default display's metrics.
        if (PermissionUtils.isAndroid11OrLater()) {
            WindowMetrics windowMetrics = requireActivity().getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            currentWidth = bounds.width();
        } else {
            metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            currentWidth = metrics.widthPixels;
        }

        // With both texts non-null, this reduces to three cases. If both countText and unitLabel
        // have text, both get the scaled width. If only unitLabel has text, it gets the full
        // width. If unitLabel is empty, countText gets the full width.
        if (binding.countText.getText() == null && String.valueOf(binding.countText.getText()).isEmpty() || binding.unitLabel.getText() != null && !String.valueOf(binding.unitLabel.getText()).isEmpty()) {
            if (binding.countText.getText() != null && !String.valueOf(binding.countText.getText()).isEmpty() || binding.unitLabel.getText() == null && String.valueOf(binding.unitLabel.getText()).isEmpty()) {
                int width = ValueUtils.scaleDimension(currentWidth);
                binding.countText.setMaxWidth(width);
                binding.unitLabel.setMaxWidth(width);
            } else {
                binding.unitLabel.setMaxWidth(currentWidth);
            }
        } else {
            binding.countText.setMaxWidth(currentWidth);
        }

        // The legal link text is underlined across its full length; showCatalogItem decides its
        // visibility.
        SpannableString spannableString = new SpannableString(getString(R.string.product_legal_text_title));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
        binding.legalText.setText(spannableString);


        // Created here rather than in the constructor, so sectionAdapter is null until views are
        // bound.
        sectionAdapter = new VariantAdapter(this);

        binding.carouselList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.carouselList.setAdapter(sectionAdapter);

        // Registers this fragment with the presenter through setCartProduct.
        presenter.setCartProduct(this);

        // Left-aligns the status include's title text.
        binding.statusText.titleText.setGravity(Gravity.START);
    }

    @Override
    public void showTags(@NonNull List<String> tags) {
        // Order matters. The URL list is replaced before showQuantity(0) checks its size, and the
        // pager is reset to page 0 without animation after the adapter gets the images. An empty
        // list leaves firstImageUrl as "".
        this.imageUrls.clear();
        this.imageUrls.addAll(tags);
        showQuantity(0);
        binding.dotIndicator.setNoOfPages(tags.size());
        imageAdapter.setImages(tags);
        binding.imagePager.setCurrentItem(0, false);
        firstImageUrl = (CollectionUtils.isNotEmpty(tags) && tags.size() > 0) ? tags.get(0) : "";
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the presenter start its work each time the fragment starts.
        presenter.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the fragment is started, is required for the launcher that
        // showNotice uses.
        shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::handleShareResult);
    }

    @Override
    public void onFragmentStart() {
        // Start and stop both reapply the status bar colour and reload wishlist and basket count,
        // each guarded against a null presenter.
        super.onFragmentStart();
        setStatusBarStyle(R.color.midBlue, false);

        if (presenter != null) {
            presenter.loadWishlist();
            presenter.refreshBasketCount();
        }
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        setStatusBarStyle(R.color.midBlue, false);

        if (presenter != null) {
            presenter.loadWishlist();
            presenter.refreshBasketCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the mid-blue status bar on every resume.
        setStatusBarStyle(R.color.midBlue, false);
    }

    @Override
    protected void setBinding(@NonNull ProductDetailsBinding2 binding) {
        // Called by the base class with the inflated binding; all view access depends on it.
        this.binding = binding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_details_page;
    }

    @Override
    public void showVariants(@NonNull List<MabeItem> variants) {
        // Fills the services list and shows its divider, title and list; nothing here hides them.
        additionalServicesAdapter.setItems(variants);
        binding.servicesDivider.setVisibility(View.VISIBLE);
        binding.servicesTitle.setVisibility(View.VISIBLE);
        binding.itemList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitleAndCode(String code, String title) {

        // Guest wishlist message formatted with title then code, shown for 3000 ms.
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageStyle.FAVINFO,
                String.format(getString(R.string.guest_wishlist_snackbar_added), title,
                        code),
                null, 3000);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears every listener in the registry, not only this fragment's.
        RefreshListenerRegistry.getInstance().clearListeners();

    }

    @Override
    public void onDestroy() {
        // Cancels the message container's pending timed tasks before the base teardown; the static
        // instance is cleared only if it is this fragment.
        binding.messageContainer.cancelPendingTasks();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void refresh() {
        readArguments();
    }

    @Override
    public void onOpenRefresh() {
        // Posted so the scroll runs after the current call has returned.
        new Handler(Looper.getMainLooper()).post(this::scrollToLegalText);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The add-to-basket button is enabled exactly when the argument is true.
        binding.addToBasketButton.setEnabled(isRefreshing);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setAddToBasketVisible(boolean visible) {
        // Shows or hides the add-to-basket button.
        if (visible) {
            binding.addToBasketButton.setVisibility(View.VISIBLE);
        } else {
            binding.addToBasketButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Requires showExtras to have run, since the spinner's adapter is cast and used without a
        // null check. The plus button is tinted dark grey when enabled and disabled grey
        // otherwise.
        binding.variantSpinner.setVisibility(View.VISIBLE);
        binding.variantSpinner.setEnabled(enabled);
        binding.plusButton.setColorFilter(ContextCompat.getColor(requireContext(),
                enabled ? R.color.darkGrey : R.color.disabled_grey));
        VariantOptionAdapter adapter = (VariantOptionAdapter) binding.variantSpinner.getAdapter();
        adapter.setOptionsEnabled(enabled);
    }

    @Override
    public void hideVariantSpinner() {
        // Hides the secondary variant spinner.
        binding.variantSpinner.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void showExtras(@NonNull List<String> sizes) {

        // Builds a new adapter with a placeholder title from the default-option label. A selection
        // is forwarded only for a position below sizes.size(): with 3 sizes, position 3 is
        // ignored, and an empty list forwards nothing.
        String title = String.format(getResources().getString(R.string.productdetail_variantpicker_placeholder),
                getResources().getString(R.string.productdetail_variantdefaultoption_label));
        secondaryVariantAdapter = new VariantOptionAdapter(requireContext(), R.layout.view_product_variant_item_enabled,
                sizes, title, "PDP");

        int size = sizes.size();
        secondaryVariantAdapter.setDropDownViewResource(R.layout.view_product_variant_dropdown);
        binding.variantSpinner.setAdapter(secondaryVariantAdapter);

        binding.variantSpinner.setOnItemSelectedListener(new SpinnerItemSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (size > 0 && size > position) {
                    secondaryVariantAdapter.selectPosition(position);
                    presenter.onFocusLost(position);
                }

            }
        });


    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void showSizes(@NonNull List<String> sizes) {

        // Same pattern as showExtras, but for the main spinner, and selections go to
        // presenter.onMabeSelectionClicked.
        String title = String.format(getResources().getString(R.string.productdetail_variantpicker_placeholder),
                getResources().getString(R.string.productdetail_variantdefaultoption_label));
        variantAdapter = new VariantOptionAdapter(requireContext(), R.layout.view_product_variant_item_enabled,
                sizes, title, "PDP");

        int size = sizes.size();

        variantAdapter.setDropDownViewResource(R.layout.view_product_variant_dropdown);
        binding.spinner.setAdapter(variantAdapter);

        binding.spinner.setOnItemSelectedListener(new SpinnerItemSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (size > 0 && size > position) {
                    variantAdapter.selectPosition(position);
                    presenter.onMabeSelectionClicked(position);
                }
            }
        });
    }

    @Override
    public void setTabSelected(int tabPosition, boolean showAddedError) {
        // Shows the exceeded-stock text when showAddedError is true and the max-stock text
        // otherwise, only if the row is laid out.
        VariantAdapter.VariantViewHolder holder = (VariantAdapter.VariantViewHolder) binding.carouselList.findViewHolderForAdapterPosition(tabPosition);
        if (holder != null) {
            holder.showPropositionMessage(getString(showAddedError ? R.string.label_exceededstockederror_label : R.string.label_maxstockerror_label));
        }
    }

    @Override
    public void showContent() {
        // Removes the overlay only while attached.
        if (isAdded()) {
            hideOverlay();
        }
    }

    @Override
    public void setQuantityVisible(boolean visible) {
        // The quantity container and price label always share one visibility.
        binding.quantityContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.priceLabel.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setFindRegionalVisible(boolean visible) {
        // Shows or hides the find-regional button.
        if (visible) {
            binding.secondaryAction.setVisibility(View.VISIBLE);
        } else {
            binding.secondaryAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void openStoreSearch(boolean isDeliverable, @NonNull String description, @NonNull String label, boolean isStoreOnly, String title) {
        // When CountryCode.COUNTRY_DE.get() equals "de", the fourth search argument is forced to
        // true; elsewhere isDeliverable fills both that slot and the sixth.
        if ("de".equals(CountryCode.COUNTRY_DE.get()))
            startActivity(SearchActivity.createIntent(requireActivity(), SearchContentType.STORE, "",
                    true, description, isDeliverable, label, isStoreOnly, title));
        else {
            startActivity(SearchActivity.createIntent(requireActivity(), SearchContentType.STORE, "",
                    isDeliverable, description, isDeliverable, label, isStoreOnly, title));
        }
    }

    @Override
    public void updateCounter(int posi, int max, boolean variant) {
        // -1 marks the main product and goes to onProductQuantitySelected; any other value is a
        // variant row index.
        if (posi != -1) {
            presenter.onVariantQuantityClicked(posi, max, variant);
        } else {
            presenter.onProductQuantitySelected(max, variant);
        }
    }

    @Override
    public void showNotice(@NonNull String label, @NonNull String description, boolean value, @NonNull String code) {
        // value selects the special-buy share text, which includes the code; otherwise the generic
        // product text is used. hideOverlay runs even when the launcher is null.
        String subject, sharingText;

        if (value) {
            subject = getString(R.string.sharing_specialbuyssubject_label);
            sharingText = getString(R.string.sharing_specialbuys_label, code, label, description);
        } else {
            subject = getString(R.string.sharing_productsubject_label);
            sharingText = getString(R.string.sharing_product_label, label, description);
        }
        Intent intent = ShareUtils.createShareIntent(subject, sharingText);

        if (shareLauncher != null) {
            shareLauncher.launch(Intent.createChooser(intent, getString(R.string.sharing_pdpchooser_label)));
        }

        hideOverlay();
    }

    @Override
    public void showNoticeAnalytics(@NonNull String code, boolean liked, boolean showExtras, String title) {
        // showExtras chooses between a product wishlist event ("PDP") and a recipe favourite event
        // ("RDP").
        if (showExtras) {
            EcommerceTracker.trackWishlistToggle(code, "PDP", liked, title);
        } else {
            RecipeTracker.trackRecipeFavorite(code, "RDP", liked, title);

        }
    }

    @Override
    public void setFavoriteState(boolean liked, boolean isFavorite) {
        // Discontinued products get a disabled button and the disabled heart; isFavorite plays the
        // scale-in animation. All of this is skipped without an activity.
        if (getActivity() != null) {
            binding.saveButton.setText(getString(liked ? R.string.productdetail_save_button_on : R.string.productdetail_save_button_off));
            binding.saveButton.setEnabled(!presenter.isProductDiscontinued());
            binding.saveButton.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(),
                            getWishlistIcon(presenter.isProductDiscontinued(), liked),
                            null), null, null);
            if (isFavorite) {
                ViewAnimations.scaleIn(binding.saveButton);
            }
        }

    }

    @Override
    public void setLoadingState(boolean enabled) {
        // The basket section, its label, its divider and the variant list share one visibility.
        binding.basketSection.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.specialBuyOne.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.basketDivider.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.carouselList.setVisibility(!enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setNotifyChecked(boolean checked) {
        // Sets the notify toggle from the presenter's state.
        binding.notifyToggleInclude.toggleSwitch.setChecked(checked);
    }

    @Override
    public void showError(boolean error, boolean controls, String bannerId) {
        // separatorFive shows only when error is true, controls is false, and bannerId is
        // non-empty. bannerId must be non-null in that case; for example (true, false, "") hides
        // it.
        if (!error || controls) {
            binding.separatorFive.setVisibility(View.GONE);
        } else {
            if (!bannerId.isEmpty()) {
                binding.separatorFive.setVisibility(View.VISIBLE);
            } else {
                binding.separatorFive.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCarousel(@NonNull CarouselViewModel carousel) {
        // The header is written into the model before it is bound, and an empty item list hides
        // the carousel.
        carousel.setHeader(getString(R.string.productdetail_recommendedproducttitle_label));
        binding.relatedCarousel.setViewModel(carousel);

        if (!carousel.getItemList().isEmpty()) {
            binding.relatedCarousel.setVisibility(View.VISIBLE);
        } else {
            binding.relatedCarousel.setVisibility(View.GONE);
        }

    }

    @Override
    public void showChips(@NonNull List<String> data) {
        // Shows the chips as vertical badges in filterContainer.
        binding.filterContainer.setVisibility(View.VISIBLE);
        binding.filterContainer.setBadges(15, data, R.layout.view_badge_pdp_vertical);
    }

    private void onStoreAvailabilityClick() {
        // The store-availability link opens the availability info screen.
        hideAssets();
    }

    @Override
    public void setSpecialBuyChecked(boolean checked) {
        // Sets the special-buy toggle from the presenter's state.
        binding.specialBuyToggleInclude.toggleSwitch.setChecked(checked);
    }

    @Override
    public void setBanner(boolean isEnable) {
        // Enables or disables the share button.
        binding.shareButton.setEnabled(isEnable);
    }

    @Override
    public void onDismissWithMessage() {
        // Opens the voucher screen with its flag set to true.
        startActivity(RedeemVoucherActivity.createIntent(getContext(), true));
    }

    @Override
    public void showBasketItem(@NonNull String code) {
        // Voucher add and remove events go to e-commerce tracking.
        EcommerceTracker.trackPinVoucherAdded(code);
    }

    @Override
    public void showVariantState(@NonNull String code) {
        EcommerceTracker.trackPinVoucherRemoved(code);
    }

    @Override
    public void hideLoading() {

        com.microsoft.appcenter.utils.HandlerUtils.runOnUiThread(this::showLoadingPlaceholders);
    }

    @Override
    public void showPriceInfo(@NonNull String code, @NonNull double price, String brand, @NonNull List<String> category,
                              int order, int max, String brandName) {
        // Remove-from-cart analytics with list name "PDP".
        EcommerceTracker.trackRemoveFromCart(new ProductSummary(code, price, brand, category, "PDP", order, max, brandName));
    }

    @Override
    public void setDropShipChecked(boolean checked) {
        // Sets the drop-ship toggle from the presenter's state.
        binding.dropShipToggleInclude.toggleSwitch.setChecked(checked);
    }

    @Override
    public void setFavorite(@Nullable String brand, boolean isOn) {
        // Online reminder tracking with the brand and on/off state.
        ReminderTracker.trackOnlineReminder(brand, isOn);
    }

    @Override
    public void setOfflineReminder(@Nullable String brand, boolean isOn) {
        // Offline reminder tracking with the brand and on/off state.
        ReminderTracker.trackOfflineReminder(brand, isOn);
    }

    @Override
    public void onAssetClicked(int position, @NonNull String contentUrl, @NonNull String imageResourceUrl,
                               @NonNull String productCode) {
        // Forwards the tapped asset's position, URLs and product code to the presenter.
        presenter.onAssetClicked(position, contentUrl, imageResourceUrl, productCode);
    }

    @Override
    public void showListingItem(ProductCellItem item, int posi) {
        // Binds one product cell into the mbox carousel.
        binding.carousel.bindProductItem(item, posi);
    }

    @Override
    public void hideAssets() {
        // hideAssets and showDropShipInfo both open the generic info screen under
        // "InfoScreenFragment_TAG", with different texts.
        showFragmentOnce(GenericInfoFragment.newInstance(getString(R.string.availability_note_more_info_title),
                getString(R.string.availability_note_more_info_text)), "InfoScreenFragment_TAG", false);
    }

    @Override
    public void showDropShipInfo() {
        showFragmentOnce(GenericInfoFragment.newInstance(getString(R.string.dropship_availability_more_info_title),
                getString(R.string.dropship_availability_more_info_text)), "InfoScreenFragment_TAG", false);
    }

    @Override
    public void setScrollPosition(int pos) {
        // Starts a delayed transition on the list so that the variant removal is animated.
        TransitionManager.beginDelayedTransition(binding.carouselList);
        if (sectionAdapter != null) {
            sectionAdapter.removeVariant(pos);
        }
    }

    @Override
    public void setPosition(int pos) {
        // Needs sectionAdapter, so it must not run before onViewsBound.
        sectionAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onCheckedChanged(boolean isChecked, int index) {
        // Forwards the checkbox state for that row to the presenter.
        presenter.setSelectedFlag(isChecked, index);
    }

    @Override
    public void onImageClicked(List<String> images, int position) {
        // Image taps go to the presenter, which comes back through showImages.
        presenter.onImageClicked(images, position);
    }

    @Override
    public void showIngredients(@NonNull String ingredients) {
        // Opened under "PRODUCT_INGREDIENTS_TAG".
        showFragmentOnce(ProductIngredientsFragment.newInstance(ingredients), "PRODUCT_INGREDIENTS_TAG", false);
    }

    @Override
    public void showDiscontinued() {
        // Only shows the label; nothing here hides it again.
        binding.discontinuedLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showThreeSixtyImages(@NonNull List<String> images) {
        // Opens the 360° viewer with the given frames.
        startActivity(ThreeSixtyImageActivity.createIntent(getActivity(), images));
    }

    @Override
    public void showLoadError() {
        // The retry dialog's button calls presenter.loadProductSize.
        DialogHelper.showRetryDialog(requireActivity(), presenter::loadProductSize).show();
    }

    @Override
    public void setMinimumOrder(int minimum) {
        // setMinimumOrder and updateMinimumOrder make the same call on the basket button.
        binding.addToBasketButton.setMinimumOrder(minimum);
    }

    @Override
    public void updateMinimumOrder(int minimum) {
        binding.addToBasketButton.setMinimumOrder(minimum);
    }

    @Override
    public void showDeliveryAndReturns(String first, String second, String third) {
        // Opened under "DELIVERY_RETURNS_TAG" with its three texts.
        showFragmentOnce(DeliveryReturnsFragment.newInstance(first, second, third), "DELIVERY_RETURNS_TAG", false);
    }

    @Override
    public void trackStoreSearch() {
        // Tracks the store search as a button-link click named "store_search".
        StoreTracker.trackButtonLinkClick("store_search");
    }

    @Override
    public void setEndLabelEnabled(boolean enabled) {
        // Enables or disables the notify link.
        binding.endLabel.setEnabled(enabled);
    }

    @Override
    public void showTotalInBasket(int total) {
        // Sets the counter shown on the basket button.
        binding.addToBasketButton.setCounterAmount(total);
    }

    @Override
    public void setBasketButtonExpanded(boolean expanded) {
        // Maps the flag to the basket button's EXPANDED or COLLAPSED state.
        binding.addToBasketButton.setButtonState(expanded ? BigBasketButton.ButtonState.EXPANDED : BigBasketButton.ButtonState.COLLAPSED);
    }

    @Override
    public void trackFeatureShown(String feature) {
        // Tracks which store-finder feature is shown.
        StoreTracker.trackStoreFinderAvailability(feature);
    }

    @Override
    public void trackButtonClicked(String name) {
        // Tracks a button click under the given name.
        StoreTracker.trackButtonLinkClick(name);
    }

    @Override
    public void trackLeafletOpened(String url) {
        // Reports the opened asset URL to media analytics.
        MediaAnalytics.trackAssetClick(url);
    }

    @Override
    public void trackSettingsClicked() {
        // Tracks the settings click as a button-link click named "settings".
        StoreTracker.trackButtonLinkClick("settings");
    }
}
