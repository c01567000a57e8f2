/*
 * Converts each WeekDayModel into a StoreDayOpeningTimeViewModel. The formatted opening and
 * closing times are joined into one hours string, and the weekday, closed-now flag and name are
 * copied across. mapList only delegates to the BaseMapper implementation.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.WeekDayModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreDayOpeningTimeViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Mapper used to map {@link WeekDayModel} to {@link StoreDayOpeningTimeViewModel}.
 */
public class StoreDayOpeningTimeViewMapper extends BaseMapper<WeekDayModel, StoreDayOpeningTimeViewModel> {

    /**
     * The separator is always written, even when a time is missing. An opening time of "08:00"
     * with a null closing time gives "08:00 - ", and two null times give " - ".
     */
    private String formatOpeningHours(@Nullable String openingTime, @Nullable String closingTime) {
        StringBuilder stringBuilder = new StringBuilder();
        if (openingTime != null) {
            stringBuilder.append(openingTime);
        }
        stringBuilder.append(" - ");
        if (closingTime != null) {
            stringBuilder.append(closingTime);
        }

        return stringBuilder.toString();
    }

    @NonNull
    @Override
    public StoreDayOpeningTimeViewModel map(@NonNull WeekDayModel weekDayModel) {
        return new StoreDayOpeningTimeViewModel(weekDayModel.getWeekDay(), formatOpeningHours(weekDayModel.getFormattedOpeningTime(), weekDayModel.getFormattedClosingTime()), weekDayModel.isClosedNow(), weekDayModel.getName());
    }

    @Inject
    public StoreDayOpeningTimeViewMapper() {
    }

    @NonNull
    @Override
    public List<StoreDayOpeningTimeViewModel> mapList(@Nullable List<WeekDayModel> weekDayModels) {
        // Delegates unchanged, so null and empty lists behave exactly as BaseMapper.mapList
        // defines.
        return super.mapList(weekDayModels);
    }
}
