/*
 * Supplies the RxJava schedulers used elsewhere: the Android main-thread scheduler for UI work and
 * the shared IO pool for blocking work.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.providers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class provides background and foreground threads
 */
@Singleton
public class RxSchedulerProvider implements SchedulerProvider {

    /**
     * Package-private and marked for injection, so code outside this package obtains instances
     * through the injector.
     */
    @Inject
    RxSchedulerProvider() {
    }

    @Override
    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getIoScheduler() {
        return Schedulers.io();
    }
}
