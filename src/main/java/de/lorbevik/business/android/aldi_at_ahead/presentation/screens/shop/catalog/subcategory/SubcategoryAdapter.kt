/*
 * Shows a list of subcategory view models in a RecyclerView, with each row inflated through data
 * binding, and reports taps back to the owner as a row index. The owner pushes data in through
 * updateSubcategories, which replaces the whole backing list. onBindViewHolder then gives each
 * recycled holder its view model and the position it was bound at.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.catalog.subcategory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.MabeBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_de.R

class SubcategoryAdapter(private val listener: OnSubcategoryClickListener) :
    RecyclerView.Adapter<SubcategoryAdapter.SubcategoryViewHolder>() {

    /**
     * The adapter's own list. It holds the same element references as the list passed in, so
     * changes to the caller's list are not seen until updateSubcategories is called again.
     */
    private val subcategories = ArrayList<SubcategoryViewModel>()

    interface OnSubcategoryClickListener {
        fun onSubcategorySelected(position: Int)
    }

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        holder.bind(subcategories[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder {
        // Wraps the parent context in AppTheme and clones the inflater with it, so every row
        // inflates with that theme whatever theme the parent uses.
        val context = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<MabeBinding>(
            LayoutInflater.from(parent.context).cloneInContext(context), R.layout.row_subcategory, parent, false
        )
        return SubcategoryViewHolder(binding, listener)
    }

    fun updateSubcategories(subcategoryList: List<SubcategoryViewModel>) {
        subcategories.clear()
        subcategories.addAll(subcategoryList)
        // The whole content is replaced, so every row is redrawn. Passing an empty list clears all
        // rows.
        notifyDataSetChanged()
    }

    override fun getItemCount() = subcategories.size

    class SubcategoryViewHolder(private val binding: MabeBinding, private val listener: OnSubcategoryClickListener) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(viewModel: SubcategoryViewModel, position: Int) {
            binding.mabeViewModel = viewModel
            // The click listener is set again on each bind because holders are recycled. The index
            // reported is the position given at bind time.
            binding.root.setOnClickListener {
                listener.onSubcategorySelected(position)
            }
        }
    }
}
