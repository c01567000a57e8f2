/*
 * Turns configuration details into toggle items for a navigation list. toNavigationItems walks the
 * list with each element's position and hands every element to toNavigationItem, which sets its
 * selection flag from that position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.configuration.ConfigurationDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.ObservableToggleItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NavigationListMapper {

    @Inject
    public NavigationListMapper() {
    }

    @NonNull
    public ObservableToggleItem toNavigationItem(@NonNull ConfigurationDetails details, boolean isSelected) {
        // Code, title, subtitle and label fall back to an empty string through firstNonNull, while
        // isSelected is passed through as given.
        return new ObservableToggleItem(
                ValueUtils.firstNonNull(details.getCode(), ""),
                ValueUtils.firstNonNull(details.getTitle(), ""),
                ValueUtils.firstNonNull(details.getSubtitle(), ""),
                isSelected,
                ValueUtils.firstNonNull(details.getLabel(), "")
        );
    }

    @NonNull
    public List<ObservableToggleItem> toNavigationItems(@Nullable List<ConfigurationDetails> detailList) {
        // A null list yields the immutable empty list from Collections rather than failing.
        if (detailList == null) {
            return Collections.emptyList();
        }
        return Stream.of(detailList)
                .mapIndexed(this::toNavigationItemAt)
                .toList();
    }

    /**
     * Only index 0 is selected; e.g. with three details only the first starts selected, and an
     * empty list selects none.
     */
    private ObservableToggleItem toNavigationItemAt(int index, ConfigurationDetails details) {
        return toNavigationItem(details, (index == 0));
    }
}
