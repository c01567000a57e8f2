/*
 * A view pager that moves to the next page every five seconds on the main thread and tracks user
 * swipes. startAutoPlay subscribes a fresh interval ticker and adds the page listener. When the
 * user starts dragging, the ticker stops. Once the drag settles, the swipe direction is tracked
 * against the last settled page and auto-play starts again. pauseAutoPlay only cancels the ticker.
 */
package com.melretro.app.home.items;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import com.melretro.app.AppInjector;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.utils.SubscriptionUtils;
import com.melretro.app.utils.view.LifecycleSafeViewPager;

import de.lorbevik.business.android.aldi_de.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SliderViewPager extends LifecycleSafeViewPager {

    @Inject
    Tracker tracker;

    private Subscription subscription;
    private final Observable<Long> ticker
            = Observable.interval(5000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());

    /**
     * Set when a user drag begins and cleared once it settles, so the next non-dragging state is
     * known to end a user swipe.
     */
    private boolean autoScrolling = false;
    /**
     * Page index at the last non-dragging state, which trackSwipe compares with the current page.
     */
    private int lastPosition = 0;

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // 1: the user started dragging the pager
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                stopAutoScroll();
                autoScrolling = true;
            } else {
                if (autoScrolling) {
                    trackSwipe();
                    startAutoPlay();
                    autoScrolling = false;
                }
                // Also updated after automatic moves settle, so the swipe direction compares
                // against the page actually shown.
                lastPosition = getCurrentItem();
            }
        }
    };

    private final Context context;

    public SliderViewPager(Context context) {
        super(context);
        AppInjector.get().inject(this);
        this.context = context;
    }

    public SliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppInjector.get().inject(this);
        this.context = context;
    }

    private void scrollToNext() {
        int nextPosition = getCurrentItem() + 1;
        // Wraps to 0 when the next index equals getAdapter().getCount(). Example: with 3 pages, index 2
        // moves to 0.
        setCurrentItem(nextPosition == getAdapter().getCount() ? 0 : nextPosition, true);
    }

    private void startAutoScroll() {
        // Drops any running ticker first, so a restart does not add a second interval to this
        // pager.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = ticker.subscribe(
            tick -> scrollToNext(),
            new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Errors from the ticker are passed on with their message and end that
                    // subscription.
                    com.c.a.a.a_2.a(this, throwable.getMessage(), throwable);
                }
            });
    }

    private void trackSwipe() {
        String category = context.getString(R.string.tracking_category_home);
        TrackingEventBuilder builder = null;
        // Equal positions, such as a drag that snaps back to the same page, track nothing.
        if (lastPosition > getCurrentItem()) {
            builder = new TrackingEventBuilder()
                    .category(category)
                    .action(context.getString(R.string.tracking_action_slider_swipe_left));
        } else if (lastPosition < getCurrentItem()) {
            builder = new TrackingEventBuilder()
                    .category(category)
                    .action(context.getString(R.string.tracking_action_slider_swipe_right));
        }

        if (builder != null) {
            tracker.track(builder);
        }
    }

    private void stopAutoScroll() {
        SubscriptionUtils.unsubscribe(subscription);
    }

    public void startAutoPlay() {
        if (getAdapter() == null) {
            return;
        }

        // Without an adapter, or when getCount() is 1 or less, no ticker starts and the listener is not
        // added.
        if (getAdapter().getCount() <= 1) {
            return;
        }

        startAutoScroll();
        addOnPageChangeListener(pageChangeListener);
    }

    public void pauseAutoPlay() {
        // Only the ticker stops; the page listener stays attached, so a later drag still tracks
        // and restarts auto-play.
        stopAutoScroll();
    }

}
