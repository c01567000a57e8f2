/*
 * Collapses several sibling views into one screen-reader stop: this focusable but otherwise plain
 * View reads a comma-separated list of id names from its styled attributes and resolves each one
 * to an int id. When attached, it marks each matching view in its parent as not important for
 * accessibility. When it gains accessibility focus, it adds their content descriptions or texts to
 * the focus event. The id list is filled only during construction, and both later steps look views
 * up through the parent.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.NonInstantiableHolder;
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AccessibleViewGroup extends View {

    /**
     * Resolved ids in attribute order; a name listed twice is added twice.
     */
    private List<Integer> accessibleViewIds = new ArrayList<>();

    public AccessibleViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccessibleViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppStyleables.AccessibleViewGroup);
        // comma-separated list of view id names
        final String tagsString = typedArray.getString(0);
        if (tagsString != null ) {
            // Splits on commas, so "title, price" registers "title" and then " price";
            // registerViewId trims the spaces. A trailing comma passes an empty piece on to be
            // resolved like any other.
            int init = 0;
            while (true) {
                int commaIndex = tagsString.indexOf(',', init);
                if (commaIndex == -1) {
                    registerViewId(tagsString.substring(init));
                    break;
                }
                registerViewId(tagsString.substring(init, commaIndex));
                init = commaIndex + 1;
            }
        }
        typedArray.recycle();
        // Makes this view itself the element that accessibility services can focus and announce.
        setFocusable(true);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /***
     * Set up IDs to register for later operations
     * @param idName name of the id defined in xml
     */
    private void registerViewId(@Nullable String idName) {
        if (idName == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        idName = idName.trim();
        int id = 0;
        try {
            // Reads a public static int field named idName. Any failure, such as no such field or
            // a non-int type, is swallowed and leaves id at 0.
            id = NonInstantiableHolder.class.getField(idName)
                    .getInt(null);//check the id holder class first
        } catch (Exception ignored) {
        }
        // getIdentifier returns 0 when no id resource of that name exists in the app package.
        if (id == 0) {//if id is not found, look it up in the app's resources
            id = getContext().getResources()
                    .getIdentifier(idName, "id", getContext().getPackageName());
        }
        // A name that resolves to 0 by both routes is dropped and only logged.
        if (id != 0) {
            accessibleViewIds.add(id);
        } else {
            Timber.d("View tag not found");
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Hides each listed view from accessibility so it is not announced separately as well as
        // through this view. The lookup searches the parent's subtree, so the parent must be a
        // ViewGroup that contains the listed views.
        for (int accessibleViewId : accessibleViewIds) {
            ((ViewGroup) getParent()).findViewById(accessibleViewId)
                    .setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Texts are gathered only for accessibility-focus events; all other events keep only what
        // the superclass sets.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            for (int accessibleViewId : accessibleViewIds) {
                CharSequence accessibleText = null;
                View view = ((ViewGroup) getParent()).findViewById(accessibleViewId);
                if (view instanceof TextView) {
                    // For a TextView the content description wins and the visible text is the
                    // fallback. Other views contribute only their content description.
                    accessibleText = view.getContentDescription() != null ? view.getContentDescription()
                            : ((TextView) view).getText() != null ? ((TextView) view).getText()
                            : accessibleText;
                } else {
                    accessibleText = view.getContentDescription();
                }
                // Views with nothing to say are skipped, so the event's texts follow attribute
                // order.
                if (accessibleText != null) {
                    event.getText().add(accessibleText);
                }
            }
        }
    }
}
