/*
 * Bundles accessibility helpers for views and lists. They build an action dialog that maps labels
 * to runnables, report whether the system accessibility service is on, install delegates that add
 * a labelled click action to a view or to RecyclerView children, lower the row count a
 * RecyclerView reports, and set content descriptions or send focus events. setActionLabel and
 * setChildDescriptions both get their delegate from createActionDelegate, so a labelled view and a
 * labelled list child announce their click the same way.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import de.lorbevik.business.android.aldi_de.R;

import java.util.List;

public class AccessibilityUtils {

    /**
     * labels and actions are parallel lists: tapping the item at index i runs actions.get(i), so
     * actions needs an entry for every label index or the tap throws IndexOutOfBoundsException.
     * The negative button has no listener and only dismisses the dialog.
     */
    public static AlertDialog createActionDialog(@NonNull final Context context,
                                                 final List<String> labels,
                                                 final List<Runnable> actions) {

        final CharSequence[] items = com.annimon.stream.Stream.of(labels).toArray(CharSequence[]::new);
        // Wrapping the context in R.style.AppTheme gives the dialog the app theme even when the
        // caller's context has another theme.
        return new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme))
                .setTitle(context.getString(R.string.accessibility_dialogactions_label))
                .setItems(items, (dialog, which) -> actions.get(which).run())
                .setNegativeButton(context.getText(R.string.accessibility_dialogcancel_label), null)
                .create();
    }

    /**
     * Returns false for a null context or when no AccessibilityManager is available; otherwise it
     * returns whatever isEnabled reports.
     */
    public static boolean isAccessibilityEnabled(@Nullable final Context context) {
        if (context == null) {
            return false;
        }
        final AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am != null && am.isEnabled();
    }

    public static void setChildDescriptions(@NonNull final RecyclerView recyclerView, final String description) {
        final RecyclerViewAccessibilityDelegate delegate = new RecyclerViewAccessibilityDelegate(recyclerView) {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                // Each time the list's own node info is built, every child attached at that moment
                // gets a new labelled click delegate. getChildCount counts only attached children,
                // so rows attached later are labelled only on a later pass.
                super.onInitializeAccessibilityNodeInfo(host, info);
            com.annimon.stream.Stream.range(0, recyclerView.getChildCount())
                .map(recyclerView::getChildAt)
                .forEach(view -> ViewCompat.setAccessibilityDelegate(view, createChildDelegate(description)));
            }
        };
        // Replaces any accessibility delegate the RecyclerView already had, including one set by
        // adjustCollectionRowCount; the last call wins.
        recyclerView.setAccessibilityDelegateCompat(delegate);
    }

    public static void adjustCollectionRowCount(@NonNull final RecyclerView recyclerView) {
        final RecyclerViewAccessibilityDelegate delegate = new RecyclerViewAccessibilityDelegate(recyclerView) {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                final AccessibilityNodeInfoCompat.CollectionInfoCompat collectionInfo = info.getCollectionInfo();
                // Without collection info there is no row count to change, so the node is left as
                // the superclass built it.
                if (collectionInfo == null) {
                    return;
                }

                // The reported row count drops by one, for example from 12 to 11; column count,
                // hierarchy flag and selection mode are copied unchanged into the new info.
                final int rowCount = collectionInfo.getRowCount() - 1;
                info.setCollectionInfo(
                        AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(rowCount,
                                collectionInfo.getColumnCount(),
                                collectionInfo.isHierarchical(),
                                collectionInfo.getSelectionMode()));
            }
        };
        recyclerView.setAccessibilityDelegateCompat(delegate);
    }

    private AccessibilityUtils() {
    }

    /**
     * Package-visible entry point that gives list children the same labelled click delegate that
     * setActionLabel uses.
     */
    static AccessibilityDelegateCompat createChildDelegate(final String description) {
        return createActionDelegate(description);
    }

    public static void setActionLabel(@NonNull final View view, @NonNull final String label) {
        final AccessibilityDelegateCompat delegate = createActionDelegate(label);
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    /**
     * Each time the host's node info is built, a click action with the given label is added, so
     * services announce this label for the click. The label is captured once, when the delegate is
     * created.
     */
    private static AccessibilityDelegateCompat createActionDelegate(@NonNull final String label) {
        return new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                final AccessibilityNodeInfoCompat.AccessibilityActionCompat action
                        = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label);
                info.addAction(action);
            }
        };
    }

    public static void sendFocusEvent(@NonNull final View view) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public static void setDescription(@NonNull final View view, @NonNull final String description) {
        view.setContentDescription(description);
    }

    /**
     * The string is looked up through the view's own resources, so no separate Context is needed.
     */
    public static void setDescriptionRes(final View view, @StringRes final int descriptionRes) {
        view.setContentDescription(view.getResources().getString(descriptionRes));
    }

    /**
     * formatArgs fills the placeholders of the resource; for example, "%1$d items" with {3} gives
     * "3 items".
     */
    public static void setFormattedDescription(final View view, @StringRes final int descriptionRes, final Object[] formatArgs) {
        view.setContentDescription(view.getResources().getString(descriptionRes, formatArgs));
    }
}
