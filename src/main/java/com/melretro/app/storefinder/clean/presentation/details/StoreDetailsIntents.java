/*
 * Builds the intent that asks the contacts app to insert a new contact prefilled with a store's
 * name, postal address and, when the store has one, its phone number.
 */
package com.melretro.app.storefinder.clean.presentation.details;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.melretro.app.storefinder.clean.presentation.model.store.Store;

/**
 * Intents of the store details.
 */
public final class StoreDetailsIntents {

    private StoreDetailsIntents() {
    }

    /** Opens the contacts app with a new contact filled from the store. */
    public static Intent createAddContactIntent(Context context, Store store) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        // RawContacts.CONTENT_TYPE is the MIME type the insert action expects.
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, store.getName());
        intent.putExtra(ContactsContract.Intents.Insert.POSTAL, store.getAddress());
        // For a store without a phone, the number stays empty.
        if (store.hasPhone()) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, store.getPhone());
        }
        return intent;
    }
}
