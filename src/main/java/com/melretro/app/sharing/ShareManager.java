package com.melretro.app.sharing;

import android.content.Context;
import android.content.Intent;

import com.melretro.app.shoppinglist.ShareRequest;
import com.melretro.app.shoppinglist.ShoppingListRepository;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * Runs the share flow of a screen: the share terms are confirmed first (ShareTermsActivity), which
 * then hands the content to the chosen app. A shopping list request is turned into the list's
 * text here.
 */
public class ShareManager {

    public static final int REQUEST_SHARE_TERMS = 4711;

    private final ShoppingListRepository shoppingListRepository;
    private ShareHelper.ShareCallbacks callbacks;

    @Inject
    public ShareManager(ShoppingListRepository shoppingListRepository) {
        this.shoppingListRepository = shoppingListRepository;
    }

    public void attach(ShareHelper.ShareCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setCallbacks(ShareHelper.ShareCallbacks callbacks) {
        attach(callbacks);
    }

    public void detach() {
        callbacks = null;
    }

    /** Ends a share in progress: the loading state of the screen is reset. */
    public void release() {
        if (callbacks != null) {
            callbacks.setLoadingVisible(false);
        }
    }

    public void share(Context context, ShareContent content) {
        if (callbacks == null) {
            return;
        }
        if (content instanceof ShareRequest) {
            content = shoppingListRepository.createShareContent(context, ((ShareRequest) content).isOpenItemsOnly());
            if (content == null) {
                callbacks.showMessage(R.string.SHOPPINGLIST_SHARE_EMPTY);
                return;
            }
        }
        Intent intent = new Intent(context, ShareTermsActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        callbacks.startIntentForResult(intent, REQUEST_SHARE_TERMS);
    }
}
