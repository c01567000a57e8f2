/*
 * Ties a delivery and returns section to a DeliveryAndReturnsInfo value. It holds a title, a link
 * view and two description texts as final fields. The constructor fills them in argument order
 * after ViewDataBinding takes the root. Callers supply the info through the abstract setInfo,
 * which a concrete subclass implements.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.productdeliveryandreturns.DeliveryAndReturnsInfo;

public abstract class DeliveryInfoBinding extends ViewDataBinding {


     @NonNull


    public final AppCompatTextView titleText;

     /**
      * Typed as the project's own link view rather than a plain TextView, so it is read through
      * that class.
      */
     @NonNull


    public final AldiLink linkView;

     @NonNull


    public final AppCompatTextView deliveryDescription;

     @NonNull


    public final AppCompatTextView returnsDescription;

    /**
     * Three of the four views are AppCompatTextView. Passing titleText, deliveryDescription and
     * returnsDescription in another order still compiles but fills the wrong fields.
     */
    protected DeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount

, AppCompatTextView titleText, AldiLink linkView, AppCompatTextView deliveryDescription, AppCompatTextView returnsDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.linkView = linkView;
        this.deliveryDescription = deliveryDescription;
        this.returnsDescription = returnsDescription;
    }
     @Bindable

     protected DeliveryAndReturnsInfo info;
    public abstract void setInfo(@Nullable DeliveryAndReturnsInfo info);
}
