/*
 * Declares one lookup that returns a CategoryModel for an article number, a locale and a platform,
 * all three non-null strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.CategoryModel;

public interface MabeRepository {

  io.reactivex.Single<CategoryModel> getMabeInfo(@NonNull String articleNumber,@NonNull String locale,@NonNull String platform);
}
