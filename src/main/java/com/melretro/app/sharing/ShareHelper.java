package com.melretro.app.sharing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

/**
 * Builds the intents that share a text or a link with other apps.
 */
public class ShareHelper {

    /**
     * What a sharing screen does for the share flow. Screens name the hooks in different ways;
     * each default hands on to the other name, so a screen implements one of them.
     */
    public interface ShareCallbacks {

        default void showMessage(int messageRes) {
            showToast(messageRes);
        }

        default void showToast(int messageRes) {
        }

        default void startIntentForResult(Intent intent, int requestCode) {
            launchForResult(intent, requestCode);
        }

        default void launchForResult(Intent intent, int requestCode) {
            startActivityForResult(intent, requestCode);
        }

        void startActivityForResult(Intent intent, int requestCode);

        default void setLoadingVisible(boolean visible) {
            setLoading(visible);
        }

        default void setLoading(boolean loading) {
            showLoading(loading);
        }

        default void showLoading(boolean loading) {
        }
    }

    @Inject
    public ShareHelper() {
    }

    private static Intent chooser(Context context, Intent send) {
        Intent chooser = Intent.createChooser(send, context.getString(R.string.SHARE_CHOOSER_TITLE));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooser;
    }

    public Intent shareUrl(Context context, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, url);
        return chooser(context, send);
    }

    /** Shares the text followed by the link, with the title as subject. */
    public Intent createShareIntent(Context context, ShareContent content) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (content != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
            String text = content.getText();
            if (!TextUtils.isEmpty(content.getUrl())) {
                text = TextUtils.isEmpty(text) ? content.getUrl() : text + "\n" + content.getUrl();
            }
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        return chooser(context, send);
    }
}
