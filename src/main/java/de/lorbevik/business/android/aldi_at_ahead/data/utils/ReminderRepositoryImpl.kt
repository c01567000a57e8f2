/*
 * Keeps an in-memory list of reminders next to the remote reminder data source. getReminders fills
 * the list from the source. addReminder and updateReminder change the list only after their remote
 * call completes, each adding or removing one product and type pair. clearReminders empties only
 * the local list, so the next getReminders call reloads from the source because the cache is
 * empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource
import de.lorbevik.business.android.aldi_at_ahead.domain.model.reminders.ReminderModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.reminders.BackInStockReminderRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ReminderRepositoryImpl @Inject constructor(
    private val reminderDataSource: ReminderDataSource
) : de.lorbevik.business.android.aldi_at_ahead.domain.repository.reminders.ReminderRepository {


    private var cachedReminders = mutableListOf<ReminderModel>()

    private fun clearCachedReminders() = cachedReminders.clear()

    private fun addCachedReminder(productId: String, type: RegistrationType) = cachedReminders.add(ReminderModel(productId, type))

    /**
     * Builds a new list without each entry whose product id matches ignoring case and whose type
     * is equal, so duplicates all go. For example, removing "ab1" also drops a cached "AB1" of the
     * same type.
     */
    private fun removeCachedReminder(productId: String, type: RegistrationType) =
        Stream.of(cachedReminders)
            .filterNot { it.productId.equals(productId, ignoreCase = true) && it.notificationType == type }
            .toList()
            .run {
                cachedReminders = this
            }

    // A true flag or an empty cache loads the reminders from the data source
    override fun getReminders(useCache: Boolean): Single<List<ReminderModel>> =
        when {
            useCache || cachedReminders.isEmpty() -> reminderDataSource.getCustomerReminders()
                .flatMapObservable { reminderListEntity -> Observable.fromIterable(reminderListEntity.productInterestsList ?: emptyList()) }
                .map {
                    // A product with a null code is kept with an empty id, and a null interests
                    // list gives an empty result that still replaces the cache.
                    val productId = it.product.code ?: ""
                    ReminderModel(productId, RegistrationType.fromName(it.notificationType))
                }
                .toList()
                .doOnSuccess { cachedReminders = it.toMutableList() }
            else -> Single.just(cachedReminders)
        }

    /**
     * The entry is appended with no duplicate check, so adding the same pair twice caches it
     * twice.
     */
    override fun addReminder(productId: String, type: RegistrationType, notificationToken: String): Completable =
        reminderDataSource.createProductReminder(productId, BackInStockReminderRequest(type, notificationToken))
            .doOnComplete { addCachedReminder(productId, type) }

    /**
     * The remote call deletes by the type's name, and the cache entry is removed only once that
     * delete completes.
     */
    override fun updateReminder(productId: String, type: RegistrationType): Completable =
        reminderDataSource.deleteProductReminder(productId, type.getName())
            .doOnComplete { removeCachedReminder(productId, type) }

    override fun clearReminders(): Completable {
       return Completable.fromAction{
            clearCachedReminders()
        }
    }

}
