/*
 * Holds the title, share text and link of one product for sharing, and carries them across a
 * Parcel; all three are fixed at construction.
 */
package com.melretro.app.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.melretro.app.product.model.Product;
import com.melretro.app.sharing.ShareContent;

/**
 * What is shared of a product: its title, price and the link to its page.
 */
public class ProductShareData implements ShareContent {

    private final String title;
    private final String text;
    private final String url;

    public ProductShareData(Product product) {
        // The text is the title followed by a space and the price text, or the title alone when
        // there is no price; e.g. title Milk and price 0,99 give Milk 0,99.
        this(product.getTitle(), product.getPrice() == null ? product.getTitle() : product.getTitle() + " " + product.getPrice(),
                product.getUrl());
    }

    ProductShareData(String title, String text, String url) {
        this.title = title;
        this.text = text;
        this.url = url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order title, text, url; createFromParcel reads them back in that same
        // order, so the two must change together.
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(url);
    }

    public static final Parcelable.Creator<ProductShareData> CREATOR = new Parcelable.Creator<ProductShareData>() {
        @Override
        public ProductShareData createFromParcel(Parcel in) {
            return new ProductShareData(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ProductShareData[] newArray(int size) {
            return new ProductShareData[size];
        }
    };
}
