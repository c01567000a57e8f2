/*
 * The injection contract that HiltMoreFragment casts its component to when injecting MoreFragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more;

public interface MoreFragmentInjector {
    void inject(MoreFragment moreFragment);
}
