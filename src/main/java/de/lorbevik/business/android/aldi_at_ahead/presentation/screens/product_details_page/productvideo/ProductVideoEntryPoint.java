package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

/**
 * Listed by the activity component; YoutubeVideoInjectionBase casts its component to this type to inject YoutubeVideoActivity.
 */
public interface ProductVideoEntryPoint {
  void inject(YoutubeVideoActivity activity);
}
