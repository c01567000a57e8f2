/*
 * Contract for the home screen view. It receives a category's items as key/value entries, a
 * header, an empty state, subcategory details and a request for an in-app review, and it
 * redeclares hideLoading from BaseMvpView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;

import java.util.Map;
import java.util.Set;

public interface HomeView extends BaseMvpView {

    @Override
    void hideLoading();

    void showItems(@NonNull String categoryId, @NonNull String categoryName,
                   @NonNull Set<Map.Entry<String, String>> items);

    void showHeader(String header);

    void showEmpty();

    void showDetails(@NonNull String subcategoryId, @NonNull String subcategoryName, CategoryViewModel data);

    void requestInAppReview();

}
