/*
 * Turns a survey option into a facet item by copying its key, value and selected flag one to one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.facet;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.SurveyOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class FacetItemMapper extends BaseMapper<SurveyOption, FacetItem> {

    @Inject
    public FacetItemMapper() {
        // mapper for FacetItem
    }

    @NonNull
    @Override
    public FacetItem map(@NonNull SurveyOption surveyOption) {
        // The argument order key, value, selected must match the FacetItem constructor; nothing is
        // filtered or defaulted here.
        return new FacetItem(surveyOption.getKey(), surveyOption.getValue(), surveyOption.isSelected());
    }
}
