/*
 * Converts a Facet into a SurveyQuestion. The facet's values are handed to the injected
 * FacetValueMapper, so each value becomes a SurveyOption inside the question.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Facet;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.SurveyQuestion;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

/**
 * {@link FacetMapper} is the facet mapper
 */
public class FacetMapper extends AbstractMapper<Facet, SurveyQuestion> {
	
	/**
	 * Set once by the constructor; it is not final, but nothing here reassigns it.
	 */
	@NonNull
	private FacetValueMapper facetValueDataMapper;
	
	@Inject
	public FacetMapper(@NonNull FacetValueMapper facetValueDataMapper) {
		this.facetValueDataMapper = facetValueDataMapper;
	}
	
	@NonNull
	@Override
	public SurveyQuestion mapItem(@NonNull Facet facet) {
		// The inherited mapAll turns a null values collection into an empty option list. The
		// question type comes from QuestionType.fromType applied to the raw facet type.
		return new SurveyQuestion(ValueUtils.firstNonNull(facet.getCode(), ""),
				ValueUtils.firstNonNull(facet.getName(), ""),
				SurveyQuestion.QuestionType.fromType(facet.getFacetType()),
				facetValueDataMapper.mapAll(facet.getValues()));
	}
	
}
