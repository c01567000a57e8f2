/*
 * Copies a calendar entity's id, special-buy date and name into a DatedHomeLink, one value per
 * constructor argument, with no defaults or checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.home;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.home.CalendarEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.DatedHomeLink;

import javax.inject.Inject;

public class HomeInfoMapper extends AbstractMapper<CalendarEntity, DatedHomeLink> {

  @NonNull
  @Override
  public DatedHomeLink map(@NonNull CalendarEntity entity) {
    // Values pass through unchanged, so a null from the entity reaches the DatedHomeLink as null.
    return new DatedHomeLink(entity.getId(), entity.getSpecialbuyDate(), entity.getName());
  }

  @Inject
  public HomeInfoMapper() {
  }
}
