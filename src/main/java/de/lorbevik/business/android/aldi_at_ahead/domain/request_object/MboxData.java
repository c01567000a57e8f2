/*
 * Holds mbox content text with the navigation tab it belongs to, a flag telling whether the
 * content is default data, and an mbox id, all fixed at construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationTab;

public class MboxData {

    @NonNull
    final String mBoxContent;
    @NonNull
    final NavigationTab screen;
    final boolean isDefaultData;
    /**
     * Unlike content and screen, mboxId has no non-null annotation, so the constructor accepts
     * null here and getMboxId may return it.
     */
    final String mboxId;

    public MboxData(@NonNull String content, @NonNull NavigationTab screen, boolean isDefaultData, String mboxId) {
        this.mBoxContent = content;
        this.screen = screen;
        this.isDefaultData = isDefaultData;
        this.mboxId = mboxId;
    }

    @NonNull
    public String getBoxContent() {
        return mBoxContent;
    }

    public String getMboxId() {
        return mboxId;
    }

    @NonNull
    public NavigationTab getScreen() {
        return screen;
    }

    public boolean isDefaultData() {
        return isDefaultData;
    }
}
