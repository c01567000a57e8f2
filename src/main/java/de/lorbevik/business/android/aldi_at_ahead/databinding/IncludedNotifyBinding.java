package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the product page's included price note: its title and the label and value that
 * TextFormatUtils.bindWasPrice fills.
 */
public abstract class IncludedNotifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView notifyIcon;

  @NonNull
  public final AppCompatTextView notifyText;

  @NonNull
  public final TextView notifyTitle;

  protected IncludedNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView notifyIcon, AppCompatTextView notifyText, TextView notifyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyIcon = notifyIcon;
    this.notifyText = notifyText;
    this.notifyTitle = notifyTitle;
  }
}
