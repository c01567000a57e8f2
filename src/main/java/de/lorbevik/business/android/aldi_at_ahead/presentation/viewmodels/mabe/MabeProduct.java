/*
 * Display data for one product: title, brand, unit, a price kept as a String, an image URL,
 * availability and featured flags, a weight, a was-price type, a note and a deposit model.
 * Everything is set once in the constructor; status, note and category are final and the other
 * fields have no setters, so an instance does not change after it is built.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.DepositInformationModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

public class MabeProduct {

    private String title;
    private boolean available;
    private String brand;
    private String unit;
    private String price;
    private String imageUrl;
    private boolean featured;
    private double weight;
    private final TextFormatUtils.WasPriceType status;
    private final String note;
    @NonNull
    private final DepositInformationModel category;

    /**
     * The constructor takes category before status and note, while the fields declare it after
     * them, so callers must follow this parameter order rather than the field order.
     */
    public MabeProduct(String title, boolean available, String brand, String unit, String price, String imageUrl, boolean featured, double weight, @NonNull DepositInformationModel category, TextFormatUtils.WasPriceType status, String note) {
        this.title = title;
        this.available = available;
        this.brand = brand;
        this.unit = unit;
        this.price = price;
        this.imageUrl = imageUrl;
        this.featured = featured;
        this.weight = weight;
        this.category = category;
        this.status = status;
        this.note = note;
    }

    /**
     * Passes category through ValueUtils.firstNonNull with DepositInformationModel.DEFAULT as the
     * second argument, so callers get DEFAULT in place of a null category.
     */
    public DepositInformationModel getCategory() {
        return ValueUtils.firstNonNull(category, DepositInformationModel.DEFAULT);
    }

    public String getPrice() {
        return price;
    }

    public String getNote() {
        return note;
    }

    public TextFormatUtils.WasPriceType getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getBrand() {
        return brand;
    }

    public String getUnit() {
        return unit;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isFeatured() {
        return featured;
    }
}
