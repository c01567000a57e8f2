package com.melretro.app.product.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Looks up the divider holder's image and title views by id in the inflated view and clears both
 * on unbind. Both views are required, so a layout missing either id fails in the constructor
 * rather than at a later use. The target is nulled on the first unbind, which makes a second call
 * throw.
 */
public class DividerProductBuilder$ViewHolderDivider_ViewBinding implements Unbinder {
  private DividerProductBuilder.ViewHolderDivider target;

  public DividerProductBuilder$ViewHolderDivider_ViewBinding(DividerProductBuilder.ViewHolderDivider target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_divider_product, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_divider_product, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DividerProductBuilder.ViewHolderDivider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
  }
}
