/*
 * Wraps an included layout's icon, text and title views, which are found by id under a given root
 * view rather than through data binding's mapping.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Binding of the product page's included price note: its title and the label and value that
 * TextFormatUtils.bindWasPrice fills.
 */
public class IncludedNotifyBinding extends PlainViewsBinding {
  @NonNull
  public final AppCompatTextView notifyIcon;

  @NonNull
  public final AppCompatTextView notifyText;

  @NonNull
  public final TextView notifyTitle;

  protected IncludedNotifyBinding(View _root, AppCompatTextView notifyIcon, AppCompatTextView notifyText,
      TextView notifyTitle) {
    super(_root);
    this.notifyIcon = notifyIcon;
    this.notifyText = notifyText;
    this.notifyTitle = notifyTitle;
  }

  @NonNull
  public static IncludedNotifyBinding bind(@NonNull View root) {
    // findViewById searches root and its descendants and returns null for an absent id. The
    // included layout must therefore contain notify_icon, notify_text and notify_title, or the
    // matching field is null.
    return new IncludedNotifyBinding(root, root.findViewById(R.id.notify_icon), root.findViewById(R.id.notify_text),
        root.findViewById(R.id.notify_title));
  }
}
