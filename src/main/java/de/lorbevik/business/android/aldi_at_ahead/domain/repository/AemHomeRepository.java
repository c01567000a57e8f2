/*
 * Declares one source for the home section, returned as a single RxJava result.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.HomeSection;

public interface AemHomeRepository {
  io.reactivex.Single<HomeSection> getAemHome();
}
