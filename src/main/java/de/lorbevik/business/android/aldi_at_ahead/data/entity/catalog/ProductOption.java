/*
 * Gson-mapped option of a product with a name, a description, a code, a price and a preselected
 * flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.catalog;

import com.google.gson.annotations.SerializedName;

public class ProductOption {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("code")
    private String code;

    /**
     * Fully qualified because the mabe Price type is not imported here.
     */
    @SerializedName("price")
    private de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Price price;

    /**
     * A boxed Boolean, so it has three states, true, false and null, where null comes from a
     * missing key.
     */
    @SerializedName("preselected")
    private Boolean preselected;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    /**
     * Using the result directly in an if statement throws a NullPointerException when it is null;
     * Boolean.TRUE.equals avoids that.
     */
    public Boolean getPreselected() {
        return preselected;
    }

    public de.lorbevik.business.android.aldi_at_ahead.data.entity.mabe.Price getPrice() {
        return price;
    }
}
