/*
 * Loads content for a given JSON path as a map of string keys to string values by passing the path
 * to NonNullAemContentRepository.loadAemContent.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.aem;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.repository.aem.NonNullAemContentRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import java.util.Map;

import javax.inject.Inject;

public class GetAemDataUseCase implements ParamSingleUseCase<String, Map<String, String>> {

  @NonNull private NonNullAemContentRepository aemRepository;

  @Inject public GetAemDataUseCase(@NonNull NonNullAemContentRepository aemRepository) {
    this.aemRepository = aemRepository;
  }

  @NonNull
  @Override
  public Single<Map<String, String>> executeWith(@NonNull String jsonPath) {
    // The path is forwarded unchanged, so parsing, caching and error cases all live in the
    // repository.
    return aemRepository.loadAemContent(jsonPath);
  }
}
