/*
 * Component contract that injects EntryActivity; EntryActivityBase casts its component to it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

public interface EntryActivityComponent {

    void injectEntryActivity(EntryActivity entryActivity);
}
