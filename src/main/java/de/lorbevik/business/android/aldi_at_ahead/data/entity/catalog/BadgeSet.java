/*
 * Gson-mapped set of badge lists, one list per placement key in the JSON, each returned unchanged
 * by its getter. Any list is null when its key is absent, so callers check before iterating.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BadgeSet {

    /**
     * The key is "badgesOnTopSide" while the field drops "Side"; the bottom and middle fields
     * follow the same pattern.
     */
    @SerializedName("badgesOnTopSide")
    private List<Badge> badgesOnTop;

    @SerializedName("badgesOnLeftSide")
    private List<Badge> badgesOnLeftSide;

    @SerializedName("badgesOnTopLeft")
    private List<Badge> badgesOnTopLeft;

    @SerializedName("badgesOnRightSide")
    private List<Badge> badgesOnRightSide;

    @SerializedName("badgesOnBottomSide")
    private List<Badge> badgesOnBottom;

    @SerializedName("badgesOnMiddleSide")
    private List<Badge> badgesOnMiddle;

    /**
     * Filled from "badgesWithinProductDescriptionScreen", the one key that does not name a side.
     */
    @SerializedName("badgesWithinProductDescriptionScreen")
    private List<Badge> badgesWithinProductDescriptionScreen;

    public List<Badge> getBadgesOnBottom() {
        return badgesOnBottom;
    }

    public List<Badge> getBadgesOnLeftSide() {
        return badgesOnLeftSide;
    }

    public List<Badge> getBadgesOnMiddle() {
        return badgesOnMiddle;
    }

    public List<Badge> getBadgesOnRightSide() {
        return badgesOnRightSide;
    }

    public List<Badge> getBadgesOnTop() {
        return badgesOnTop;
    }

    public List<Badge> getBadgesOnTopLeft() {
        return badgesOnTopLeft;
    }

    public List<Badge> getBadgesWithinProductDescriptionScreen() {
        return badgesWithinProductDescriptionScreen;
    }
}
