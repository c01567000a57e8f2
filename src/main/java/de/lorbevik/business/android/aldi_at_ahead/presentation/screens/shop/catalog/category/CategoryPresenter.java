package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MabeInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for showing the list of subcategories when the user opens a category.
 */
public class CategoryPresenter extends BasePresenter<CategoryView, MabeInteractor> {

    /**
     * Indicates the category type e.g. whether the recipe or product catalogs are displayed.
     */
    public enum CategoryType {
        /**
         * Ordinals are stored in fragment arguments, so new constants belong at the end.
         */
        PRODUCT, RECIPE
    }

    /**
     * The catalog id.
     */
    private String catalogId;

    /**
     * The catalogVersion id.
     */
    private String catalogVersionId;

    /**
     * The category id.
     */
    private String categoryId;

    /**
     * Indicates the {@link CategoryType} e.g. which type of products should be displayed
     */
    private CategoryType categoryType;

    /**
     * The mapper to map the categories.
     */
    @NonNull
    private final CategoryViewMapper mapper;

    /**
     * The page title.
     */
    private String pageTitle;

    /**
     * The subcategory items.
     */
    private final List<SubcategoryViewModel> items = new ArrayList<>();
    /**
     * Passed on to product lists. It is set from the given category in setup or by the fragment
     * through setAvailabilityNote.
     */
    private boolean availabilityNote = false;

    /**
     * Creates a new instance with the given {@link CategoryView} and {@link MabeInteractor}.
     *
     * @param view       The view to set.
     * @param interactor The interactor to set.
     */
    @Inject
    CategoryPresenter(@NonNull CategoryView view, @NonNull MabeInteractor interactor, @NonNull CategoryViewMapper mapper) {
        super(view, interactor);
        this.mapper = mapper;
    }

    /**
     * Displays the loaded subcategories.
     *
     * @param view The dedicated view.
     */
    private void showContent(CategoryView view) {
        // The view receives this presenter's own list, not a copy.
        view.showLoadingState(LoadingState.CONTENT);
        view.showItems(items);
    }

    /**
     * Displays the item count of the given {@link CategoryViewModel}.
     *
     * @param viewModel The view model to display data of.
     * @param view The dedicated view.
     */
    private static void showItemCount(final CategoryViewModel viewModel, final CategoryView view) {
        // Called only when count info is non-null.
        view.showItemCount(viewModel.getCategory().getMessage(), viewModel.getCategory().getQuantity());
    }

    /**
     * Shows the loading state with the given parameters.
     *
     * @param title          The title to display.
     * @param view           The dedicated view.
     */
    private static void showLoading(final String title, final CategoryView view) {
        view.showLoadingState(LoadingState.LOADING);
        view.showTitle(title);
    }

    /**
     * Displays error when the loading of categories throws an exception.
     *
     * @param throwable The exception.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        // Logs the message and shows the empty state. The fragment's onRetryClicked calls refresh to try
        // again.
        Timber.e(throwable.getMessage());
        runOnView(CategoryPresenter::showEmptyState);
    }

    /**
     * Displays the categories and the category name.
     *
     * @param categories The category containing all required information to
     *                   display the data.
     */
    private void onCategoriesLoaded(@NonNull final CategoryViewModel categories) {
        // if there was an error message show it
        if (categories.getErrorMessage().trim().length() > 0) {
            // The error message must be non-null because it is trimmed. This runs after setup's
            // showTitle, so a non-blank message replaces the page title.
            runOnView(view -> showErrorTitle(categories, view));
        }
        pageTitle = categories.getName();
        // Appends rather than replaces. Callers clear items first, otherwise a second load would
        // duplicate entries.
        items.addAll(categories.getSubcategories());
        runOnView(this::showContent);
        withViewIf(categories.getCategory() != null, view -> showItemCount(categories, view));
    }

    /**
     * Loads all categories belonging to the given category and displays
     * them as a list.
     */
    private void loadCategories() {
        // Cleared before fetching so a refresh does not add to the old entries.
        items.clear();
        interactor.fetchMabe(new CategoryRequest(catalogId, catalogVersionId, categoryId),
                this::onCategoriesLoaded,
                this::onLoadError,
                mapper::map);
    }

    /**
     * Gets called when an item in the list is clicked.
     *
     * @param position The clicked position.
     */
    public void onItemClicked(int position) {
        // position must lie within the loaded items.
        SubcategoryViewModel subcategoryViewModel = items.get(position);

        // either we open the next level
        if (subcategoryViewModel.getHasSubcategory()) {
            // Opening the next level is queued before its tracking call.
            runOnView(view -> openSubCategory(subcategoryViewModel, view));
            if (CategoryType.RECIPE.equals(categoryType)) {
                runOnView(view -> showRecipeOverview(subcategoryViewModel, view));
            }
            if (CategoryType.PRODUCT.equals(categoryType)) {
                runOnView(view -> showProductOverview(subcategoryViewModel, view));
            }

            // or we open a product or recipe list
        } else {
            // A leaf whose type is neither PRODUCT nor RECIPE, including null, does nothing.
            if (CategoryType.PRODUCT.equals(categoryType)) {
                runOnView(view -> openProductList(subcategoryViewModel, view));
            } else if (CategoryType.RECIPE.equals(categoryType)) {
                runOnView(view -> openRecipeList(subcategoryViewModel, view));
            }
        }
    }

    /**
     * The setup method for the subcategories. If the category details
     * are already available, they will be displayed. Otherwise they
     * need to be loaded.
     *
     * @param catalogId The catalog id.
     * @param categoryId The category id.
     * @param type       The category type.
     * @param pageTitle  The title of the category name page.
     * @param category   The category containing all information required. If existent, all data
     *                   will be displayed. If null will load categories.
     */
    public void setup(@Nullable String catalogId,
                      @Nullable String catalogVersionId,
                      @Nullable String categoryId,
                      CategoryType type,
                      @NonNull String pageTitle,
                      CategoryViewModel category) {
        // Checked first, so a missing id leaves all previously stored fields untouched.
        if (categoryId == null) {
            throw new IllegalArgumentException("No categoryId provided");
        }
        this.catalogId = catalogId;
        this.catalogVersionId = catalogVersionId;
        this.categoryId = categoryId;
        categoryType = type;

        if (category != null) {
            if (items != null) {
                items.clear();
            }

            // Only product categories track the first-level overview here. Recipe tracking starts
            // one level down.
            if (CategoryType.PRODUCT.equals(categoryType)) {
                runOnView(view -> showFirstProductOverview(pageTitle, view));
            }
            availabilityNote = category.isAvailabilityNote();
            runOnView(view -> showTitle(pageTitle, view));
            // An empty page title marks a failed category: its error message is logged and the
            // empty state shown.
            if (TextFormatUtils.isNotEmpty(category.getName())) {
                onCategoriesLoaded(category);
            } else {
                Timber.e(category.getErrorMessage());
                runOnView(CategoryPresenter::showEmpty);
            }
        } else {
            // Without a category the title is shown with a loading state and the subcategories are
            // fetched by id.
            runOnView(view -> showLoading(pageTitle, view));
            loadCategories();
        }
    }

    /**
     * Opens the recipe list page.
     *
     * @param item The clicked category item containing all information
     *             needed for the recipe list page.
     * @param view The dedicated view.
     */
    private static void openRecipeList(SubcategoryViewModel item, CategoryView view) {
        view.openRecipeList(item.getId(), item.getName());
    }

    /**
     * Opens the subcategory page.
     *
     * @param item The clicked category item containing all information
     *             needed for the subcategory page.
     * @param view The dedicated view.
     */
    private void openSubCategory(SubcategoryViewModel item, CategoryView view) {
        view.openSubCategory(item.getId(), item.getName(), categoryType);
    }

    private static void showRecipeOverview(SubcategoryViewModel item, CategoryView view) {
        view.showRecipeOverview(item.getName());
    }

    private static void showProductOverview(SubcategoryViewModel item, CategoryView view) {
        // Subcategories opened from the list are always tracked as level 2, since level 1 comes
        // from setup.
        view.showProductOverview(item.getName(), 2);
    }

    /**
     * Opens the product list.
     *
     * @param item The clicked product.
     * @param view The dedicated view.
     */
    private void openProductList(SubcategoryViewModel item, CategoryView view) {
        view.openProductList(item.getId(), item.getName(), pageTitle, availabilityNote);
    }

    private static void showErrorTitle(CategoryViewModel category, CategoryView view) {
        view.showTitle(category.getErrorMessage());
    }

    private static void showFirstProductOverview(String pageTitle, CategoryView view) {
        view.showProductOverview(pageTitle, 1);
    }

    private static void showTitle(String pageTitle, CategoryView view) {
        view.showTitle(pageTitle);
    }

    private static void showEmpty(CategoryView view) {
        view.showLoadingState(LoadingState.EMPTY);
    }

    private static void showEmptyState(CategoryView view) {
        view.showLoadingState(LoadingState.EMPTY);
    }

    public void refresh() {
        // Fetches by the stored ids even when setup was given a ready category.
        loadCategories();
    }

    public void setAvailabilityNote(boolean availabilityNote) {
        this.availabilityNote = availabilityNote;
    }
}
