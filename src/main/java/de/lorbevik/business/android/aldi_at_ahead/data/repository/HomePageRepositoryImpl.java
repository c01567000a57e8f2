/*
 * Loads the home screen from PageServiceDataSource and turns the result into a HomeSection with
 * HomeDataMapper. The page request always uses the same two fixed strings, so every call asks for
 * the same configuration.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.home.HomeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.HomeSection;
import de.lorbevik.business.android.aldi_at_ahead.domain.repository.AemHomeRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class HomePageRepositoryImpl implements AemHomeRepository {

  @NonNull private final PageServiceDataSource pageServiceDataSource;
  @NonNull private final HomeDataMapper homePageMapper;

  @Inject
  public HomePageRepositoryImpl(@NonNull PageServiceDataSource pageServiceDataSource,
      @NonNull HomeDataMapper homePageMapper) {
    this.pageServiceDataSource = pageServiceDataSource;
    this.homePageMapper = homePageMapper;
  }

  @NonNull
  @Override
  public Single<HomeSection> getAemHome() {
    // Both arguments are constants; getAemHome takes no parameters, so loading a different page
    // means editing them here.
    return pageServiceDataSource.retrieveHomePageConfiguration("homescreen.infinity",
        "_preiskick")
        .map(homePageMapper::map);
  }
}
