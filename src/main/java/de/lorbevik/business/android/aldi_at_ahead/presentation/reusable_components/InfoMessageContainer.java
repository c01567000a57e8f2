/*
 * Shows stacked message rows, one per string key. The first time a key is used, showMessage
 * inflates and styles a row, adds it with a layout transition and slides it in. When a positive
 * delay is given, a hide is scheduled on a main-looper Handler, using the row as token. Rows are
 * removed by hideMessage, by timed hides and by clearAll. The messageViews map tracks which keys
 * are currently shown, so every path that removes a row also drops its key.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import de.lorbevik.business.android.aldi_at_ahead.databinding.InfoTitleMessageBaseBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.SimpleAnimationListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_de.R;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * The container that displays information messages to the user.
 */
public class InfoMessageContainer extends FrameLayout {
    /**
     * Duration in milliseconds of the layout transition that runs when a new row is added.
     */
    private static int animationDuration = 250;
    /**
     * Maps each message key to its row binding. A key is present from the moment its row is
     * created until the row is hidden or cleared.
     */
    private Map<String, InfoTitleMessageBaseBinding> messageViews;
    /**
     * Bound to the main looper, so posted hides and removals run on the UI thread whatever thread
     * posts them.
     */
    private Handler handler;

    public InfoMessageContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoMessageContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(Looper.getMainLooper());
        messageViews = new HashMap<>();
    }

    private InfoTitleMessageBaseBinding inflateRow(Context context) {
        Context themeForOverlay = new ContextThemeWrapper(context, R.style.AppTheme);
        LayoutInflater localInflater = LayoutInflater.from(context).cloneInContext(themeForOverlay);

        // The row is not attached here; the caller adds it and stores it under its key.
        return DataBindingUtil.inflate(localInflater, R.layout.view_info_message_row, this, false);
    }

    private void bindRow(@NonNull InfoTitleMessageBaseBinding binding, @NonNull MessageStyle messageStyle, @NonNull String title, @Nullable String subTitle) {
        binding.title.setText(title);
        binding.subtitle.setText(subTitle);
        // The subtitle is made visible only when it has text; otherwise its visibility stays as
        // the layout sets it.
        if (TextFormatUtils.isNotEmpty(subTitle)) {
            binding.subtitle.setVisibility(VISIBLE);
        }
        applyStyle(binding, messageStyle);
    }

    private void applyStyle(@NonNull InfoTitleMessageBaseBinding binding, @NonNull MessageStyle messageStyle) {
        // Fallback colours, replaced in each listed style's case.
        @ColorRes int foreground = R.color.white;
        @ColorRes int background = R.color.lightBlue40;

        switch (messageStyle) {
            case INFO:
                background = R.color.lightBlue40;
                foreground = R.color.darkGrey;
                break;
            // FAVINFO uses the same colours as INFO.
            case FAVINFO:
                background = R.color.lightBlue40;
                foreground = R.color.darkGrey;
                break;
            case WARNING:
                background = R.color.red40;
                foreground = R.color.darkGrey;
                break;
            case ERROR:
                background = R.color.red;
                foreground = R.color.white;
                break;
            case SUCCESS:
                background = R.color.forest_green;
                foreground = R.color.white;
                break;
            case RECIPEINFO:
                background = R.color.recipeLightBlue;
                foreground = R.color.darkGrey;
                break;
            default:
                break;
        }
        binding.title.setTextColor(ContextCompat.getColor(getContext(), foreground));
        binding.subtitle.setTextColor(ContextCompat.getColor(getContext(), foreground));
        binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), background));
    }

    /**
     * Method to show the Message.
     *
     * @param key          key of the message
     * @param messageStyle style of the message
     * @param title        title of the message
     * @param subTitle     subtitle of the message
     * @param cancelDelay  time to be shown on the view
     */
    public void showMessage(@NonNull String key, @NonNull MessageStyle messageStyle, @NonNull String title, @Nullable String subTitle, int cancelDelay) {
        // An existing key reuses its row: the new style, title and subtitle are ignored, and only
        // the slide-in animation and the hide timer restart.
        InfoTitleMessageBaseBinding binding = messageViews.get(key);
        if (null == binding) {
            binding = inflateRow(getContext());
            // Stored before the row is added, so a hide for this key issued right afterwards finds
            // it.
            messageViews.put(key, binding);
            bindRow(binding, messageStyle, title, subTitle);
            // Started before addView so that the addition is animated by the transition.
            TransitionManager.beginDelayedTransition(this, new AutoTransition().setDuration(animationDuration));
            addView(binding.getRoot());
        }
        showRowAnimated(key, binding, cancelDelay);
    }

    /**
     * Method to hide the message to the user
     * @param key key possessing the key of the message which is to be hidden
     * @param animated If set to true the animation is shown or it is hidden.
     */
    public void hideMessage(@NonNull String key, boolean animated) {
        InfoTitleMessageBaseBinding messageView = messageViews.get(key);
        if (null == messageView) {
            // Hiding an unknown key does nothing beyond logging, so hiding the same key twice has
            // no further effect.
            Timber.d("Trying to hide message %s but is not displayed", key);
            return;
        }
        if (animated) {
            hideRowAnimated(key, messageView);
        } else {
            // Without animation, the row and its key are removed at once.
            removeView(messageView.getRoot());
            messageViews.remove(key);
        }
    }

    private void showRowAnimated(@NonNull final String key, @NonNull InfoTitleMessageBaseBinding row, final int delay) {
        // Cancels any hide still pending for this row, so showing it again restarts the timer from
        // the end of the new animation.
        handler.removeCallbacksAndMessages(row);
        final Animation slideRowUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_row_down);
        slideRowUpAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // A delay of zero or less keeps the row until it is hidden explicitly. For
                // example, a delay of 3000 posts the hide 3000 ms after the slide-in ends, tagged
                // with the row so it can be cancelled for that row alone.
                if (delay > 0) {
                    handler.postAtTime(() -> hideRowDelayed(key, row), row, SystemClock.uptimeMillis() + delay);
                }
            }

            private void hideRowDelayed(String key, InfoTitleMessageBaseBinding messageView) {
                hideRowAnimated(key, messageView);
            }
        });
        row.getRoot().startAnimation(slideRowUpAnimation);
    }

    private void hideRowAnimated(@NonNull final String key, @NonNull final InfoTitleMessageBaseBinding row) {
        final Animation hideRowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_row_up);
        hideRowAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is removed in a posted runnable, while the key is dropped at once. A
                // showMessage for the same key that follows therefore builds a new row.
                handler.post(() -> this.removeRow(row));
                messageViews.remove(key);
            }

            private void removeRow(InfoTitleMessageBaseBinding messageView) {
                removeView(messageView.getRoot());
            }
        });

        row.getRoot().startAnimation(hideRowAnimation);
    }

    /**
     * The enum for the styles of the message
     */
    public enum MessageStyle {
        INFO,
        WARNING,
        ERROR,
        SUCCESS,
        FAVINFO,
        RECIPEINFO,
    }

    public interface MessageViewListener {
    }

    public void setMessageViewListener(MessageViewListener listener) {
    }

    /**
     * Restyles a row that is already shown; an unknown key is only logged.
     */
    public void setMessageStyle(@NonNull String key, @NonNull MessageStyle messageStyle) {
        InfoTitleMessageBaseBinding messageView = messageViews.get(key);
        if (null == messageView) {
            Timber.d("Trying to change style to  message %s but is not displayed", key);
            return;
        }
        applyStyle(messageView, messageStyle);
    }

    public void clearAll() {
        // Removes all child views and replaces the map with an empty one. The emptiness check
        // skips this when no row has been added.
        if (!messageViews.isEmpty()) {
            removeAllViews();
            messageViews = new HashMap<>();
        }
    }

    public void cancelPendingTasks() {
        // A null token removes every callback and message on this handler, including all scheduled
        // hides and posted removals.
        handler.removeCallbacksAndMessages(null);
    }
}
