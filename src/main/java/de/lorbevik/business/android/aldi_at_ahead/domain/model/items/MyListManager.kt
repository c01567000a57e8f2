/*
 * Keeps an in-memory list of offline list entries, using each entry's quantity field as its
 * position. Removals work by position, by matching detail position or by product code, then sort
 * ascending and renumber positions to 0..n-1 so later position lookups still line up. Additions
 * first call sortEntries, which regroups the list by type, and then give the new entry the current
 * count as its position. Selection and label updates find entries by position and write the
 * current ISO timestamp into productId.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListItemOfflineModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListProductDetail
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DateUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import java.util.ArrayList
import java.util.Comparator

class MyListManager {

    /**
     * sortEntries returns this same list instance, so callers holding it see later changes.
     */
    private var entries: MutableList<MyListItemOfflineModel> = ArrayList<MyListItemOfflineModel>()

    fun refreshOrder() {
        // Removes every FREETEXT entry plus any other entry sharing its position; for example
        // positions 0 product, 1 free text, 2 product leave 0 and 2, which the renumbering below
        // turns into 0 and 1.
        Stream.of<MyListItemOfflineModel>(entries).sorted(Comparator.comparing<MyListItemOfflineModel, Int>({ it.quantity }).reversed())
            .filter { l -> l.type.equals("FREETEXT", ignoreCase = true) }
            .distinct()
            .toList()
            .forEach { entry ->
                entries.removeIf { it.quantity == entry.quantity }
            }
        // Sorting before renumbering keeps the old relative order, so gaps close without
        // reshuffling entries.
        entries.sortWith(Comparator.comparing { it.quantity })
        Stream.of<MyListItemOfflineModel>(entries)
            .forEachIndexed { index, _ ->
                run {
                    entries[index].quantity = index
                }
            }
    }

    fun removeMatchingItems(list: List<MyListProductDetail>?) {
        // A null list removes nothing, but the entries are still sorted and renumbered.
        Stream.ofNullable<MyListProductDetail>(list).forEach { myListViewModel ->
            entries.removeIf { it.quantity == myListViewModel.quantity2 }
        }
        entries.sortWith(Comparator.comparing { it.quantity })
        Stream.of<MyListItemOfflineModel>(entries).forEachIndexed { index, _ ->
            run {
                entries[index].quantity = index
            }
        }
    }

    fun removeByIndex(index: Int) {
        entries.sortWith(Comparator.comparing { it.quantity })
        // The index is compared with stored positions, not list slots.
        entries.removeIf { it.quantity == index }
        Stream.of<MyListItemOfflineModel>(entries)
            .forEachIndexed { i, _ -> entries[i].quantity = i }
    }

    fun removeProductByCode(code: String?) {
        entries.sortWith(Comparator.comparing { it.quantity })
        // Only PRODUCT entries are checked, so free-text entries are never removed here.
        entries.removeIf { it.type == "PRODUCT" && it.product?.code == code }
        Stream.of<MyListItemOfflineModel>(entries)
            .forEachIndexed { index, _ -> entries[index].quantity = index }
    }

    fun sortEntries(): List<MyListItemOfflineModel> {
        // Two stable sorts: the list ends up grouped by type name, with descending position inside
        // each group.
        entries.sortWith(Comparator.comparing<MyListItemOfflineModel, Int> { it.quantity }.reversed())
        entries.sortWith(Comparator.comparing { it.type })
        return entries
    }

    fun addProductIfAbsent(itemModel: ProductCellItem) {
        // Matching product entries are reset (unselected, new timestamp) while the check runs.
        val items = Stream.of<MyListItemOfflineModel>(entries).filter { l ->
            l.type == "PRODUCT" && l?.product != null && l?.product?.code == itemModel?.code
        }.map { item ->
            item.isSelected = false
            item.productId = DateUtils.getCurrentIsoTimestamp()
            item
        }
        // The stream is lazy and anyMatch stops at the first hit, and every filtered entry already
        // matches, so the map step runs only on the first matching entry.
        if (!items.anyMatch { it.product?.code == itemModel?.code }) {
            // The new position equals the count, for example entries at 0..2 give position 3; the
            // call also reorders the list.
            val size = sortEntries().size
            entries.add(MyListItemOfflineModel(size, false, itemModel, DateUtils.getCurrentIsoTimestamp()))
        }
    }

    fun appendEntry(itemModel: MyListItemOfflineModel) {
        itemModel.quantity = sortEntries().size
        entries.add(itemModel)
    }

    fun replaceEntries(list: List<MyListItemOfflineModel>?) {
        // Positions from the given list are kept as they are, with no renumbering.
        entries.clear()
        entries.addAll(list ?: ArrayList())
    }

    fun updateFreeTextEntries(model: MyListProductDetail) {
        // Matches on position alone, whatever the entry type.
        Stream.of<MyListItemOfflineModel>(entries).filter { myListItem -> myListItem.quantity == model.quantity2 }
            .forEach { item ->
                item.code = model.label
                item.productId = DateUtils.getCurrentIsoTimestamp()
            }
    }

    fun setSelectionByIndex(index: Int, selected: Boolean) {
        Stream.of<MyListItemOfflineModel>(entries).filter { myListItem -> myListItem.quantity == index }
            .forEach { item ->
                item.isSelected = selected
                item.productId = DateUtils.getCurrentIsoTimestamp()
            }
    }

    fun addFreeTextItems(list: List<String>?) {
        Stream.ofNullable<String>(list).forEach { item ->
            run {
                val size = sortEntries().size
                // appendEntry sets the position to the same count again before adding.
                appendEntry(
                    MyListItemOfflineModel(
                        item, size, null, false, DateUtils.getCurrentIsoTimestamp(),
                        "FREETEXT"
                    )
                )
            }
        }
    }

}
