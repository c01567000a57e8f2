/*
 * Drives the day and time pickers of a reminder screen. A list of days, each holding selectable
 * times, reaches it from the injected model through the callback methods. The chosen position is
 * kept as a day index and a time index, their labels are shown in two text views, and popup menus
 * use those indexes as item ids. The constructor registers the callback, bindViews binds the views
 * and asks the model for days, and getSelectedDate turns the two indexes back into a Date.
 * saveState and restoreSelection carry the indexes across recreation.
 */
package com.melretro.app.reminder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.StringRes;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEventBuilder;

import de.lorbevik.business.android.aldi_de.R;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ReminderDateViewManager implements ReminderDateContract.ReminderDateCallback {
    /**
     * Concatenating a Class yields its toString, e.g. "class
     * com.melretro.app.reminder.ReminderDateViewManager.selected_date".
     */
    private static final String selectedDateKey = ReminderDateViewManager.class + ".selected_date";
    /**
     * Separate key from the day index so both indexes fit in one Bundle.
     */
    private static final String selectedTimeKey = ReminderDateViewManager.class + ".selected_time";
    @BindView(R.id.caption_date)
    TextView captionDate;
    @BindView(R.id.caption_time)
    TextView captionTime;
    @BindView(R.id.A4_setDays)
    TextView txtReminderDays;
    @BindView(R.id.A4_setTime)
    TextView txtReminderTime;

    private final Context context;
    /**
     * Handed to the model's loader in attachStore.
     */
    private final Date initialDate;

    @Inject

    ReminderDateModel model;
    @Inject
    Tracker tracker;

    /**
     * Null until the model calls setDays; readers guard with isListEmpty or isIndexOutOfRange,
     * except the menu builders, which are only wired after bindViews saw a non-empty list.
     */
    private List<ReminderDay> days;

    /**
     * Positions into days and into the selected day's times; they stay 0 until a selection
     * succeeds.
     */
    private int dayIndex;
    private int timeIndex;

    /**
     * Injection must run before setCallback because model is an injected field.
     */
    ReminderDateViewManager(Context context, Date initialDate) {
        AppInjector.getComponent().inject(this);
        this.context = context;
        this.initialDate = initialDate;
        model.setCallback(this);
    }


    private void trackSelection(@StringRes int action, String label) {
        TrackingEventBuilder trackingEventBuilder = new TrackingEventBuilder().setCategory(context.getString(R.string.tracking_category_reminder))
                .setAction(context.getString(action))
                .setLabel(label);
        tracker.trackEvent(trackingEventBuilder);
    }

    /**
     * A saved Bundle wins over the passed date; without either, or when the date matches no time,
     * both indexes fall back to 0. The time is applied after the day because selectDay resets the
     * time to 0.
     */
    private void restoreSelection(Bundle savedInstanceState, Date selectedDate) {
        int selectedDayIndex = 0;
        int selectedTimeIndex = 0;
        if (savedInstanceState != null) {
            selectedDayIndex = savedInstanceState.getInt(selectedDateKey, 0);
            selectedTimeIndex = savedInstanceState.getInt(selectedTimeKey, 0);
        } else if (selectedDate != null) {
            Pair<Integer, Integer> selectedDates = findDateIndexes(selectedDate, days);
            if (selectedDates != null) {
                selectedDayIndex = selectedDates.first;
                selectedTimeIndex = selectedDates.second;
            }
        }
        selectDay(selectedDayIndex);
        selectTime(selectedTimeIndex);
    }

    private void setSelectedDate(Date date) {
        model.setDate(date);
    }

    /**
     * True for a null or empty list and for any index outside 0 to size-1, e.g. size 3 with index
     * 3 or -1.
     */
    private boolean isIndexOutOfRange(List list, int index) {
        return isListEmpty(list) || list.size() <= index || index < 0;
    }

    private boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Returns "" instead of null for an invalid index and leaves the previous selection untouched,
     * so menu callers can skip tracking with one emptiness check. A valid day resets the time to
     * the first slot, since the old time index may not exist in the new day.
     */
    private String selectDay(int dayIndex) {
        String dayLabel = getDayLabel(dayIndex);
        if (dayLabel == null) return "";

        txtReminderDays.setText(dayLabel);
        this.dayIndex = dayIndex;
        selectTime(0);
        return dayLabel;
    }

    /**
     * MenuBuilder and MenuPopupHelper are restricted AppCompat classes, hence the lint
     * suppression. The popup is anchored to the caption view and aligned to its end, and returning
     * true marks the item as handled.
     */
    @SuppressLint("RestrictedApi")
    private void showDayMenu(View popUpMenuParent) {

        MenuBuilder popUpMenu = new MenuBuilder(context);

        popUpMenu.setCallback(new MenuBuilder.Callback() {
            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }

            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                String label = selectDay(item.getItemId());
                if (!TextUtils.isEmpty(label))
                    trackSelection(R.string.tracking_action_select_date, label);
                return true;
            }
        });

        // The item id is the index of the day in the list
        for (int i = 0; i < days.size(); i++)
            popUpMenu.add(0, i, 0, days.get(i).getLabel());

        MenuPopupHelper popup = new MenuPopupHelper(context, popUpMenu, popUpMenuParent);
        popup.setGravity(Gravity.END);
        popup.show();
    }

    /**
     * Same contract as selectDay, but the label comes from the times of the currently selected
     * day, and no other index is reset.
     */
    private String selectTime(int timeIndex) {
        String timeLabel = getTimeLabel(timeIndex);
        if (timeLabel == null) return "";

        txtReminderTime.setText(timeLabel);
        this.timeIndex = timeIndex;
        return timeLabel;
    }

    @SuppressLint({"RestrictedApi"})
    private void showTimeMenu(View popUpMenuParent) {

        MenuBuilder popUpMenu = new MenuBuilder(context);

        popUpMenu.setCallback(new MenuBuilder.Callback() {
            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }

            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                String label = selectTime(item.getItemId());
                if (!TextUtils.isEmpty(label))
                    trackSelection(R.string.tracking_action_select_time, label);
                return true;
            }
        });

        // The item id is the index of the time within the selected day
        List<ReminderTime> times = days.get(dayIndex).getTimes();
        for (int i = 0; i < times.size(); i++)
            popUpMenu.add(0, i, 0, times.get(i).getLabel());

        MenuPopupHelper popup = new MenuPopupHelper(context, popUpMenu, popUpMenuParent);
        popup.setGravity(Gravity.END);
        popup.show();
    }

    /**
     * Scans the days in order, and each day's times in order, for a time whose Date equals the
     * given one to the millisecond, and returns the first match as (day, time). Example: days
     * [[a,b],[c,d,e]] and a date equal to e give (1, 2), since tIndex restarts at 0 for each day.
     * Returns null for a null or empty list or when nothing matches.
     */
    Pair<Integer, Integer> findDateIndexes(Date date, List<ReminderDay> days) {
        boolean dateFound = false;
        int dIndex = 0;
        int tIndex = 0;
        if (isListEmpty(days))
            return null;

        for (ReminderDay day : days) {
            tIndex = 0;
            for (ReminderTime time : day.getTimes()) {
                if (time.getDate().equals(date)) {
                    dateFound = true;
                    break;
                }
                tIndex++;
            }
            if (dateFound)
                break;
            dIndex++;
        }

        return !dateFound ? null : new Pair<>(dIndex, tIndex);
    }

    String getDayLabel(int index) {
        if (isIndexOutOfRange(days, index))
            return null;
        return days.get(index).getLabel();
    }

    /**
     * Null when nothing valid is selected, e.g. before days arrive or when the chosen day has
     * fewer times than timeIndex needs.
     */
    public Date getSelectedDate() {
        if (isIndexOutOfRange(days, dayIndex))
            return null;
        List<ReminderTime> times = days.get(dayIndex).getTimes();
        if (isIndexOutOfRange(times, timeIndex))
            return null;
        return times.get(timeIndex).getDate();
    }

    /**
     * Stores indexes rather than dates, so a restore only points at the same choice if the day
     * list comes back the same.
     */
    public void saveState(Bundle outState) {
        outState.putInt(selectedDateKey, dayIndex);
        outState.putInt(selectedTimeKey, timeIndex);
    }

    /**
     * attachStore runs before the emptiness check, so the check only sees a list if the model
     * delivers it through setDays during loadDays. With no days, both fields are disabled, the
     * given date goes straight to the model and no menus are wired. Otherwise the listeners are
     * set and the selection restored.
     */
    void bindViews(View rootView, Bundle savedInstanceState, Date selectedDate) {
        ButterKnife.bind(this, rootView);
        attachStore();
        if (isListEmpty(days)) {
            txtReminderDays.setEnabled(false);
            txtReminderTime.setEnabled(false);
            setSelectedDate(selectedDate);
            return;
        }

        txtReminderDays.setOnClickListener(v -> showDayMenu(captionDate));

        txtReminderTime.setOnClickListener(v -> showTimeMenu(captionTime));

        restoreSelection(savedInstanceState, selectedDate);
    }

    @Override
    public void setDays(List<ReminderDay> days) {
        this.days = days;
    }

    /**
     * Indexes are found in the passed list, while selectDay and selectTime read labels from the
     * days field. The time index is copied first because selectDay resets it to 0: with indexes
     * (1, 2), selectDay(1) sets the time to 0, then selectTime(2) puts it back. With a null or
     * unmatched date the current indexes are reapplied.
     */
    @Override
    public void updateDays(List<ReminderDay> days, Date initialDate) {
        if (initialDate != null) {
            Pair<Integer, Integer> preSelectedIndexes = findDateIndexes(initialDate, days);
            if (preSelectedIndexes != null) {
                dayIndex = preSelectedIndexes.first;
                timeIndex = preSelectedIndexes.second;
            }
        }
        int preSelectedTimeIndex = timeIndex;
        selectDay(dayIndex);
        selectTime(preSelectedTimeIndex);
    }


    /**
     * Uses the day at dayIndex rather than a passed day, and guards both an out-of-range index and
     * a null entry in the list.
     */
    String getTimeLabel(int index) {
        if (isIndexOutOfRange(days, dayIndex))
            return null;
        if (days.get(dayIndex) == null)
            return null;
        List<ReminderTime> times = days.get(dayIndex).getTimes();
        if (isIndexOutOfRange(times, index))
            return null;
        return times.get(index).getLabel();
    }

    /**
     * Passes the initial date from the constructor to the model's loader.
     */
    void attachStore() {
        model.loadDays(initialDate);
    }
}
