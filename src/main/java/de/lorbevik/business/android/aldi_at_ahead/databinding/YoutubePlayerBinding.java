/*
 * Binds a video screen whose root ConstraintLayout holds a YouTube player view, a WebView and a
 * close button. mapBindings fills a four-slot array, and the three child views go to the base
 * class. There are no variables or observed fields, so the dirty flag only records that a rebind
 * was requested: invalidateAll sets bit 1 and schedules executeBindings, which clears it.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.lorbevik.business.android.aldi_de.R;

public class YoutubePlayerBinding extends ActivityYoutubeVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the player, web view and close button. Slot 0 is the root.
        VIEW_IDS.put(R.id.youtube_player, 1);
        VIEW_IDS.put(R.id.web_view, 2);
        VIEW_IDS.put(R.id.close_button, 3);
    }


    /**
     * Starts as -1 so the binding reads as pending until invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public YoutubePlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus three id-listed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));

    }
    private YoutubePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (WebView) bindings[2]
                , (YouTubePlayerView) bindings[1]
                );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag once mapBindings has placed it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the pending bit so that the first scheduled pass runs executeBindings.
        invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole bind step. No view is changed.
            mDirtyFlags = 0;
        }
    }
}
