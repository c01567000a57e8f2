/*
 * Request holder for an AEM tiles call. The tile list and navigation tab are fixed at
 * construction. Product id, CRM key and category id are optional extras set afterwards through
 * setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.TileMenuItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;

import java.util.List;

/**
 * The request object for AEM tiles API call.
 */
public class TileRequest {

    /**
     * productId starts null, while crmPK and categoryId start as empty strings, so an unset
     * productId reads as null but the other two read as "".
     */
    private String productId;
    private String crmPK = "";
    private String categoryId = "";
    /**
     * Both fields are final and package-visible. screen has no getter, so only same-package code
     * can read it.
     */
    @NonNull
    final List<TileMenuItem> tilesList;
    @NonNull
    final NavigationTab screen;

    public TileRequest(@NonNull List<TileMenuItem> tilesList,
                       @NonNull NavigationTab screen) {
        this.tilesList = tilesList;
        this.screen = screen;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @NonNull
    public String getCrmPK() {
        return crmPK;
    }

    public String getProductId() {
        return productId;
    }

    @NonNull
    public List<TileMenuItem> getTilesList() {
        return tilesList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCrmPK(@NonNull String crmPK) {
        this.crmPK = crmPK;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
