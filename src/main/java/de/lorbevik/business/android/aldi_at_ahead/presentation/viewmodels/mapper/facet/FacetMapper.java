/*
 * Converts a survey question into one of four facet kinds, chosen by its question type. Radio
 * questions and any type not listed keep only choices whose value is non-empty and map them with
 * the item mapper. Rating-review questions map every choice with the option mapper. Slider
 * questions turn numeric choice keys into an integer range. Both mappers are injected once and
 * reused on every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.facet;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.SurveyOption;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.SurveyQuestion;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.GroupedFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ListFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FacetMapper extends BaseMapper<SurveyQuestion, Facet> {

    @NonNull
    private FacetItemMapper itemMapper;
    @NonNull
    private FacetOptionMapper optionMapper;

    @Inject
    public FacetMapper(@NonNull FacetItemMapper itemMapper, @NonNull FacetOptionMapper optionMapper) {
        this.itemMapper = itemMapper;
        this.optionMapper = optionMapper;
    }

    /**
     * Filter for radio choices: a choice with an empty value is dropped before mapping.
     */
    private static boolean hasRadioOptions(SurveyOption it) {
        return !it.getValue().isEmpty();
    }

    @NonNull
    @Override
    public Facet map(@NonNull SurveyQuestion surveyQuestion) {
        // The type checks run in order, so any type other than radio, rating-review or slider,
        // including a null type, falls through to the item-list branch.
        if (SurveyQuestion.QuestionType.RADIO.equals(surveyQuestion.getType())) {
            List<SurveyOption> select = Stream.of(surveyQuestion.getChoices()).filter(FacetMapper::hasRadioOptions).toList();
            return new ListFacet(surveyQuestion.getId(), surveyQuestion.getLabel(), this.itemMapper.mapList(select));
        } else if (SurveyQuestion.QuestionType.RATINGREVIEW.equals(surveyQuestion.getType())) {
            // Rating-review choices are not filtered, so choices with empty values also reach the
            // grouped facet.
            return new GroupedFacet(surveyQuestion.getId(), surveyQuestion.getLabel(), this.optionMapper.mapList(surveyQuestion.getChoices()));
        } else if (SurveyQuestion.QuestionType.SLIDER.equals(surveyQuestion.getType())) {
            return toSliderFacet(surveyQuestion);
        } else {
            List<SurveyOption> others = Stream.of(surveyQuestion.getChoices()).filter(FacetMapper::hasSelectableOptions).toList();
            return new ItemListFacet(surveyQuestion.getId(), surveyQuestion.getLabel(), this.itemMapper.mapList(others));
        }
    }

    private static boolean hasSelectableOptions(SurveyOption surveyOption) {
        return !surveyOption.getValue().isEmpty();
    }

    /**
     * Passes -1.0 as the default to ValueUtils.parseDoubleOrDefault, and isValidRating treats
     * exactly that value as "no rating", so a key equal to -1 is dropped as well.
     */
    private static double toRatingOrDefault(SurveyOption it) {
        return ValueUtils.parseDoubleOrDefault(it.getKey(), -1.0);
    }

    private static boolean isValidRating(double rating) {
        return rating != -1.0;
    }

    // Builds the range from the numeric keys of the choices; keys that are not numbers are skipped.
    private RangeFacet toSliderFacet(SurveyQuestion surveyQuestion) {
        List<Double> ints = (List<Double>) Stream.of(surveyQuestion.getChoices()).mapToDouble(FacetMapper::toRatingOrDefault)
                .filter(FacetMapper::isValidRating)
                .collect(ArrayList::new, new DoubleListAccumulator());
        // The minimum is truncated toward zero and the maximum is rounded up, so keys 1.5 and 4.2
        // give a range of 1 to 5; with no numeric keys, both bounds default to 0.
        int min = Stream.of(ints).min(Double::compare).orElse(0.0).intValue();
        int max = (int) Math.ceil(Stream.of(ints).max(Double::compare).orElse(0.0));
        // The bounds are passed twice, so the second pair starts out at the full range.
        return new RangeFacet(surveyQuestion.getId(), surveyQuestion.getLabel(), min, max, min, max);
    }
}
