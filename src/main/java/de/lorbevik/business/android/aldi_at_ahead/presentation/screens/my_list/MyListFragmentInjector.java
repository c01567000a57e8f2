package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

/**
 * The object from generatedComponent() is cast to this type to inject MyListFragment.
 */
public interface MyListFragmentInjector {
    void inject(MyListFragment myListFragment);
}
