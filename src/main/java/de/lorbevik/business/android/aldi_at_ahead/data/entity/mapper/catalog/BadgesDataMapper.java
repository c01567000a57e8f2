/*
 * Turns a BadgeSet into CatalogLists, one list of asset names per badge slot. filterByType picks
 * the badges of one area from a side list. getLimitedBadgeLabels orders them by descending
 * priority, keeps those with a name and caps the count. getAllBadgeLabels gathers asset codes from
 * every list with no cap. The mapper holds no state, so its methods can be called in any order.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.Badge;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog.BadgeSet;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLists;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BadgesDataMapper extends AbstractMapper<BadgeSet, CatalogLists> {

    /**
     * Area codes compared with Badge.getBadgeArea() in filterByType. mapItem pairs each code with
     * one side list: the left side feeds areas 1 and 3, and the right side feeds areas 2 and 4.
     */
    private static final int BADGES_TYPE_TOP_LEFT = 1;
    private static final int BADGES_TYPE_TOP_RIGHT = 2;
    private static final int BADGES_TYPE_BOTTOM_LEFT = 3;
    private static final int BADGES_TYPE_BOTTOM_RIGHT = 4;
    private static final int BADGES_TYPE_TOP_BELOW = 5;
    private static final int BADGES_TYPE_MIDDLE_BELOW = 6;
    private static final int BADGES_TYPE_BOTTOM_BELOW = 7;
    /**
     * Caps passed to getLimitedBadgeLabels: 12 names for the product description list, 1 for the
     * top-left list and 4 for each of the seven area slots.
     */
    private static final int PRODUCT_DESCRIPTION_BADGES_AMOUNT = 12;
    private static final int PLP_AND_CAROUSEL_BADGES_AMOUNT = 1;
    private static final int PDP_BADGES_AMOUNT = 4;

    @Inject
    public BadgesDataMapper() {
    }

    /**
     * A null list counts as empty. Only badges with a non-empty asset code are kept, and their
     * codes come back in list order.
     */
    private List<String> getBadgeLabels(@Nullable List<Badge> badges) {
        return Stream.of(badges != null ? badges : Collections.<Badge>emptyList())
                .filter(BadgesDataMapper::hasLabel)
                .map(Badge::getAssetCode)
                .toList();
    }

    /**
     * Joins the codes in a fixed order (top, bottom, left, right, middle, top-left, product
     * description). Nothing is capped or de-duplicated, so a badge present in two lists appears
     * twice.
     */
    private List<String> getAllBadgeLabels(BadgeSet badgeSet) {
        List<String> list = new ArrayList<>();
        list.addAll(getBadgeLabels(badgeSet.getBadgesOnTop()));
        list.addAll(getBadgeLabels(badgeSet.getBadgesOnBottom()));
        list.addAll(getBadgeLabels(badgeSet.getBadgesOnLeftSide()));
        list.addAll(getBadgeLabels(badgeSet.getBadgesOnRightSide()));
        list.addAll(getBadgeLabels(badgeSet.getBadgesOnMiddle()));
        list.addAll(getBadgeLabels(badgeSet.getBadgesOnTopLeft()));
        list.addAll(getBadgeLabels(badgeSet.getBadgesWithinProductDescriptionScreen()));
        return list;
    }

    private static boolean hasLabel(Badge badge) {
        return badge.getAssetCode() != null && !badge.getAssetCode().isEmpty();
    }

    /**
     * Sorting runs before the filter and the limit, so the cap keeps the highest-priority named
     * badges. For example, priorities 3, 9, 1, 7, 5 with a cap of 4 give the names of 9, 7, 5 and
     * 3. This path reads asset names, while getAllBadgeLabels reads asset codes.
     */
    private List<String> getLimitedBadgeLabels(@Nullable List<Badge> badges, int amountToReturn) {
        return Stream.of(badges != null ? badges : Collections.<Badge>emptyList())
                .sorted(BadgesDataMapper::compareByPosition)
                .filter(BadgesDataMapper::hasSecondaryLabel)
                .map(Badge::getAssetName)
                .limit(amountToReturn)
                .toList();
    }

    private static boolean hasSecondaryLabel(Badge badge) {
        return badge.getAssetName() != null && !badge.getAssetName().isEmpty();
    }

    /**
     * Subtracts the first priority from the second, which gives descending order. A null priority
     * is treated as 0.
     */
    private static int compareByPosition(Badge badge1, Badge badge2) {
        return ValueUtils.firstNonNull(badge2.getPriority(), 0)
                - ValueUtils.firstNonNull(badge1.getPriority(), 0);
    }

    /**
     * This does filtering based on BadgeArea itself.
     */
    public List<Badge> filterByType(@Nullable List<Badge> sourceList, int type) {

        // Returns a new list in every case: empty for a null or empty source, otherwise the
        // matches in source order.
        List<Badge> returnList = new ArrayList<>();
        if (sourceList != null && sourceList.size() > 0) {
            for (int i = 0; i < sourceList.size(); i++) {
                if (type == sourceList.get(i).getBadgeArea()) {
                    returnList.add(sourceList.get(i));
                }
            }
        }

        return returnList;
    }


    @NonNull
    @Override
    public CatalogLists mapItem(@NonNull BadgeSet value) {
        // The arguments are positional, so moving one puts it in a different CatalogLists slot.
        // The product description and top-left lists skip filterByType and are only capped.
        return new CatalogLists(
                // top left
                getLimitedBadgeLabels(filterByType(value.getBadgesOnLeftSide(),
                        BADGES_TYPE_TOP_LEFT), PDP_BADGES_AMOUNT),
                // top right
                getLimitedBadgeLabels(filterByType(value.getBadgesOnRightSide(),
                        BADGES_TYPE_TOP_RIGHT), PDP_BADGES_AMOUNT),
                // bottom left
                getLimitedBadgeLabels(filterByType(value.getBadgesOnLeftSide(),
                        BADGES_TYPE_BOTTOM_LEFT), PDP_BADGES_AMOUNT),
                // bottom right
                getLimitedBadgeLabels(filterByType(value.getBadgesOnRightSide(),
                        BADGES_TYPE_BOTTOM_RIGHT), PDP_BADGES_AMOUNT),
                // top below
                getLimitedBadgeLabels(filterByType(value.getBadgesOnTop(),
                        BADGES_TYPE_TOP_BELOW), PDP_BADGES_AMOUNT),
                // middle below
                getLimitedBadgeLabels(filterByType(value.getBadgesOnMiddle(),
                        BADGES_TYPE_MIDDLE_BELOW), PDP_BADGES_AMOUNT),
                // bottom below
                getLimitedBadgeLabels(filterByType(value.getBadgesOnBottom(),
                        BADGES_TYPE_BOTTOM_BELOW), PDP_BADGES_AMOUNT),
                getLimitedBadgeLabels(value.getBadgesWithinProductDescriptionScreen(),
                        PRODUCT_DESCRIPTION_BADGES_AMOUNT),
                // plp badges
                getLimitedBadgeLabels(value.getBadgesOnTopLeft(),
                        PLP_AND_CAROUSEL_BADGES_AMOUNT),
                // all badges
                getAllBadgeLabels(value));
    }
}
