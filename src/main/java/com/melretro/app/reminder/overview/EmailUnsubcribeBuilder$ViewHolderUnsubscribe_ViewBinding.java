/*
 * Binds the unsubscribe row's button, email field and section header into its view holder. The
 * EditText and TextView are looked up with a type check, which throws if the layout holds another
 * view type or lacks the id. unbind nulls all three fields and throws if it is called a second
 * time.
 */
package com.melretro.app.reminder.overview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class EmailUnsubcribeBuilder$ViewHolderUnsubscribe_ViewBinding implements Unbinder {
  private EmailUnsubcribeBuilder.ViewHolderUnsubscribe target;

  public EmailUnsubcribeBuilder$ViewHolderUnsubscribe_ViewBinding(
      EmailUnsubcribeBuilder.ViewHolderUnsubscribe target, View source) {
    this.target = target;

    target.btnUnsubscribe = Utils.findRequiredView(source, R.id.D4_unsubscribe, "field 'btnUnsubscribe'");
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.D4_email_address, "field 'txtEmail'", EditText.class);
    target.txtSectionHeader = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'txtSectionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailUnsubcribeBuilder.ViewHolderUnsubscribe target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUnsubscribe = null;
    target.txtEmail = null;
    target.txtSectionHeader = null;
  }
}
