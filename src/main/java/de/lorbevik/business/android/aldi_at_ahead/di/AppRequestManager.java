/*
 * Gives out AppRequestBuilder instances in place of Glide's base builder and keeps its default
 * options as AppRequestOptions. The as method creates every builder here. asBitmap, asDrawable and
 * both load overloads only cast what the base class returns, so those casts rely on the base class
 * building its builders through as.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

// RequestManager that hands out AppRequestBuilder and AppRequestOptions instances.
public class AppRequestManager extends RequestManager {
  /**
   * Foreign RequestOptions are copied into a new AppRequestOptions, so super.setRequestOptions only ever receives
   * an AppRequestOptions. An AppRequestOptions argument is passed through as the same instance.
   */
  @Override
  protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
    if (requestOptions instanceof AppRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
    }
  }

  /**
   * All four arguments go unchanged to RequestManager; glide and context end up in the fields that
   * as hands to each new builder.
   */
  public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<Bitmap> asBitmap() {
    return (AppRequestBuilder<Bitmap>) super.asBitmap();

  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<Drawable> asDrawable() {
    return (AppRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<Drawable> load(
      @DrawableRes @Nullable @RawRes Integer id) {
    return (AppRequestBuilder<Drawable>) super.load(id);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<Drawable> load(@Nullable String string) {
    return (AppRequestBuilder<Drawable>) super.load(string);
  }

  /**
   * Each call returns a new builder bound to this manager, so settings on one never reach another;
   * as(Bitmap.class) yields an AppRequestBuilder<Bitmap>.
   */
  @Override
  @CheckResult
  @NonNull
  public <ResourceType> AppRequestBuilder<ResourceType> as(
      @NonNull Class<ResourceType> resourceType) {
    return new AppRequestBuilder<>(glide, this, resourceType, context);
  }
}
