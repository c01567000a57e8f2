/*
 * On start-up the application either stops right after super.onCreate or, in order, sets a flag,
 * builds and runs the AppInjector, registers a ProductJobCreator with the android-job library, and
 * then uses the injected helpers to initialise screen metrics, register the connection helper and
 * create notification channels.
 */
package com.melretro.app;

import android.content.Context;

import javax.inject.Inject;

import com.melretro.app.notification.channel.NotificationHelper;
import com.melretro.app.product.job.ProductJobCreator;
import com.melretro.app.tracking.TrackingHelper;
import com.melretro.app.utils.ConnectionHelper;
import com.melretro.app.utils.ScreenMetrics;

public class BaseApplication extends android.support.e.b_2 {
	@Inject
	AppServices appServices;

	@Inject
	ConnectionHelper connectionHelper;

	@Inject
	ScreenMetrics appSettings;

	@Inject
	TrackingHelper trackingHelper;

	@Inject
	NotificationHelper notificationHelper;

	@Override
	public void onCreate() {
		super.onCreate();

		// When this check returns true for the context, nothing after it runs, so no injection,
		// job or channel setup happens in that process.
		if (com.d.a.a_2.a((Context) this)) {
			return;
		}

		com.c.a.a.a_2.a = false;

		com.d.a.a_2.a(this);
		// init must come before getInstance().inject, and inject before the lines below, which
		// read injected fields that are null until then.
		AppInjector.init(this);
		AppInjector.getInstance().inject(this);

		com.evernote.android.job.i.a(this).a(new ProductJobCreator());

		appSettings.init();

		connectionHelper.register(getApplicationContext());

		notificationHelper.createChannels();
	}
}
