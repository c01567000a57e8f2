package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

/**
 * The base activity casts the result of generatedComponent() to this type and calls injectActivity once.
 */
public interface SliderSubfilterActivityComponent {
  void injectActivity(SliderSubfilterActivity activity);
}
