/*
 * Hosts a horizontal RecyclerView of product and recipe cards, inflated from a data-binding
 * layout, whose scrolling stays blocked until `userTouched` is set. Adapter callbacks pass through
 * an inner proxy to the `CarouselListener` given by `setListener`, and are dropped until one is
 * set. `setViewModel` fills the header and the list, first setting each product's basket button
 * target from its quantity. The position-based methods then reach into the currently bound view
 * holder to update one card in place.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.CarouselInfoBaseBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter.DetailsCarouselAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter.product.ProductCarouselViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.adapter.recipe.RecipeViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.BasketButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListItem
import de.lorbevik.business.android.aldi_de.R

class DetailsCarousel : ConstraintLayout {

    private lateinit var binding: CarouselInfoBaseBinding
    private lateinit var adapter: DetailsCarouselAdapter
    private lateinit var listener: CarouselListener
    /**
     * Gates `scrollHorizontallyBy` in the layout manager. The touch listener sets it to true, and
     * `onInteractionChanged` from the adapter sets it to the opposite of the reported interaction
     * flag.
     */
    private var userTouched = false

    /**
     * Only `onItemRemoved` and `onPageSelected` have no default body, so an implementer must
     * override at least those two.
     */
    interface CarouselListener {
        fun onInteractionChanged(isInteracting: Boolean) {}
        fun onItemClick(position: Int) {}
        fun onItemLongClick(position: Int) {}
        fun onItemRemoved(position: Int)
        fun onPageScrolled(position: Int, isUserDriven: Boolean, offset: Int) {}
        fun onPageSelected(position: Int)
        fun onPageScrollStateChanged(state: Int, isUserDriven: Boolean, offset: Int) {}
    }

    /**
     * `attrs` is required here, so only the two- and three-argument constructors are generated,
     * with `defStyleAttr` defaulting to 0.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initAdapter()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initAdapter() {
        inflateBinding()

        // Each forwarding call checks `isInitialized` because `listener` is lateinit and the
        // adapter can call back before `setListener` runs. `onInteractionChanged` is handled here
        // and never forwarded.
        adapter = DetailsCarouselAdapter(object : CarouselListener {
            override fun onItemClick(position: Int) {
                if (this@DetailsCarousel::listener.isInitialized) {
                    listener.onItemClick(position)
                }
            }

            override fun onItemLongClick(position: Int) {
                if (this@DetailsCarousel::listener.isInitialized) {
                    listener.onItemLongClick(position)
                }
            }

            override fun onItemRemoved(position: Int) {
                if (this@DetailsCarousel::listener.isInitialized) {
                    listener.onItemRemoved(position)
                }
            }

            override fun onPageScrolled(position: Int, isUserDriven: Boolean, offset: Int) {
                if (this@DetailsCarousel::listener.isInitialized) {
                    listener.onPageScrolled(position, isUserDriven, offset)
                }
            }

            override fun onPageSelected(position: Int) {
                if (this@DetailsCarousel::listener.isInitialized) {
                    listener.onPageSelected(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int, isUserDriven: Boolean, offset: Int) {
                if (this@DetailsCarousel::listener.isInitialized) {
                    listener.onPageScrollStateChanged(state, isUserDriven, offset)
                }
            }

            override fun onInteractionChanged(isInteracting: Boolean) {
                // While an item reports an interaction (`true`), this makes `userTouched` false,
                // so the carousel stops scrolling. When the interaction ends (`false`), scrolling
                // is allowed again.
                userTouched = !isInteracting
            }

        })
        binding.recyclerView.adapter = adapter
        // With splitting disabled, a second finger goes to the same target as the first rather
        // than to another child.
        binding.recyclerView.isMotionEventSplittingEnabled = false
        binding.recyclerView.setOnTouchListener { _, _ ->
            userTouched = true
            // Returning false leaves the event unconsumed, so the RecyclerView still handles it
            // for its own scrolling.
            false
        }
    }

    private fun inflateBinding() {
        // Inflating through a cloned inflater with `AppTheme` applied makes the carousel's views
        // use that theme whatever the host context's theme is.
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        // `attachToParent` is true, so the layout root is added as a child of this view, and
        // `binding.root` is what `hide` and `setViewModel` toggle.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(wrapper),
            R.layout.view_carousel,
            this,
            true
        )

        binding.recyclerView.addItemDecoration(
            CarouselItemDecoration(
                context,
                0,
                R.drawable.specialbuy_divider
            )
        )
        // horizontal scrolling is blocked until the user has touched the list
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun scrollHorizontallyBy(
                dx: Int,
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State
            ): Int {
                // Returning 0 reports that no distance was consumed, so a fling or drag does
                // nothing until `userTouched` is true.
                return if (!userTouched) 0 else super.scrollHorizontallyBy(dx, recycler, state)
            }
        }
    }

    fun updateProductItemState(position: Int, minimumOrder : Int) {
        // `findViewHolderForAdapterPosition` returns null for a position that is not currently
        // laid out. The type check then fails, and the update is skipped for off-screen items.
        if (binding.recyclerView.findViewHolderForAdapterPosition(position) is ProductCarouselViewHolder) {
            (binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductCarouselViewHolder)?.setMinimumOrder(minimumOrder)
        }
    }

    fun bindProductItem(product: ProductCellItem?, position: Int) {
        if (binding.recyclerView.findViewHolderForAdapterPosition(position) is ProductCarouselViewHolder) {
            (binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductCarouselViewHolder)?.setProduct(
                product
            )
        }
    }

    /**
     * Product cards show the logged-in wishlist snackbar or hide the message. Recipe cards only
     * react to `expanded == true`, so collapsing a recipe leaves its message as it is.
     */
    fun setItemExpanded(position: Int, expanded: Boolean) {
        if (binding.recyclerView.findViewHolderForAdapterPosition(position) is ProductCarouselViewHolder) {
            val holder =
                (binding.recyclerView.findViewHolderForAdapterPosition(position) as ProductCarouselViewHolder)
            if (expanded)
                holder.showLoggedInWishlistSnackbar()
            else
                holder.hideFavouriteMessage()
        } else if (binding.recyclerView.findViewHolderForAdapterPosition(position) is RecipeViewHolder) {
            val holder = (binding.recyclerView.findViewHolderForAdapterPosition(position) as RecipeViewHolder)
            if (expanded)
                holder.showFavouriteMessage()
        }
    }

    /**
     * This is the guest variant of `setItemExpanded`. `limit` and `wishlistSize` are passed
     * through as display strings, and recipe holders are ignored.
     */
    fun updateItemLimit(position: Int, limit: String, wishlistSize: String, expanded: Boolean) {
        if (binding.recyclerView.findViewHolderForAdapterPosition(position) is ProductCarouselViewHolder) {
            val holder =
                (binding.recyclerView.findViewHolderForAdapterPosition(position) as ProductCarouselViewHolder)
            if (expanded)
                holder.showGuestWishlistSnackbar(limit, wishlistSize)
            else
                holder.hideFavouriteMessage()
        }
    }

    /**
     * The name says reset, but the call shows the max-stock error on a product card.
     */
    fun resetProductItem(position: Int) {
        if (binding.recyclerView.findViewHolderForAdapterPosition(position) is ProductCarouselViewHolder) {
            (binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductCarouselViewHolder)?.showMaxStockError()
        }
    }

    fun highlightProductItem(position: Int) {
        if (binding.recyclerView.findViewHolderForAdapterPosition(position) is ProductCarouselViewHolder) {
            (binding.recyclerView.findViewHolderForAdapterPosition(position) as? ProductCarouselViewHolder)?.showMinOrderAdded()
        }
    }

    /**
     * Both holder types get the same `ProductListItem` through `updateSavedState`. Any other
     * holder type, or a position that is not visible, is ignored.
     */
    fun bindItemModel(position: Int, model : ProductListItem) {
        if (binding.recyclerView.findViewHolderForAdapterPosition(position) is ProductCarouselViewHolder) {
            val holder =
                (binding.recyclerView.findViewHolderForAdapterPosition(position) as ProductCarouselViewHolder)
            holder.updateSavedState(model)
        } else if (binding.recyclerView.findViewHolderForAdapterPosition(position) is RecipeViewHolder) {
            val holder =
                (binding.recyclerView.findViewHolderForAdapterPosition(position) as RecipeViewHolder)
            holder.updateSavedState(model)
        }
    }

    /**
     * This can be called again to replace the receiver; the proxy always reads the current field.
     */
    fun setListener(listener: CarouselListener) {
        this.listener = listener
    }

    fun setViewModel(viewModel: CarouselViewModel) {
        // This undoes `hide`, so a carousel hidden earlier reappears whenever a model is set.
        binding.root.visibility = View.VISIBLE
        binding.setHeaderText(viewModel.getHeaderText())
        if (viewModel.getItemList().isNotEmpty()) {
            viewModel.getItemList().forEach {
                if (it is ProductCellItem) {
                    // This mutates the items in place and keeps each button's `fromState`. For
                    // example, quantity 3 gives `COUNTEREXPANDED`, and quantity 0 gives
                    // `COLLAPSED`. A negative quantity leaves `addButtonState` unchanged.
                    if (it.quantity > 0) {
                        it.addButtonState = BasketButtonViewModel(
                            fromState = it.addButtonState.fromState,
                            toState = BasketButton.ButtonState.COUNTEREXPANDED
                        )
                    } else if (it.quantity == 0) {
                        it.addButtonState = BasketButtonViewModel(
                            fromState = it.addButtonState.fromState,
                            toState = BasketButton.ButtonState.COLLAPSED
                        )
                    }
                }
            }
        }
        // The submitted list holds the same item objects that were just mutated.
        adapter.submitList(viewModel.getItemList())
        if (viewModel.getItemList().isNotEmpty())
            // Asks the adapter to rebind every row, for example `(0, 4)` for four items, so that
            // button states changed in place reach holders already on screen. It is skipped for an
            // empty list.
            adapter.notifyItemRangeChanged(
                0,
                viewModel.getItemList().size
            )
    }

    /**
     * `GONE` removes the inflated content from layout entirely, unlike `INVISIBLE`, which would
     * keep its space.
     */
    fun hide() {
        binding.root.visibility = View.GONE
    }
}
