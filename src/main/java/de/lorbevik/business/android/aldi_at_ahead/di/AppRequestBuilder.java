/*
 * Wraps Glide's RequestBuilder so that each chained setter returns AppRequestBuilder instead of
 * the base type, letting a call chain keep this type to the end without casts. Every method calls
 * the same-named base method and casts its result. The cast holds because the base methods hand
 * back this builder or a copy made through clone, and Object.clone keeps the runtime class. The
 * constructor is package-private and AppRequestManager.as creates the instances, so the builders
 * that manager returns are of this class. No state is added here: options, model and listeners all
 * live in the base class.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

// RequestBuilder whose chained calls keep returning this type.
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * transcodeClass is the type the finished request delivers, such as Bitmap when created for
   * asBitmap; all four arguments go unchanged to RequestBuilder.
   */
  AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Keeps any listeners already registered and adds this one, whereas listener replaces them.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (AppRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  /**
   * Values set on options take precedence over the matching values already on this builder.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
    return (AppRequestBuilder<TranscodeType>) super.apply(options);
  }

  /**
   * The copy can be changed without affecting this builder, and it is an AppRequestBuilder because
   * Object.clone preserves the runtime class.
   */
  @Override
  @CheckResult
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> clazz) {
    return (AppRequestBuilder<TranscodeType>) super.decode(clazz);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  /**
   * Not an override. It exposes super.clone() under an AppRequestBuilder return type, and fails with
   * ClassCastException if clone() returns any other builder class.
   */
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> copyBuilder() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  /**
   * Shown when the load fails; this overload takes a resource id, the next one a Drawable that may
   * be null.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> error(@DrawableRes int id) {
    return (AppRequestBuilder<TranscodeType>) super.error(id);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
    return (AppRequestBuilder<TranscodeType>) super.error(drawable);
  }

  /**
   * Shown when the model is null, which Glide treats apart from a failed load handled by error.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> fallback(@DrawableRes int id) {
    return (AppRequestBuilder<TranscodeType>) super.fallback(id);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> fitCenter() {
    return (AppRequestBuilder<TranscodeType>) super.fitCenter();
  }

  /**
   * Replaces every listener registered before, including those added through addListener.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> listener) {
    return (AppRequestBuilder<TranscodeType>) super.listener(listener);
  }

  /**
   * The two resource annotations let the id name either a drawable or a raw resource.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> load(
      @DrawableRes @Nullable @RawRes Integer id) {
    return (AppRequestBuilder<TranscodeType>) super.load(id);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
    return (AppRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> load(@Nullable String string) {
    return (AppRequestBuilder<TranscodeType>) super.load(string);
  }

  @Override
  @NonNull
  public AppRequestBuilder<TranscodeType> lock() {
    return (AppRequestBuilder<TranscodeType>) super.lock();
  }

  /**
   * With true the request is served only from caches and fails instead of fetching the source.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean skipMemoryCache) {
    return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(skipMemoryCache);
  }

  /**
   * The optional transformations skip resource types that have no matching transformation
   * registered, instead of failing the load.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> optionalCenterInside() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  /**
   * Loads at a fixed pixel size instead of measuring the target; override(300, 200) asks for 300
   * by 200.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> override(int width, int height) {
    return (AppRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int id) {
    return (AppRequestBuilder<TranscodeType>) super.placeholder(id);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (AppRequestBuilder<TranscodeType>) super.priority(priority);
  }

  /**
   * Y ties the value to the option's type, so a mismatched value does not compile.
   */
  @Override
  @CheckResult
  @NonNull
  public <Y> AppRequestBuilder<TranscodeType> set(
      @NonNull Option<Y> option, @NonNull Y value) {
    return (AppRequestBuilder<TranscodeType>) super.set(option, value);
  }

  /**
   * A different Key gives a different cache key, so entries cached under another signature are not
   * reused.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
    return (AppRequestBuilder<TranscodeType>) super.signature(signature);
  }

  /**
   * Scales the target size: with a 200 by 100 target, 0.5 loads at 100 by 50. The annotation
   * limits values to 0.0 through 1.0.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> sizeMultiplier(
      @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean cacheable) {
    return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(cacheable);
  }

  /**
   * The thumbnail builder must deliver the same TranscodeType, which its parameter type enforces.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> builder) {
    return (AppRequestBuilder<TranscodeType>) super.thumbnail(builder);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> timeout(
      @IntRange(from = 0) int timeoutMillis) {
    return (AppRequestBuilder<TranscodeType>) super.timeout(timeoutMillis);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> transform(
      @NonNull Transformation<Bitmap> transformation) {
    return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> useAnimationPool(boolean transitionEnabled) {
    return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(transitionEnabled);
  }
}
