package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.category;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.databinding.TitleListBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.CategoryProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.subcategory.SubcategoryAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Shows one level of the category tree. Tapping a subcategory opens the next level or a product or
 * recipe list. All inputs reach the presenter in loadData.
 */
public class CategoryFragment extends BaseCategoryFragment<TitleListBinding> implements CategoryView {

    @Inject
    CategoryPresenter presenter;

    /**
     * The category passed to the most recently created {@link CategoryFragment}.
     */
    static CategoryViewModel sharedListener;

    /**
     * Read from the arguments and false when absent. openSubCategory overwrites it from the shared
     * category before passing it on.
     */
    boolean availabilityNote;

    /**
     * Binding of the fragment's layout.
     */
    private TitleListBinding binding;

    /**
     * Adapter for the items shown.
     */
    private SubcategoryAdapter adapter;

    @Inject
    AnalyticsTracker analytics;

    /**
     * Create new instance of {@link CategoryFragment} with the given arguments.
     *
     * @param catalogId        The catalog id used to fetch the category.
     * @param catalogVersionId The catalogVersion id.
     * @param categoryId       The category id to fetch the content.
     * @param categoryType The CategoryType with which this CategoryView was opened e.g. via
     *                         {@link CategoryView#openSubCategory(String, String, CategoryPresenter.CategoryType)}.
     * @param displayName      The name displayed on top of the list.
     * @return The fragment instance.
     */
    public static CategoryFragment newInstance(@Nullable String catalogId,
                                               @Nullable String catalogVersionId,
                                               @NonNull String categoryId,
                                               CategoryPresenter.CategoryType categoryType,
                                               @NonNull String displayName,
                                               CategoryViewModel categoryViewModel) {
        // The category view model is not put into the bundle. It travels through the static
        // sharedListener, which the next newInstance call replaces.
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARGUMENT_CATALOG_ID", catalogId);
        bundle.putString("ARGUMENT_CATALOG_VERSION_ID", catalogVersionId);
        bundle.putString("ARGUMENT_CATEGORY_ID", categoryId);
        // The type is stored by its ordinal, so reordering CategoryType changes how saved
        // arguments are read back.
        bundle.putInt("ARGUMENT_CATEGORY_TYPE", categoryType.ordinal());
        bundle.putString("ARGUMENT_CATEGORY_NAME", displayName);
        fragment.setArguments(bundle);
        sharedListener = categoryViewModel;
        return fragment;
    }

    /**
     * Create new instance of {@link CategoryFragment} with the given arguments.
     *
     * @param catalogId        The catalog id used to fetch the category.
     * @param catalogVersionId The catalogVersion id.
     * @param categoryId       The category id to fetch the content.
     * @param categoryType       The CategoryType with which this CategoryView was opened e.g.
     *                           via {@link CategoryView#openSubCategory(String, String, CategoryPresenter.CategoryType)}.
     * @param displayName      The name displayed on top of the list.
     * @return The fragment instance.
     */
    public static CategoryFragment newInstanceWithNote(@Nullable String catalogId,
                                               @Nullable String catalogVersionId,
                                               @NonNull String categoryId,
                                               CategoryPresenter.CategoryType categoryType,
                                               @NonNull String displayName,
                                               CategoryViewModel categoryViewModel,
                                               boolean availabilityNote) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARGUMENT_CATALOG_ID", catalogId);
        bundle.putString("ARGUMENT_CATALOG_VERSION_ID", catalogVersionId);
        bundle.putString("ARGUMENT_CATEGORY_ID", categoryId);
        bundle.putInt("ARGUMENT_CATEGORY_TYPE", categoryType.ordinal());
        bundle.putString("ARGUMENT_CATEGORY_NAME", displayName);
        // This key's spelling must match the one read in loadData.
        bundle.putBoolean("ARGUMENT_AVAILABALITY_NOTE", availabilityNote);
        fragment.setArguments(bundle);
        sharedListener = categoryViewModel;
        return fragment;
    }

    @Override
    protected void setBinding(@NonNull TitleListBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The white status bar is set again on resume, on detach and when the page is shown, not
        // only in onViewsBound.
        setStatusBarStyle(R.color.white, true);
    }

    @Override
    public void showItemCount(@NonNull String categoryNameTemplate, int itemCount) {
        // The count follows the template directly: "Items: " and 12 give "Items: 12". The default
        // locale decides the digits.
        binding.titleText.setText(String.format(Locale.getDefault(), "%s%d", categoryNameTemplate, itemCount));
        binding.titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        setStatusBarStyle(R.color.white, true);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        setStatusBarStyle(R.color.white, true);
    }

    @Override
    public void showTitle(@NonNull String title) {
        showToolbar(ButtonViewModel.createBuilder().setText(title).setLeftIcon(R.drawable.ic_arrow_left,
                getString(R.string.accessibility_back_button)).build());
    }

    @Override
    public void showItems(@NonNull List<SubcategoryViewModel> items) {
        adapter.updateSubcategories(items);
        showLoadingState(BasePresenter.LoadingState.CONTENT);
    }

    @Override
    protected void loadData() {
        // Without arguments categoryId stays null and presenter.setup throws
        // IllegalArgumentException. The type defaults to PRODUCT.
        String catalogId = null;
        String catalogVersionId = null;
        String categoryId = null;
        String displayName = "";
        int categoryTypeOrdinal = CategoryPresenter.CategoryType.PRODUCT.ordinal();

        if (getArguments() != null) {
            catalogId = getArguments().getString("ARGUMENT_CATALOG_ID");
            catalogVersionId = getArguments().getString("ARGUMENT_CATALOG_VERSION_ID");
            categoryId = getArguments().getString("ARGUMENT_CATEGORY_ID");
            categoryTypeOrdinal = getArguments().getInt("ARGUMENT_CATEGORY_TYPE", categoryTypeOrdinal);
            displayName = getArguments().getString("ARGUMENT_CATEGORY_NAME", "");
            availabilityNote = getArguments().getBoolean("ARGUMENT_AVAILABALITY_NOTE", false);

        }
        // values()[ordinal] throws for an ordinal outside CategoryType.
        presenter.setup(catalogId, catalogVersionId, categoryId, CategoryPresenter.CategoryType.values()[categoryTypeOrdinal], displayName, sharedListener);
        // With a shared category the presenter takes the note from it. Only the loading path needs
        // the note from the arguments.
        if (sharedListener == null && presenter != null) {
            presenter.setAvailabilityNote(availabilityNote);
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        setStatusBarStyle(R.color.white, true);
        applyAlertBanner(AlertBanner.builder()
                .setHeaderText(getString(R.string.servererror_title_label))
                .setFooterText(getString(R.string.servererror_description_label))
                .setSecondaryButtonText(getString(R.string.servererror_tryagain_button))
                .build());
        // showItems uses this adapter, so items can only be shown after onViewsBound has run.
        adapter = new SubcategoryAdapter(this::onSubCategoryClicked);
        binding.recyclerView.setAdapter(adapter);
        // The list's size does not change with its content, so RecyclerView can skip relayout when
        // items change.
        binding.recyclerView.setHasFixedSize(true);
    }

    /**
     * Method called when a subcategory is clicked.
     *
     * @param position The position of the item clicked.
     */
    private void onSubCategoryClicked(int position) {
        presenter.onItemClicked(position);
    }

    @Override
    protected void onRetryClicked() {
        presenter.refresh();
    }

    @Override
    public void showRecipeOverview(@NonNull String name) {
        trackPage(String.format("%s%s", "Recipe_SubCategory_2_", name), "Recipe_Category_Overview", "");
    }

    @Override
    public void showProductOverview(@NonNull String name, int level) {
        // Levels 1 and 2 get their own prefix, and any other level tracks the bare name. Level 2
        // with "Milk" gives "Product_SubCategory_2_Milk".
        trackPage(String.format("%s%s", level == 1 ? "Product_SubCategory_1_" : level == 2 ? "Product_SubCategory_2_" : "", name), "Product_Category_Overview", "");
    }

    @Override
    public void openProductList(@NonNull String categoryId, @NonNull String categoryName, @NonNull String pagetitle, @NonNull boolean isAvailabilityNote) {
        showFragmentOnce(CategoryProductListFragment.newInstance(categoryId, categoryName, pagetitle, isAvailabilityNote,""), "TAG", false);
    }

    @Override
    public void openSubCategory(@NonNull String subcategoryId, @NonNull String categoryName, CategoryPresenter.CategoryType categoryType) {
        // Takes the note from the shared category when one is set, otherwise keeps this fragment's
        // own value.
        if (sharedListener != null) {
            availabilityNote = sharedListener.isAvailabilityNote();
        }
        // Passes no catalog ids and no category, which also clears sharedListener, so the next
        // level always loads its subcategories by id.
        showFragmentOnce(newInstanceWithNote(null, null, subcategoryId, categoryType, categoryName, null, availabilityNote), "TAG", false);
    }

    @Override
    public void openRecipeList(@NonNull String categoryId, @NonNull String categoryName) {
        showFragmentOnce(RecipeListFragment.newInstance(categoryId, categoryName, ""), "TAG", false);
    }
}
