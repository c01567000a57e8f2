/*
 * Abstract base that declares one bindable String, mImageUrl, and the abstract setImageUrl that
 * subclasses implement; it keeps no view references, so each subclass holds its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBadgePdpVerticalBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mImageUrl;

  protected ViewBadgePdpVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable java.lang.String imageUrl);
}
