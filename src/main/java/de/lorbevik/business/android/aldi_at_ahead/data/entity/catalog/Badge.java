/*
 * Gson-mapped badge that names an asset and carries an area number and a priority, all as the
 * server sent them.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import com.google.gson.annotations.SerializedName;

public class Badge {

    @SerializedName("assetCode")
    private String assetCode;

    @SerializedName("assetName")
    private String assetName;

    /**
     * Boxed, so badgeArea and priority are null when their keys are missing.
     */
    @SerializedName("badgeArea")
    private Integer badgeArea;

    @SerializedName("priority")
    private Integer priority;

    public String getAssetCode() {
        return assetCode;
    }

    public String getAssetName() {
        return assetName;
    }

    public Integer getBadgeArea() {
        return badgeArea;
    }

    /**
     * May return null, so comparing or sorting badges by it needs a null check first.
     */
    public Integer getPriority() {
        return priority;
    }
}
