/*
 * Carries a catalog code, a guest flag and an optional list of FilterParam entries for a promotion
 * query; it has no Gson annotations and exposes the three values through getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.FilterParam;

public class PromoRequest {

    @NonNull
    private String catalogCode;
    private boolean isGuestUser;
    /**
     * May be null, as the constructor and getter annotations allow, so callers of
     * getPromoSubTypeViewModels must check for null before iterating.
     */
    private ArrayList<FilterParam> promoSubTypeViewModels;

    public PromoRequest(@NonNull String catalogCode, @Nullable ArrayList<FilterParam> promoSubTypeViewModels,
                        @Nullable boolean isGuestUser) {
        this.catalogCode = catalogCode;
        this.isGuestUser = isGuestUser;
        this.promoSubTypeViewModels = promoSubTypeViewModels;
    }

    @NonNull
    public String getCatalogCode() {
        return catalogCode;
    }

    @Nullable
    public ArrayList<FilterParam> getPromoSubTypeViewModels() {
        return promoSubTypeViewModels;
    }

    public boolean isGuestUser() {
        return isGuestUser;
    }
}
