package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;

import javax.inject.Provider;

/**
 * Provider of MyListFragment. On each get(), it takes a FragmentBindingsModule and a Fragment from
 * its two providers and returns what the module's bindMyListView gives for that Fragment. Nothing
 * is cached, so every call repeats both lookups.
 */
public final class MyListFragmentProvider implements Provider<MyListFragment> {
  private final Provider<FragmentBindingsModule> moduleProvider;

  private final Provider<Fragment> contextProvider;

  public MyListFragmentProvider(Provider<FragmentBindingsModule> moduleProvider,
                                Provider<Fragment> contextProvider) {
    this.moduleProvider = moduleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyListFragment get() {
    return proxyProvideMyListFragment(moduleProvider.get(), contextProvider.get());
  }

  public static MyListFragment proxyProvideMyListFragment(FragmentBindingsModule instance,
                                                          Fragment context) {
    // A null result fails here with a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.bindMyListView(context));
  }
}
