/*
 * Describes one content tile, read from JSON: its type, heading, background, resource type and a
 * list of referenced products. It also holds an id that setters can fill in alongside the other
 * values.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentTile {

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("heading")
    private String heading;

    /**
     * Read from the JSON key "background", which differs from the field name.
     */
    @SerializedName("background")
    private String tileBackground;

    /**
     * Despite the singular name, holds a list of product references, one per object in the JSON
     * array.
     */
    @SerializedName("productCode")
    private List<ProductRef> productCode;

    @SerializedName("resourceType")
    private String resourceType;

    /**
     * Has no SerializedName, so Gson matches it to a JSON key spelled exactly "mboxId".
     */
    private String mboxId;

    public ContentTile() {
    }

    public String getContentType() {
        return contentType;
    }

    public String getHeading() {
        return heading;
    }

    public String getMboxId() {
        return mboxId;
    }

    public List<ProductRef> getProductCode() {
        return productCode;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setMboxId(String mboxId) {
        this.mboxId = mboxId;
    }

    public void setProductCode(List<ProductRef> productCode) {
        this.productCode = productCode;
    }
}
