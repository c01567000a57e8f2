/*
 * Connects the section row holder's title and subtitle fields to their views and clears them
 * again; ButterKnife.bind in the holder's constructor relies on it.
 */
package com.melretro.app.product.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class SectionBuilder$ViewHolderSection_ViewBinding implements Unbinder {
  private SectionBuilder.ViewHolderSection target;

  public SectionBuilder$ViewHolderSection_ViewBinding(SectionBuilder.ViewHolderSection target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not a TextView, so the
    // separator layout and the holder must match.
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.txt_product_list_separator_subtitle, "field 'subtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_product_list_separator_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionBuilder.ViewHolderSection target = this.target;
    // A second unbind call ends here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle = null;
    target.title = null;
  }
}
