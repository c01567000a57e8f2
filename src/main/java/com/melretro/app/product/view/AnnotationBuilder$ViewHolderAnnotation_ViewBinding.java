package com.melretro.app.product.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Looks up the txt_annotation TextView in an inflated view and assigns it to the holder's title
 * field, and clears that field again on unbind. Utils.findRequiredViewAsType makes the lookup fail
 * in the constructor if the view is absent. unbind can run only once, because it nulls the target
 * and a second call throws.
 */
public class AnnotationBuilder$ViewHolderAnnotation_ViewBinding implements Unbinder {
  private AnnotationBuilder.ViewHolderAnnotation target;

  public AnnotationBuilder$ViewHolderAnnotation_ViewBinding(AnnotationBuilder.ViewHolderAnnotation target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_annotation, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnotationBuilder.ViewHolderAnnotation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
