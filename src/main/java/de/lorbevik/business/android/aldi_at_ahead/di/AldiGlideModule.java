/*
 * Glide configuration module that sizes the in-memory resource cache from the device screen and
 * limits Glide's logging to errors.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

import dagger.Module;

@Module
public class AldiGlideModule extends AppGlideModule {

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Calculate a reasonable size for the memory-cache size
    final MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2.0f).setBitmapPoolScreens(2.0f).build();
    // Only the calculator's memory-cache size is applied. The LruResourceCache evicts the least
    // recently used resources once that byte budget is reached.
    builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
    // 6 == android.util.Log.ERROR
    builder.setLogLevel(6);
  }
}
