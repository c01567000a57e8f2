/*
 * Turns a survey option into a rated facet item by copying its key, value and selected flag;
 * FacetMapper uses it for rating-review questions.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.facet;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.SurveyOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatedFacetItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class FacetOptionMapper extends BaseMapper<SurveyOption, RatedFacetItem> {

    @Inject
    public FacetOptionMapper() {
        // mapper for RatedFacetItem
    }

    @NonNull
    @Override
    public RatedFacetItem map(@NonNull SurveyOption surveyOption) {
        // No filtering or defaults are applied: every field is passed through as it is.
        return new RatedFacetItem(surveyOption.getKey(), surveyOption.getValue(), surveyOption.isSelected());
    }
}
