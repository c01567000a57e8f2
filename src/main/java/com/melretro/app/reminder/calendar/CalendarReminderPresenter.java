package com.melretro.app.reminder.calendar;

import android.content.Intent;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.melretro.app.product.model.Product;

import java.util.Date;

import javax.inject.Inject;

/**
 * Builds the calendar entry of an offer: an all-day event on the offer day, titled with the
 * product and linking to its page.
 */
public class CalendarReminderPresenter {

    private CalendarReminderContract.CalendarReminderView view;

    @Inject
    public CalendarReminderPresenter() {
    }

    public void attachView(CalendarReminderContract.CalendarReminderView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** Without a product or offer day no entry can be made; the view hears it as a failure. */
    public void createCalendarIntent(Product product, Date date) {
        if (view == null) {
            return;
        }
        if (product == null || date == null) {
            view.onShortUrlFailed();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, product.getTitle())
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        if (!TextUtils.isEmpty(product.getUrl())) {
            intent.putExtra(CalendarContract.Events.DESCRIPTION, product.getUrl());
        }
        view.openCalendarIntent(intent);
    }
}
