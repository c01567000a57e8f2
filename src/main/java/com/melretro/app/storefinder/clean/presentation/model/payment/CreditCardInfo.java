package com.melretro.app.storefinder.clean.presentation.model.payment;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The payments a store accepts besides cash: cards (feature "ecash") and mobile wallets ("ewallet").
 */
public final class CreditCardInfo {

    private CreditCardInfo() {
    }

    /** The icons of the accepted cards, from the store's feature keys. */
    public static class CreditCardImages {
        private final int[] iconResources;

        CreditCardImages(int[] iconResources) {
            this.iconResources = iconResources;
        }

        public int[] getIconResources() {
            return iconResources;
        }
    }

    /** Null when the store names no such payment. */
    public static CreditCardImages fromFeatureKeys(List<String> keys) {
        List<Integer> icons = new ArrayList<>();
        if (keys.contains("ecash")) {
            icons.add(R.drawable.ic_payment_debit_card);
        }
        if (keys.contains("ewallet")) {
            icons.add(R.drawable.ic_payment_credit_card);
        }
        if (icons.isEmpty()) {
            return null;
        }
        int[] result = new int[icons.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = icons.get(i);
        }
        return new CreditCardImages(result);
    }
}
