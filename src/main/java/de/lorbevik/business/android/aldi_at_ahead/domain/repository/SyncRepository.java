/*
 * Declares one sync call that reports only completion or failure.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.repository;

public interface SyncRepository {
  io.reactivex.Completable sync();
}
