/*
 * Binds the section header's title TextView into its holder with a type-checked lookup. unbind
 * nulls the field and throws on a repeated call.
 */
package com.melretro.app.reminder.overview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class SectionBuilder$ViewHolderSection_ViewBinding implements Unbinder {
  private SectionBuilder.ViewHolderSection target;

  public SectionBuilder$ViewHolderSection_ViewBinding(SectionBuilder.ViewHolderSection target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionBuilder.ViewHolderSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
