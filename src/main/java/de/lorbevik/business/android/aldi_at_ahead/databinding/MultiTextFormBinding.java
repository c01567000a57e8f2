package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a multi-line text form field with a label, title, error, counter and action texts.
 */
public abstract class MultiTextFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final AppCompatTextView action;

  /**
   * Five of these arguments are AppCompatTextView, so only the order decides which one becomes
   * label, title, error, counter or action.
   */
  protected MultiTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText input, AppCompatTextView label, AppCompatTextView title,
      AppCompatTextView error, AppCompatTextView counter, AppCompatTextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.label = label;
    this.title = title;
    this.error = error;
    this.counter = counter;
    this.action = action;
  }
}
