/*
 * Lets the user create or open a reminder for a product passed in the launching intent. onCreate
 * reads the product, an optional reminder id and a shopping-list flag, then loads the reminder
 * from the injected manager. showContent then picks one of two layouts. With no reminder it shows
 * a three-tab pager (in-app, e-mail, calendar) whose page changes feed screen tracking. With a
 * reminder it shows a single fragment of the matching kind in the content frame. The last tracked
 * title is kept so trackCurrentScreen can send it again.
 */
package com.melretro.app.reminder;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.persistence.Reminder;
import com.melretro.app.product.model.Product;
import com.melretro.app.reminder.calendar.CalendarReminderFragment;
import com.melretro.app.reminder.email.EmailReminderFragment;
import com.melretro.app.reminder.local.LocalReminderFragment;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.tabs.SlidingTabLayout;

import de.lorbevik.business.android.aldi_de.R;

import javax.inject.Inject;

public class ReminderActivity extends BaseActivity {
    @BindView(R.id.tabindicator)
    SlidingTabLayout tabIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.reminder_content)
    FrameLayout content;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;
    @BindView(R.id.shadow)
    View shadow;

    /**
     * Filled by AppInjector in onCreate; the reminder lookup there goes through it, so injection
     * must happen before that lookup.
     */
    @Inject

    ReminderManager reminderRepository;
    private Product product;
    private Reminder reminder;
    /**
     * Static, so the flag is shared by every instance and read by the static pager adapter; a
     * launch whose extras lack the key keeps the value left by an earlier launch.
     */
    private static boolean isFromShoppingList;
    /**
     * Starts at the first tab's title because the pager opens on page 0, so trackCurrentScreen has
     * a title before any page change is reported.
     */
    private int trackingTitleRes = R.string.tracking_view_reminder_app;

    /**
     * Stores the title first so a later trackCurrentScreen repeats the same screen, then sends a
     * view event under the reminder category.
     */
    private void trackScreen(@StringRes final int tabTitleRes) {
        trackingTitleRes = tabTitleRes;
        final TrackingEvent trackingEvent = TrackingEvent.create(
                getString(R.string.tracking_category_reminder),
                getString(tabTitleRes));
        tracker.trackView(trackingEvent);
    }

    /**
     * Hides the pager, its tab strip and shadow so only the content frame shows. The tag lookup
     * returns early when the fragment is already present, as after recreation when the fragment
     * manager has restored it; adding again would stack a second fragment in the frame.
     */
    private void showReminderFragment() {
        viewPager.setVisibility(View.GONE);
        tabIndicator.setVisibility(View.GONE);
        shadow.setVisibility(View.GONE);
        if (getSupportFragmentManager().findFragmentByTag("reminder_fragment_tag") != null)
            return;
        BaseReminderFragment fragment;
        // Type 1 is an in-app reminder, every other type is an e-mail reminder
        if (reminder.getType() == 1) {
            fragment = LocalReminderFragment.newInstance(product, reminder.getId(), isFromShoppingList);
        } else {
            fragment = EmailReminderFragment.newInstance(product, reminder.getId(), isFromShoppingList);
        }

        getSupportFragmentManager().beginTransaction().add(R.id.reminder_content, fragment, "reminder_fragment_tag").commit();
    }

    /**
     * Builds the three-page pager and links the tab strip to it; the transparent dividers and
     * orange indicator only style the strip.
     */
    private void setupTabs() {
        final ReminderPagerAdapter pagerAdapter = new ReminderPagerAdapter(getApplicationContext(), getSupportFragmentManager(), product);
        toolbarShadow.setVisibility(View.GONE);
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setCustomTabView(R.layout.reminder_tab_view_item, R.id.textView);
        tabIndicator.setDividerColors(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent));
        tabIndicator.setSelectedIndicatorColors(androidx.core.content.ContextCompat.getColor(this, R.color.aldi_orange));
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                @StringRes int title;
                // Maps the page to a tracking title: 0 is in-app, 1 is e-mail, and any other
                // position (only 2 with three pages) is calendar.
                switch (position) {
                    case 0:
                        title = R.string.tracking_view_reminder_app;
                        break;
                    case 1:
                        title = R.string.tracking_view_reminder_mail;
                        break;
                    default:
                        title = R.string.tracking_view_reminder_calendar;
                        break;
                }
                trackScreen(title);
            }
        });
    }

    /**
     * A null reminder means no id was passed or the manager returned none, so the tabs are shown
     * to create one; otherwise the stored reminder is opened directly.
     */
    private void showContent() {
        content.setVisibility(View.VISIBLE);
        if (reminder == null)
            setupTabs();
        else
            showReminderFragment();
    }

    @Override
    public void trackCurrentScreen() {
        // Only skips a zero value; the field is otherwise always a string resource id.
        if (trackingTitleRes > 0)
            trackScreen(trackingTitleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reminder_activity;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_reminder);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Views are bound before showContent touches them, and the manager is injected before the
        // reminder lookup needs it, so these steps must keep this order.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Null if the extra is absent; it is passed on unchanged to whichever fragments are
            // created.
            product = extras.getParcelable("product_details");
            if (extras.containsKey("reminder_id")) {
                long reminderId = extras.getLong("reminder_id");
                reminder = reminderRepository.getReminder(reminderId);
            }
            if (extras.containsKey("is_from_shopping_list")) {
                isFromShoppingList = extras.getBoolean("is_from_shopping_list", false);
            }
        }

        showContent();
    }

    /**
     * Static, so it holds no activity reference; it reads the activity's static shopping-list flag
     * each time a page is created.
     */
    private static class ReminderPagerAdapter extends FragmentPagerAdapter {
        private final Product product;
        private final String[] titles;

            /**
             * Titles are resolved once here and getCount follows the array length, so adding a
             * page means adding a title here and a case in getItem.
             */
            ReminderPagerAdapter(final Context context, final FragmentManager fm, final Product product) {
                super(fm);
                this.product = product;
                titles = new String[3];
                titles[0] = context.getString(R.string.REMINDER_PAGE_LOCAL_TITLE);
                titles[1] = context.getString(R.string.REMINDER_PAGE_EMAIL_TITLE);
                titles[2] = context.getString(R.string.REMINDER_PAGE_CALENDAR_TITLE);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            /**
             * Pages 0 and 1 get -1L instead of a stored reminder id, since the tabs only appear
             * when no reminder was loaded; every position past 1 gets the calendar page.
             */
            @Override
            public Fragment getItem(final int position) {
                switch (position) {
                    case 0:
                        return LocalReminderFragment.newInstance(product, -1L, isFromShoppingList);
                    case 1:
                        return EmailReminderFragment.newInstance(product, -1L, isFromShoppingList);
                    default:
                        return CalendarReminderFragment.newInstance(product, isFromShoppingList);
                }
            }

            @Override
            public CharSequence getPageTitle(final int position) {
                // Indexes the titles array directly; the pager only asks for positions below
                // getCount.
                return titles[position];
            }
        }
    }
