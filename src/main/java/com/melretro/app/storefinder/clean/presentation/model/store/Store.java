/*
 * Models one store for display: contact data, map position, opening hours and feature keys. From
 * these it derives filter items, accepted payment icons, route links and a share intent. Identity
 * rests on the store id alone, so list lookups match stores by id. Company name and street are the
 * only mutable fields and are set after construction through setCompany.
 */
package com.melretro.app.storefinder.clean.presentation.model.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItem;
import com.melretro.app.storefinder.clean.presentation.model.payment.CreditCardInfo;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A store: address, position, distance, opening hours, features and the cards it accepts.
 */
public class Store {

    private final String storeId;
    private final String name;
    private final String street;
    private final String zip;
    private final String city;
    private final String phone;
    private final LatLng latLng;
    private final String distance;
    private final List<OpeningHours> openingHours;
    private final List<String> featureKeys;
    private final List<String> comments;
    /**
     * Null until setCompany is called.
     */
    private String companyName;
    private String companyStreet;

    public Store(String storeId, String name, String street, String zip, String city, String phone, LatLng latLng,
                 String distance, List<OpeningHours> openingHours, List<String> featureKeys, List<String> comments) {
        this.storeId = storeId;
        this.name = name;
        this.street = street;
        this.zip = zip;
        this.city = city;
        this.phone = phone;
        this.latLng = latLng;
        this.distance = distance;
        this.openingHours = openingHours;
        this.featureKeys = featureKeys;
        this.comments = comments;
    }

    public String getStoreId() { return storeId; }
    public String getName() { return name; }
    public String getStreet() { return street; }
    public String getZip() { return zip; }
    public String getCity() { return city; }
    public String getPhone() { return phone; }
    public boolean hasPhone() { return !TextUtils.isEmpty(phone); }
    public LatLng getLatLng() { return latLng; }
    public LatLng getPosition() { return latLng; }
    public String getDistance() { return distance; }
    public List<OpeningHours> getOpeningHours() { return openingHours; }
    public List<String> getComments() { return comments; }
    public boolean hasComments() { return comments != null && !comments.isEmpty(); }
    public String getCompanyName() { return companyName; }
    public String getCompanyStreet() { return companyStreet; }

    public void setCompany(String companyName, String companyStreet) {
        this.companyName = companyName;
        this.companyStreet = companyStreet;
    }

    /** Street, then zip code and city, on two lines. */
    public String getAddress() {
        // A null part appears as the text null, because plain string concatenation is used.
        return street + "\n" + zip + " " + city;
    }

    /** The features of the store that can be filtered by. */
    public List<FilterItem> getFilters() {
        // Keys for which fromKey returns null are dropped, and duplicate items are kept once in
        // key order; featureKeys must not be null.
        List<FilterItem> filters = new ArrayList<>();
        for (String key : featureKeys) {
            FilterItem item = FilterItem.fromKey(key);
            if (item != null && !filters.contains(item)) {
                filters.add(item);
            }
        }
        return filters;
    }

    public boolean hasFilter(FilterItem item) {
        // Rebuilds the whole filter list on every call.
        return getFilters().contains(item);
    }

    public CreditCardInfo.CreditCardImages getCreditCardImages() {
        return CreditCardInfo.fromFeatureKeys(featureKeys);
    }

    /** A link that opens the route to the store in a maps app. */
    public String getRouteUrl() {
        // Locale.US keeps a dot as the decimal separator, and %f prints six decimals, so 51.16
        // becomes 51.160000.
        return String.format(Locale.US, "https://maps.google.com/maps?daddr=%f,%f", latLng.latitude, latLng.longitude);
    }

    /** Shares the store's name, address and route link. */
    public Intent getRouteIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        // The text is the name, then the two-line address, then the route link, each on its own
        // line.
        intent.putExtra(Intent.EXTRA_TEXT, name + "\n" + getAddress() + "\n" + getRouteUrl());
        return Intent.createChooser(intent, null);
    }

    public Uri getRouteUri() {
        return Uri.parse(getRouteUrl());
    }

    /**
     * Today's opening hours as text, e.g. "Today 08:00 - 20:00", or "Closed today" when the store
     * has no hours for the day.
     */
    public String getOpeningHours(Context context, Calendar calendar) {
        // Calendar numbers Sunday as 1 and Saturday as 7, so (day + 5) % 7 maps Monday (2+5=7) to
        // 0, Saturday (12) to 5 and Sunday (6) to 6; the hours list is therefore read Monday
        // first.
        int index = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // A null list, a list shorter than the day index, or an empty entry all mean closed today.
        if (openingHours == null || index >= openingHours.size() || openingHours.get(index).isEmpty()) {
            return context.getString(R.string.STORELOCATOR_CLOSED_TODAY);
        }
        // The day's time text is inserted into the localized open-today string.
        return context.getString(R.string.STORELOCATOR_OPEN_TODAY, openingHours.get(index).getTime());
    }

    @Override
    public boolean equals(Object o) {
        // Two stores with null ids are equal; name, position and all other fields are ignored.
        return o instanceof Store && TextUtils.equals(storeId, ((Store) o).storeId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0.
        return storeId == null ? 0 : storeId.hashCode();
    }
}
