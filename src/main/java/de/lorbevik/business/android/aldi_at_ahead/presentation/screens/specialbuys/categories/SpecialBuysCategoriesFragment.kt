/*
 * Shows a list of subcategory models in a RecyclerView and reports which row was tapped to the
 * parent fragment. The owner hands over the models with setCategories. onCreateView then inflates
 * the layout under AppTheme and builds a fresh adapter from that stored list. A tap goes from
 * SubcategoryAdapter to onSubcategorySelected and on to the parent's Listener, so the parent must
 * implement Listener before this fragment attaches.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.categories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentCategoriesSpecialBuysBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.subcategory.SubcategoryAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.decorators.CarouselLastItemSpacingVariant
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_de.R

class SpecialBuysCategoriesFragment : Fragment(), SubcategoryAdapter.OnSubcategoryClickListener {

    private lateinit var binding: FragmentCategoriesSpecialBuysBinding
    private lateinit var listener: Listener
    /**
     * Stays null until setCategories runs. It is read only when the view is built, so setting it
     * after onCreateView leaves the shown list unchanged.
     */
    private var categories: List<SubcategoryViewModel>? = null

    fun setCategories(categories: List<SubcategoryViewModel>) {
        this.categories = categories
    }

    interface Listener {
        fun onCategoryClicked(adapterPosition: Int)
    }

    companion object {
        fun newInstance(): SpecialBuysCategoriesFragment {
            return SpecialBuysCategoriesFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching with no parent fragment, or with one that does not implement Listener, throws.
        // Once attach succeeds, listener is always set.
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        } else {
            throw IllegalStateException(parentFragment?.javaClass?.simpleName + " must implement LandingScreenAdapterListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
            R.layout.fragment_categories_special_buys, container, false
        )
        setUpRecyclerView()
        return binding.root
    }

    // region Click Listeners
    override fun onSubcategorySelected(position: Int) {
        listener.onCategoryClicked(position)
    }
    // endregion

    // region Set Up Views
    fun setUpRecyclerView() {
        // Each view creation gets a new adapter and decoration, because the binding is new each
        // time; the stored categories are loaded into the new adapter.
        val adapter = SubcategoryAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            CarouselLastItemSpacingVariant(
                binding.recyclerView.context,
                1,
                R.drawable.divider_gray
            )
        )

        categories?.let {
            adapter.updateSubcategories(it)
        }
    }
    // endregion
}
