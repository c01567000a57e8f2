/*
 * Wraps the shopping list repository in one use case with two entry points: executeWith hands a
 * list of items to saveProducts, while execute calls sync with no input. Both return the
 * repository's Completable as is, so completion and errors reach the subscriber unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.shoppinglist

import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepositoryImpl
import de.lorbevik.business.android.aldi_at_ahead.domain.model.shoppinglist.ShoppingListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.CompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.base.ParamCompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SaveShoppingListUseCase @Inject constructor(
    private val myShoppingListRepository: ShoppingListRepositoryImpl
) : ParamCompletableUseCase<List<ShoppingListItem>>, CompletableUseCase {

    override fun executeWith(productList: List<ShoppingListItem>): Completable {
        return myShoppingListRepository.saveProducts(productList)
    }

    override fun execute(): Completable {
        return myShoppingListRepository.sync()
    }
}
