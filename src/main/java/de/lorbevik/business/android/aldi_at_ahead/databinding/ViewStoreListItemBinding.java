/*
 * Abstract binding that exposes the views of a store list item layout as public final fields and
 * holds one bindable StoreItemViewModel. Nineteen fields are Android views, and one, actionBar, is
 * a nested ProductStockBinding. The constructor only assigns fields, and nothing here binds any
 * value. A concrete subclass must pass every view to the constructor and implement
 * setStoreViewModel.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.store.StoreItemViewModel;

/**
 * View holder for a store detail layout bound to one StoreItemViewModel through the abstract
 * setter.
 */
public abstract class ViewStoreListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView storeName;

    /**
     * The three dividers are typed only as View, so any view type fits these slots.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * guideline and endGuideline are ConstraintLayout helpers that are never drawn. They only give
     * other views a position to constrain to.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * storeImage is an AppCompatImageView while icon1 and icon2 are plain ImageViews, so the
     * subclass must cast each slot to the matching type.
     */
    @NonNull
    public final AppCompatImageView storeImage;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    /**
     * Assigned from the constructor argument named addressText.
     */
    @NonNull
    public final TextView actionBarText2;

    /**
     * actionBar is typed ProductStockBinding rather than a View, so its views are reached through
     * that object.
     */
    @NonNull
    public final ProductStockBinding actionBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView detailText1;

    @NonNull
    public final TextView detailText2;

    @NonNull
    public final TextView detailText3;

    @NonNull
    public final TextView detailText4;

    @NonNull
    public final TextView detailText5;

    @NonNull
    public final TextView detailText6;

    @NonNull
    public final Guideline endGuideline;

    /**
     * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
     * references.
     */
    @NonNull
    public final Barrier contentBarrier;

    @NonNull
    public final AccessibleViewGroup accessibleGroup;

    @Bindable
    protected StoreItemViewModel storeViewModel;

    /**
     * Argument order must match the field order exactly. Three View dividers, two Guidelines and
     * six detail TextViews share types, so a swapped position still compiles but binds the wrong
     * view.
     */
    protected ViewStoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView storeName,
                                  View divider1,
                                  View divider2,
                                  View divider3,
                                  Guideline guideline,
                                  AppCompatImageView storeImage,
                                  ImageView icon1,
                                  ImageView icon2,
                                  TextView addressText,
                                  ProductStockBinding actionBar,
                                  ConstraintLayout contentLayout,
                                  TextView detailText1,
                                  TextView detailText2,
                                  TextView detailText3,
                                  TextView detailText4,
                                  TextView detailText5,
                                  TextView detailText6,
                                  Guideline endGuideline,
                                  Barrier contentBarrier,
                                  AccessibleViewGroup accessibleGroup) {
        // The local field count sizes the parent's table of observed fields, and this class
        // registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.storeName = storeName;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.guideline = guideline;
        this.storeImage = storeImage;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.actionBarText2 = addressText;
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.endGuideline = endGuideline;
        this.contentBarrier = contentBarrier;
        this.accessibleGroup = accessibleGroup;
    }

    /**
     * Accepts null, so the subclass must handle an absent store view model.
     */
    public abstract void setStoreViewModel(@Nullable StoreItemViewModel storeViewModel);
}
