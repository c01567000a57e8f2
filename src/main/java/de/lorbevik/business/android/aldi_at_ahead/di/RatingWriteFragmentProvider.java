package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write.WriteRatingFragment;

import javax.inject.Provider;

/**
 * Supplies WriteRatingFragment. Each get() obtains a FragmentBindingsModule and a Fragment from
 * its two providers and returns the module's bindRatingWriteView result for that Fragment. Nothing
 * is cached, so every call runs the module method again.
 */
public final class RatingWriteFragmentProvider implements Provider<WriteRatingFragment> {
  private final Provider<FragmentBindingsModule> moduleProvider;

  private final Provider<Fragment> contextProvider;

  public RatingWriteFragmentProvider(Provider<FragmentBindingsModule> moduleProvider,
                                     Provider<Fragment> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WriteRatingFragment get() {
    return proxyProvideRatingWriteFragment(moduleProvider.get(), contextProvider.get());
  }

  public static WriteRatingFragment proxyProvideRatingWriteFragment(
          FragmentBindingsModule instance, Fragment context) {
    // A null return from bindRatingWriteView fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindRatingWriteView(context));
  }
}
