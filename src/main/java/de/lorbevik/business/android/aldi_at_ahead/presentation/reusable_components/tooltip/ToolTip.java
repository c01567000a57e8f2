/*
 * Shows a text tooltip in a PopupWindow next to an anchor view, with a close button and an arrow
 * placed by the chosen position. Instances come from create or createFromResource, which register
 * a lifecycle observer at once; setListener is optional. show then inflates the view, computes
 * screen offsets from the anchor and the measured tooltip, and schedules an auto-dismiss. Pausing
 * or destroying the lifecycle, the close button and the timer all go through dismiss, and
 * onDismiss unregisters the observer and passes the recorded flag to the listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_de.R;

public class ToolTip implements PopupWindow.OnDismissListener {

    public static final int START = 0;
    public static final int BOTTOM_CENTER = 7;
    public static final int BOTTOM_START = 8;
    public static final int BOTTOM_END = 9;


    @IntDef({START, BOTTOM_CENTER, BOTTOM_START, BOTTOM_END})
    public @interface TooltipPosition {
    }

    /**
     * Delay before the timer started in show calls onAutoDismiss: 5 × 1000 = 5000 ms.
     */
    public static final int MAX_AUTO_DISMISS_MILLI_SECONDS = 5 * 1000;
    private final PopupWindow popupWindow;
    private final Context context;
    /**
     * Selects both the visible arrow in applyArrowPosition and the offset formula in show; it
     * stays START unless create sets another value.
     */
    private
    @TooltipPosition
    int position = START;
    private CharSequence text;
    private ToolTipLifeCycleObserver lifecycleObserver;
    private LifecycleOwner lifecycleOwner;
    /**
     * Set by dismiss only while the popup is showing and reported through onDismissed; true only
     * for the close button.
     */
    private boolean dismissedByUser = false;
    private ToolTipListener listener;
    /**
     * Screen coordinates for showAtLocation, kept as fields, so when the anchor's location can't
     * be read show reuses the last computed values, or 0 before any.
     */
    private int offsetX;
    private int offsetY;

    private ToolTip(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        // Every close of the popup, from any path, reaches onDismiss through this registration.
        popupWindow.setOnDismissListener(this);
    }

    private void attachLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        lifecycleObserver = new ToolTipLifeCycleObserver();
        this.lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
    }

    private View createView() {
        // A fresh view is inflated on each show, with text and position applied from the current
        // fields.
        final View view = View.inflate(context, R.layout.tooltip_view, null);
        ((TextView) view.findViewById(R.id.textView)).setText(text);
        view.findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
        popupWindow.setContentView(view);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        applyArrowPosition(view);
        // measured so the show position can be computed from the tooltip size
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view;
    }

    private Rect getAnchorRect(View anchor) {
        int[] location = new int[2];

        try {
            // Fills location with the anchor's top-left corner in screen pixels; any exception
            // yields null, and show then falls back to the stored offsets.
            anchor.getLocationOnScreen(location);
        } catch (Exception e) {
            return null;
        }

        Rect locationRectangle = new Rect();
        locationRectangle.left = location[0];
        locationRectangle.top = location[1];
        locationRectangle.right = locationRectangle.left + anchor.getWidth();
        locationRectangle.bottom = locationRectangle.top + anchor.getHeight();
        return locationRectangle;
    }

    /**
     * Position and text are fixed here, since their setters are private; the observer is
     * registered before show, so a pause or destroy calls dismiss(false) even for a tooltip never
     * shown.
     */
    public static ToolTip create(Context context, @TooltipPosition int position, LifecycleOwner lifecycleOwner, CharSequence text) {
        ToolTip toolTip = new ToolTip(context);
        toolTip.setPosition(position);
        toolTip.attachLifecycle(lifecycleOwner);
        toolTip.setText(text);
        return toolTip;
    }

    private void applyArrowPosition(View rootView) {
        switch (position) {
            case START:
                // The tooltip sits on the start side of the anchor, so the arrow on its end edge
                // points at it.
                rootView.findViewById(R.id.arrowEnd).setVisibility(View.VISIBLE);
                break;
            case BOTTOM_CENTER:
                rootView.findViewById(R.id.arrowTop).setVisibility(View.VISIBLE);
                break;
            case BOTTOM_START:
                // The cast requires the tooltip layout root to be a ConstraintLayout; bias 0.05
                // moves the top arrow near the start edge and 0.95 below moves it near the end,
                // while BOTTOM_CENTER keeps the layout's own bias.
                ConstraintSet constraintSet = new ConstraintSet();
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                constraintSet.clone(constraintLayout);
                constraintSet.setHorizontalBias(R.id.arrowTop, 0.05f);
                constraintSet.applyTo(constraintLayout);
                rootView.findViewById(R.id.arrowTop).setVisibility(View.VISIBLE);
                break;
            case BOTTOM_END:
                constraintSet = new ConstraintSet();
                constraintLayout = (ConstraintLayout) rootView;
                constraintSet.clone(constraintLayout);
                constraintSet.setHorizontalBias(R.id.arrowTop, 0.95f);
                constraintSet.applyTo(constraintLayout);
                rootView.findViewById(R.id.arrowTop).setVisibility(View.VISIBLE);
                break;
        }
    }

    public void dismiss(boolean dismissByUser) {
        // Only a showing popup is dismissed and has its flag recorded; lifecycleOwner is cleared
        // in every case.
        if (popupWindow != null && popupWindow.isShowing()) {
            this.dismissedByUser = dismissByUser;
            popupWindow.dismiss();
        }
        lifecycleOwner = null;
    }

    public void show(View anchorView) {
        View tipView = createView();
        Rect rect = getAnchorRect(anchorView);
        if (rect != null) {
            switch (position) {
                case START:
                    // The tooltip ends 1 px left of the anchor, centred vertically: anchor left
                    // 300, top 100, bottom 160 and tooltip 200×40 give centerY 130, offsetX 300 −
                    // 200 − 1 = 99 and offsetY 130 − 20 = 110.
                    int centerY = (rect.bottom + rect.top) / 2;
                    offsetX = rect.left - tipView.getMeasuredWidth() - 1;
                    offsetY = centerY - tipView.getMeasuredHeight() / 2;
                    break;
                case BOTTOM_CENTER:
                    // Centres the tooltip under the anchor: left 100, right 300 and width 120 give
                    // 200 − 60 = 140; each bottom case places it 1 px below the anchor.
                    offsetX = (rect.left + rect.right) / 2 - tipView.getMeasuredWidth() / 2;
                    offsetY = rect.bottom + 1;
                    break;
                case BOTTOM_START:
                    offsetX = rect.left;
                    offsetY = rect.bottom + 1;
                    break;
                case BOTTOM_END:
                    // Puts the tooltip's right edge 10 px inside the anchor's right edge.
                    offsetX = rect.right - tipView.getMeasuredWidth() - 10;
                    offsetY = rect.bottom + 1;
                    break;
            }
        }
        // With NO_GRAVITY the offsets are measured from the top-left of the window that holds
        // anchorView.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetX, offsetY);

        // the tooltip closes itself after a fixed delay
        tipView.postDelayed(this::onAutoDismiss, MAX_AUTO_DISMISS_MILLI_SECONDS);

        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    public void onDismiss() {
        // Unregisters the observer so later lifecycle events no longer reach this tooltip.
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        if (listener != null) {
            listener.onDismissed(dismissedByUser);
        }
    }

    private void setPosition(int position) {
        this.position = position;
    }

    private void setText(CharSequence text) {
        this.text = text;
    }

    public interface ToolTipListener {
        void onShown();

        void onDismissed(boolean viaClick);
    }

    private class ToolTipLifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            dismiss(false);
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            dismiss(false);
        }
    }

    public static ToolTip createFromResource(Context context, @TooltipPosition int position,
                                             LifecycleOwner lifecycleOwner, @StringRes int textResId) {
        // Resolves the string resource through the context's resources, then builds the tooltip as
        // create does.
        return ToolTip.create(context, position, lifecycleOwner, context.getResources().getText(textResId));
    }

    private void onCloseClicked(View view) {
        // Only this path reports the dismissal as made by the user.
        dismiss(true);
    }

    /**
     * Reports the dismissal as not by user, like the lifecycle dismissals. If the popup is already
     * closed, this only clears lifecycleOwner.
     */
    private void onAutoDismiss() {
        dismiss(false);
    }

    public ToolTip setListener(ToolTipListener listener) {
        // Returns this so it can be chained after create; show and onDismiss read the listener
        // when they run.
        this.listener = listener;
        return this;
    }

}
