package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

/**
 * Listed by the activity component; ThreeSixtyImageBaseActivity casts its component to this type to inject ThreeSixtyImageActivity.
 */
public interface ThreeSixtyImageInjector {
  void inject(ThreeSixtyImageActivity activity);
}
