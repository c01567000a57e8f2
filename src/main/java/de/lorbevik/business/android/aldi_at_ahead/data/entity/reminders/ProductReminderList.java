/*
 * Wraps the productInterestsList array of a response; each element becomes a ProductReminder and
 * the list is null if the key is absent.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.reminders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductReminderList {

    @SerializedName("productInterestsList")
    private List<ProductReminder> productInterestsList;

    public List<ProductReminder> getProductInterestsList() {
        return productInterestsList;
    }
}
