/*
 * Keeps the wishlist state in three JSON files under filesDir, plus two in-memory WishlistDetail
 * slots and one boolean flag. offlineProductConfig.json (MyList) and offlineFreeTextConfig.json
 * (MyListSectionModel) are written and read through rsaEncryptionProvider. wishlistConfig.json
 * (MyListManager) is written with a plain FileOutputStream and read back as UTF-8 text. Each
 * getter wraps a private read method in Single.create, so the file is read on subscription.
 * clearCache, refresh and deleteAll reset one file each by serializing an empty model over it, and
 * the in-memory slots are keyed by the type strings PRODUCT and RECIPE.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import android.content.Context
import com.annimon.stream.Stream
import com.google.gson.Gson
import de.lorbevik.business.android.aldi_at_ahead.data.entity.wishlists.WishlistDetail
import de.lorbevik.business.android.aldi_at_ahead.data.utils.provider.KeystoreStringCipher
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ItemListings
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.MyListManager
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyList
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListSectionModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import javax.inject.Named

class WishlistLocalDataSource @Inject constructor(
    @param:Named("filesDir") private val filesDir: File,
    private val rsaEncryptionProvider: KeystoreStringCipher,
    private val context: Context
) : WishlistCacheDataSource {

    /**
     * Slot for the PRODUCT type: updateWishlist sets it, getWishlistById reads it and
     * clearWishlist resets it to null. It is never persisted, so it lasts only as long as this
     * instance.
     */
    private var productEntity: WishlistDetail? = null

    private var recipeEntity: WishlistDetail? = null

    /**
     * Written by setLoading and returned unchanged by isEmpty2; no file stores it.
     */
    private var enabled = false

    override fun getWishlist(): Single<MyList> {
        return Single.create { readProductConfig(it) }
    }

    override fun getWishlistItems(): Single<MyListManager> {
        return Single.create { readWishlistConfig(it) }
    }

    override fun getWishlistEntries(): Single<MyListSectionModel> {
        return Single.create { readFreeTextConfig(it) }
    }

    /**
     * Gson serialization and the encrypted write run as soon as this method is called, not on
     * subscription. The returned Completable is already complete, so an exception from Gson or
     * saveOfflineConfig is thrown to the caller directly.
     */
    override fun addToWishlist(myListProductOfflineModel: MyList): Completable {
        val gson = Gson()
        val json = gson.toJson(myListProductOfflineModel)

        saveOfflineConfig("offlineProductConfig.json", json)
        return Completable.complete()
    }

    /**
     * Matching ignores case, so "recipe" returns recipeEntity. Any other string throws
     * IllegalArgumentException, and a known type that was never updated returns null.
     */
    override fun getWishlistById(type: String): WishlistDetail? {
        return when {
            PRODUCT.equals(type, ignoreCase = true) -> productEntity
            RECIPE.equals(type, ignoreCase = true) -> recipeEntity
            else -> throw IllegalArgumentException("type not recoignized")
        }
    }

    override fun clearCache() {

        // Overwrites the encrypted product file with a MyList of three empty strings and no items.
        // A later getWishlist then parses this model instead of falling back to MyList.empty.
        val initialoffLineModel = MyList(
            "",
            "",
            "",
            mutableListOf()
        )

        val gson = Gson()
        val json = gson.toJson(initialoffLineModel)

        saveOfflineConfig("offlineProductConfig.json", json)
    }

    /**
     * Unlike addToWishlist, the assignment runs only when the Completable is subscribed. An
     * unknown type changes nothing and still completes, whereas getWishlistById throws for the
     * same string.
     */
    override fun updateWishlist(type: String, entity: WishlistDetail): Completable = Completable.fromAction {
        when {
            PRODUCT.equals(type, ignoreCase = true) -> productEntity = entity
            RECIPE.equals(type, ignoreCase = true) -> recipeEntity = entity
        }
    }

    override fun refresh() {
        // Same kind of reset as clearCache, but applied to the encrypted free-text file with an
        // empty MyListSectionModel.
        val initialoffLineModel = MyListSectionModel(
            "",
            "",
            "",
            mutableListOf()
        )
        val gson = Gson()
        val json = gson.toJson(initialoffLineModel)

        saveOfflineConfig("offlineFreeTextConfig.json", json)
    }

    override fun deleteAll(): Completable {


        // replaceEntries with an empty list produces the same empty manager that emitEmptyConfig
        // emits.
        val initialoffLineModel = MyListManager()
        initialoffLineModel.replaceEntries(mutableListOf())

        val gson = Gson()

        // write to file
        try {
            // FileOutputStream truncates any existing file, and toByteArray defaults to UTF-8,
            // matching the reader in readWishlistConfig. The write itself runs at call time, and a
            // failure is logged and returned as Completable.error.
            FileOutputStream(File(filesDir, "wishlistConfig.json")).use { fos ->
                val stringJson = gson.toJson(initialoffLineModel)
                fos.write(stringJson.toByteArray())
            }
        } catch (ex: Exception) {
            Timber.e(ex.localizedMessage)
            return Completable.error(ex)
        }

        return Completable.complete()
    }

    /**
     * Writes the given model over the whole encrypted free-text file. As with addToWishlist, this
     * happens at call time.
     */
    override fun removeEntry(myListFreeTextOfflineModel: MyListSectionModel): Completable {

        val gson = Gson()
        val json = gson.toJson(myListFreeTextOfflineModel)

        saveOfflineConfig("offlineFreeTextConfig.json", json)
        return Completable.complete()
    }

    /**
     * Clears both in-memory slots on subscription; the files on disk are left as they are.
     */
    override fun clearWishlist(): Completable = Completable.fromAction {
        productEntity = null
        recipeEntity = null
    }

    override fun setLoading(isLoading: Boolean) {
        enabled = isLoading
    }

    override fun isEmpty2(): Boolean {
        return enabled
    }

    /**
     * A missing file or empty content emits an empty manager. A read or parse exception is logged
     * and emitted as an error, whereas the two encrypted readers fall back to an empty model.
     */
    private fun readWishlistConfig(emitter: SingleEmitter<MyListManager>) {

        if (File(filesDir, "wishlistConfig.json").exists()) {

            try {

                FileInputStream(File(filesDir, "wishlistConfig.json")).use { fis ->
                    val isd = InputStreamReader(fis, StandardCharsets.UTF_8)

                    val bufferedReader = BufferedReader(isd)
                    val jsonRaw = StringBuilder()

                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null) {
                        jsonRaw.append(line)
                    }

                    val gson = Gson()

                    if (jsonRaw.toString().isNotEmpty()) {
                        val wishlistConfig: MyListManager = gson.fromJson(
                            jsonRaw.toString(),
                            WishlistConfigTypeToken().type
                        )


                        // If any stored entry has a null product, the same JSON is parsed again as
                        // ItemListings. Each listing is added to a fresh MyListManager, and the
                        // rebuilt manager is written back and emitted. writeWishlistConfig only
                        // logs a failed write, so the emission happens either way.
                        if (wishlistConfig.sortEntries().isNotEmpty() && hasEntriesWithoutProduct(wishlistConfig.sortEntries())) {

                            val newWishlistConfig = MyListManager()

                            // old Entity
                            val oldEntity: ItemListings = gson.fromJson(
                                jsonRaw.toString(),
                                WishlistItemsTypeToken().type
                            )

                            Stream.of(oldEntity.listings).forEach(ProductItemAddConsumer(newWishlistConfig))

                            writeWishlistConfig(newWishlistConfig)

                            emitter.onSuccess(newWishlistConfig)
                        } else {
                            emitter.onSuccess(wishlistConfig)
                        }

                    } else {
                        emitEmptyConfig(emitter)
                    }
                }

            } catch (ex: Exception) {
                Timber.w(ex.localizedMessage)
                emitter.onError(ex)
            }
        } else {
            emitEmptyConfig(emitter)
        }
    }

    // Entries stored before the migration have no product set.
    private fun hasEntriesWithoutProduct(entries: List<MyListItemOfflineModel>): Boolean {
        return Stream.of(entries).anyMatch(UnsetEntryPredicate)
    }

    /**
     * A missing file, a null or empty decrypted string, and any decryption or parse exception
     * (logged first) all emit MyListSectionModel.empty instead of an error.
     */
    private fun readFreeTextConfig(emitter: SingleEmitter<MyListSectionModel>) {
        if (File(filesDir, "offlineFreeTextConfig.json").exists()) {

            try {

                val stringPayload = rsaEncryptionProvider.decryptFromFile(
                    context,
                    filesDir,
                    "offlineFreeTextConfig.json"
                )

                val gson = Gson()

                if (!stringPayload.isNullOrEmpty()) {

                    val wishlistEntriesConfig: MyListSectionModel = gson.fromJson(
                        stringPayload,
                        FreeTextConfigTypeToken().type
                    )

                    emitter.onSuccess(wishlistEntriesConfig)
                } else {
                    emitter.onSuccess(MyListSectionModel.empty)
                }
            } catch (ex: Exception) {
                Timber.w(ex.localizedMessage)
                emitter.onSuccess(MyListSectionModel.empty)
            }
        } else {
            emitter.onSuccess(MyListSectionModel.empty)
        }
    }

    /**
     * Follows the same pattern as readFreeTextConfig for the product file: every failure or empty
     * case emits MyList.empty.
     */
    private fun readProductConfig(emitter: SingleEmitter<MyList>) {
        if (File(filesDir, "offlineProductConfig.json").exists()) {

            try {
                val gson = Gson()

                val stringPayload = rsaEncryptionProvider.decryptFromFile(
                    context,
                    filesDir,
                    "offlineProductConfig.json"
                )

                if (!stringPayload.isNullOrEmpty()) {
                    val oldWishlistEntity: MyList = gson.fromJson(
                        stringPayload,
                        ProductConfigTypeToken().type
                    )
                    emitter.onSuccess(oldWishlistEntity)
                } else {
                    emitter.onSuccess(MyList.empty)
                }
            } catch (ex: Exception) {
                Timber.w(ex.localizedMessage)
                emitter.onSuccess(MyList.empty)
            }
        } else {
            emitter.onSuccess(MyList.empty)
        }
    }

    /**
     * Shared by both empty cases in readWishlistConfig: the file is absent or its content is
     * empty.
     */
    private fun emitEmptyConfig(emitter: SingleEmitter<MyListManager>) {
        val wishlistConfig = MyListManager()
        wishlistConfig.replaceEntries(mutableListOf())
        emitter.onSuccess(wishlistConfig)
    }

    /**
     * The migration in readWishlistConfig calls this. Unlike deleteAll, it only logs a failure, so
     * the caller cannot tell whether the file was written.
     */
    fun writeWishlistConfig(configurationEntity: MyListManager) {
        val gson = Gson()

        // write to json file.
        try {
            FileOutputStream(File(filesDir, "wishlistConfig.json")).use { fos ->
                val stringJson = gson.toJson(configurationEntity)
                fos.write(stringJson.toByteArray())
            }
        } catch (ex: Exception) {
            Timber.e(ex.localizedMessage)
        }
    }

    // here we are going to use this function to persist and encrypt our data on disk.
    private fun saveOfflineConfig(offlineFileName: String, data: String) {
        rsaEncryptionProvider.encryptToFile(context, filesDir, offlineFileName, data)
    }

    companion object {
        private const val PRODUCT = "PRODUCT"
        private const val RECIPE = "RECIPE"
    }
}
