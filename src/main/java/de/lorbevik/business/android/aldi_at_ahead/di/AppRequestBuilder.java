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
   * Package-private, so only classes in this di package can construct a builder.
   * AppRequestManager.as is the place in these files that does.
   */
  AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Each override narrows the return to AppRequestBuilder<TranscodeType>. Through erasure the cast
   * checks only the raw class: a non-AppRequestBuilder throws ClassCastException, but the type
   * argument itself is not checked.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> s0(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (AppRequestBuilder<TranscodeType>) super.s0(requestListener);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
    return (AppRequestBuilder<TranscodeType>) super.apply(options);
  }

  /**
   * Narrowed so a cloned builder keeps the AppRequestBuilder methods without a cast.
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
   * Not an override. It exposes super.h() under an AppRequestBuilder return type, and fails with
   * ClassCastException if h() returns any other builder class.
   */
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> copyBuilder() {
    return (AppRequestBuilder<TranscodeType>) super.h();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> j(@DrawableRes int id) {
    return (AppRequestBuilder<TranscodeType>) super.j(id);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> k(@Nullable Drawable drawable) {
    return (AppRequestBuilder<TranscodeType>) super.k(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> l(@DrawableRes int id) {
    return (AppRequestBuilder<TranscodeType>) super.l(id);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> m() {
    return (AppRequestBuilder<TranscodeType>) super.m();
  }

  /**
   * Takes a RequestListener typed to TranscodeType, so a listener for a different resource type
   * does not compile.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> F0(
      @Nullable RequestListener<TranscodeType> listener) {
    return (AppRequestBuilder<TranscodeType>) super.F0(listener);
  }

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
  public AppRequestBuilder<TranscodeType> S() {
    return (AppRequestBuilder<TranscodeType>) super.S();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> T(boolean skipMemoryCache) {
    return (AppRequestBuilder<TranscodeType>) super.T(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> U() {
    return (AppRequestBuilder<TranscodeType>) super.U();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> V() {
    return (AppRequestBuilder<TranscodeType>) super.V();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> W() {
    return (AppRequestBuilder<TranscodeType>) super.W();
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> override(int width, int height) {
    return (AppRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> b0(@DrawableRes int id) {
    return (AppRequestBuilder<TranscodeType>) super.b0(id);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> c0(@Nullable Drawable drawable) {
    return (AppRequestBuilder<TranscodeType>) super.c0(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (AppRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> AppRequestBuilder<TranscodeType> set(
      @NonNull Option<Y> option, @NonNull Y value) {
    return (AppRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
    return (AppRequestBuilder<TranscodeType>) super.signature(signature);
  }

  /**
   * Annotated for 0.0 to 1.0 inclusive; constant arguments outside that range are flagged by lint.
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
  public AppRequestBuilder<TranscodeType> l0(boolean cacheable) {
    return (AppRequestBuilder<TranscodeType>) super.l0(cacheable);
  }

  /**
   * The argument only has to be a RequestBuilder of the same TranscodeType, not an
   * AppRequestBuilder.
   */
  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> N0(
      @Nullable RequestBuilder<TranscodeType> builder) {
    return (AppRequestBuilder<TranscodeType>) super.N0(builder);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> m0(
      @IntRange(from = 0) int timeoutMillis) {
    return (AppRequestBuilder<TranscodeType>) super.m0(timeoutMillis);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> n0(
      @NonNull Transformation<Bitmap> transformation) {
    return (AppRequestBuilder<TranscodeType>) super.n0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public AppRequestBuilder<TranscodeType> r0(boolean transitionEnabled) {
    return (AppRequestBuilder<TranscodeType>) super.r0(transitionEnabled);
  }
}
