/*
 * Declares one read of the special buys configuration, with onlyAvailable as its only argument.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.specialbuys.SpecialBuysConfigurationModel;

public interface SpecialBuysRepository {
  io.reactivex.Single<SpecialBuysConfigurationModel> getSpecialBuys(boolean onlyAvailable);
}
