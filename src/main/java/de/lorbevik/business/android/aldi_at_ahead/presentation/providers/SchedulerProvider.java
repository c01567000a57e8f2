package de.lorbevik.business.android.aldi_at_ahead.presentation.providers;

import io.reactivex.Scheduler;

/**
 * This interface provides background and foreground threads
 */
public interface SchedulerProvider {

    /**
     * @return the scheduler to be used for foreground operations.
     */
    Scheduler getMainScheduler();

    /**
     * @return the scheduler to be used for background operations.
     */
    Scheduler getIoScheduler();

}
