/*
 * Turns a dated home link into a HomeTile that shows its date as a short weekday, the day of the
 * month and a short month name, all in the user's selected language. The language comes from
 * GetLanguageSelectionUseCase, which is read with blockingGet on each map call, so map blocks
 * until that use case emits.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.home;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.home.DatedHomeLink;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.home.HomeTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class AemHomeMapper extends BaseMapper<DatedHomeLink, HomeTile> {

    /**
     * Queried again on every map call rather than once, so a language change shows up in tiles
     * mapped after it.
     */
    @NonNull
    private GetLanguageSelectionUseCase languageSelectionUseCase;

    @Inject
    public AemHomeMapper(
            @NonNull final GetLanguageSelectionUseCase languageSelectionUseCase
    ) {
        super();
        this.languageSelectionUseCase = languageSelectionUseCase;
    }

    @NonNull
    @Override
    public HomeTile map(@NonNull final DatedHomeLink item) {
        // Read once for the weekday, day and month texts; formatSpecialBuysDate reads the date
        // from the item again.
        LocalDateTime date = item.getDate();

        // the region part of the locale is fixed to DE
        Locale locale = Locale.forLanguageTag(languageSelectionUseCase.execute().blockingGet() + "-" + "de".toLowerCase(Locale.ROOT).toUpperCase());
        // "EE" gives the abbreviated weekday name and "MMM" the abbreviated month name for the
        // locale built above.
        DateTimeFormatter dayFormat = DateTimeFormatter.ofPattern("EE", locale);
        DateTimeFormatter monthFormat = DateTimeFormatter.ofPattern("MMM", locale);

        // The day of the month goes through String.valueOf and Integer.parseInt, which give back
        // the same int. Formatting it with %d in the locale turns 7 into "7", with no leading
        // zero. The true argument is passed for every tile.
        return new HomeTile(
                item.getTitle(),
                dayFormat.format(date),
                String.format(locale, "%d", Integer.parseInt(String.valueOf(date.getDayOfMonth()))),
                monthFormat.format(date),
                true,
                DateUtils.formatSpecialBuysDate(item.getDate(), locale),
                item.getUrl()
        );
    }
}
