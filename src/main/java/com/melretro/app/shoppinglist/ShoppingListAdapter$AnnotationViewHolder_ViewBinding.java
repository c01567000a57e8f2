/*
 * Connects an AnnotationViewHolder to its layout: the constructor looks up the required TextView
 * txt_annotation under the source view and stores it in target.annotation, and unbind() drops that
 * reference.
 */
package com.melretro.app.shoppinglist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class ShoppingListAdapter$AnnotationViewHolder_ViewBinding implements Unbinder {
  private ShoppingListAdapter.AnnotationViewHolder target;

  public ShoppingListAdapter$AnnotationViewHolder_ViewBinding(
    ShoppingListAdapter.AnnotationViewHolder target, View source) {
    this.target = target;

    target.annotation = Utils.findRequiredViewAsType(source, R.id.txt_annotation, "field 'annotation'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingListAdapter.AnnotationViewHolder target = this.target;
    // Because this.target is nulled on the first call, a second unbind() throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.annotation = null;
  }
}
