/*
 * Maps one FacetValue to a SurveyOption; FacetMapper applies it to every value of a facet through
 * mapAll.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.FacetValue;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.SurveyOption;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * {@link FacetValueMapper} is the facetValue mapper
 */
public class FacetValueMapper extends AbstractMapper<FacetValue, SurveyOption> {
	
	@NonNull
	@Override
	public SurveyOption mapItem(@NonNull FacetValue facetValue) {
		// Code and name fall back to empty strings, while count and the selected flag are copied
		// unchanged.
		return new SurveyOption(ValueUtils.firstNonNull(facetValue.getCode(), ""),
				facetValue.getCount(),
				ValueUtils.firstNonNull(facetValue.getName(), ""),
				facetValue.isSelected());
	}
	
	@Inject
	public FacetValueMapper() {
	}
	
}
