package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

/**
 * Injects the dependencies of {@link RatingSubfilterActivity}.
 */
public interface RatingSubfilterInjector {
  /**
   * injectOnce casts the generated component to this type, so the component must implement it.
   */
  void injectActivity(RatingSubfilterActivity activity);
}
