/*
 * Binds one row of a saved product list to a MyListProductDetail item. It holds a spacer, a
 * selection checkbox, a constraint layout, two guidelines, the product image, a title and a delete
 * icon. The constructor stores eight views in argument order after ViewDataBinding takes the root.
 * The item arrives through the abstract setItem, implemented by a concrete subclass.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail;

public abstract class MyListItemBinding extends ViewDataBinding {


     @NonNull


    public final Space spacer;

     /**
      * An AppCompatCheckBox; its checked state is not tied to any field in this class.
      */
     @NonNull


    public final AppCompatCheckBox selectedCheckBox;

     @NonNull


    public final ConstraintLayout rootLayout;

     @NonNull


    public final Guideline startGuideline;

     @NonNull


    public final AppCompatImageView productImage;

     @NonNull


    public final AppCompatTextView titleText;

     @NonNull


    public final Guideline endGuideline;

     /**
      * Typed as a plain ImageView, unlike productImage, which is an AppCompatImageView.
      */
     @NonNull


    public final ImageView deleteIcon;

    /**
     * startGuideline and endGuideline share a type, so their argument order decides which field
     * gets which guideline.
     */
    protected MyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount

, Space spacer, AppCompatCheckBox selectedCheckBox, ConstraintLayout rootLayout, Guideline startGuideline, AppCompatImageView productImage, AppCompatTextView titleText, Guideline endGuideline, ImageView deleteIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.selectedCheckBox = selectedCheckBox;
        this.rootLayout = rootLayout;
        this.startGuideline = startGuideline;
        this.productImage = productImage;
        this.titleText = titleText;
        this.endGuideline = endGuideline;
        this.deleteIcon = deleteIcon;
    }
     /**
      * Holds a domain-model MyListProductDetail directly rather than a presentation view model.
      */
     @Bindable

     protected MyListProductDetail item;
    public abstract void setItem(@Nullable MyListProductDetail item);
}
