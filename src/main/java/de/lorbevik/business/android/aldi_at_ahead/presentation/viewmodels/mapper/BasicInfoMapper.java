package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.BasicInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.BasicInfoViewModel;

import javax.inject.Inject;

/**
 * Responsible for mapping {@link BasicInfo} object to {@link BasicInfoViewModel}.
 */
public class BasicInfoMapper extends BaseMapper<BasicInfo, BasicInfoViewModel> {

  @Inject
  public BasicInfoMapper() {
  }

  /**
   * @param basicInfo BasicInfo coming from domain layer.
   * @return Corresponding BasicInfoViewModel
   */
  @NonNull
  @Override
  public BasicInfoViewModel map(@NonNull BasicInfo basicInfo) {
    // Fields, nulls included, are copied unchanged, in the constructor order current page, page
    // size, sort, total pages, total results.
    return new BasicInfoViewModel(
        basicInfo.getCurrentPage(),
        basicInfo.getPageSize(),
        basicInfo.getSort(),
        basicInfo.getTotalPages(),
        basicInfo.getTotalResults());
  }
}
