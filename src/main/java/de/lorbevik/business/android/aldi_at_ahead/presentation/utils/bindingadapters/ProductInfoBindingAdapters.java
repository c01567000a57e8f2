/*
 * Static data-binding adapters for product detail views. They show or hide the additional services
 * text and the top badge, colour service names, prices and info icons by availability, and format
 * the on-sale and coming-soon date labels. No state is kept between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

/**
 * Contains all the binding adapters regarding Product Information
 */
public class ProductInfoBindingAdapters {

    @BindingAdapter("additionalServices")
    public static void bindAdditionalServices(@NonNull TextView textView, List<MabeItem> additionalServices) {
        // When CollectionUtils reports the list as not empty, the view is shown with the joined
        // item names; otherwise it is GONE.
        if (CollectionUtils.isNotEmpty(additionalServices)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(TextFormatUtils.joinItemNames(additionalServices));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"topBadgeVisibility", "hasTopBadges"})
    public static void bindTopBadgeVisibility(@NonNull View topBadge, String topBadgeName, boolean hasTopBadges) {
        // With no badge name the view becomes INVISIBLE when hasTopBadges is true, so it keeps its
        // space, and GONE otherwise; an empty name with hasTopBadges true still reserves the
        // badge's room.
        int goneVisibility = hasTopBadges ? View.INVISIBLE : View.GONE;

        topBadge.setVisibility(TextFormatUtils.isNotEmpty(topBadgeName) ? View.VISIBLE : goneVisibility);
    }

    @BindingAdapter("additionalServiceNameColor")
    public static void bindAdditionalServiceNameColor(@NonNull TextView serviceName, boolean isAvailable) {
        // Available services use midGrey, unavailable ones disabled_grey.
        serviceName.setTextColor(ContextCompat.getColor(serviceName.getContext(),
                isAvailable ? R.color.midGrey : R.color.disabled_grey));
    }

    @BindingAdapter("additionalServicePriceColor")
    public static void bindAdditionalServicePriceColor(@NonNull TextView priceColor, boolean isAvailable) {
        priceColor.setTextColor(ContextCompat.getColor(priceColor.getContext(),
                isAvailable ? R.color.midBlue : R.color.disabled_midBlue));
    }

    @BindingAdapter("additionalServiceInfoIconColor")
    public static void bindAdditionalServiceIconColor(@NonNull ImageView infoIcon, boolean isAvailable) {
        // The icon's enabled state follows availability together with the tint, so both always
        // change at once.
        final Resources res = infoIcon.getResources();
        infoIcon.setEnabled(isAvailable);
        // With a null theme the colour is resolved without theme attributes.
        final @ColorInt int tint = ResourcesCompat.getColor(res, isAvailable ? R.color.darkGrey : R.color.disabled_grey, null);
        infoIcon.setColorFilter(tint);
    }

    @BindingAdapter("availableSinceDate")
    public static void bindAvailableSinceDate(@NonNull TextView textView, @Nullable String availableSinceDate) {
        // A null or empty date returns early and leaves the previous text in place.
        if (TextFormatUtils.isNullOrEmpty(availableSinceDate)) {
            return;
        }
        textView.setText(textView.getContext().getString(R.string.productdetail_onsale_label, availableSinceDate));
    }

    @BindingAdapter("comingSoonProduct")
    public static void bindComingSoonProduct(@NonNull TextView textView, @Nullable String availableSinceDate) {
        if (TextFormatUtils.isNullOrEmpty(availableSinceDate)) {
            return;
        }
        // Same early return as the on-sale label; only the string resource differs.
        textView.setText(textView.getContext().getString(R.string.productdetail_comingsoon_label, availableSinceDate));
    }

    private ProductInfoBindingAdapters() {
    }
}
