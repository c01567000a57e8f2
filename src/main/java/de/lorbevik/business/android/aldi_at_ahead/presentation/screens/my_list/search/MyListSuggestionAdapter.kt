/*
 * Shows search suggestions as a RecyclerView list of MyListItem rows. Each row is inflated from a
 * data-binding layout under the app theme and gets its item as view model. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK, which matches rows by id and counts them unchanged when id
 * and sku agree. A tap on a row's free-text layout goes to the SuggestionClickListener together
 * with the row's current adapter position. A holder can also show an animated confirmation bar,
 * worded for guests or signed-in users.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.MyListBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem
import de.lorbevik.business.android.aldi_de.R
import io.reactivex.functions.Action

class MyListSuggestionAdapter(private val listener: SuggestionClickListener) :
    ListAdapter<MyListItem, MyListSuggestionAdapter.SuggestionViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        // Wrapping the parent context in AppTheme and cloning the inflater with it makes rows
        // resolve the app theme's attributes, whatever theme the parent's context carries.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val layoutInflater = LayoutInflater.from(parent.context)
            .cloneInContext(contextThemeWrapper)
        // attachToParent is false because RecyclerView adds the returned row view to itself.
        val binding = DataBindingUtil.inflate<MyListBinding>(
            layoutInflater, R.layout.view_suggestion_list, parent, false
        )
        return SuggestionViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item)
    }

    class SuggestionViewHolder(
        private val binding: MyListBinding,
        private val listener: SuggestionClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyListItem) {
            binding.setViewModel(item)
            // The click listener is set again on every bind, so it captures the item now shown in
            // this recycled holder rather than an earlier one.
            binding.freeTextLayout.setOnClickListener { view: View? ->
                onItemClick(this, item, view)
            }
        }

        private fun onItemClick(holder: SuggestionViewHolder, item: MyListItem, view: View?) {
            // The position is read at click time, so it reflects moves since bind; for a row
            // already removed it is RecyclerView.NO_POSITION (-1), and that value is passed on as
            // is.
            listener.onSuggestionClick(holder.bindingAdapterPosition, item)
        }

        fun hide() {
            binding.view4.visibility = View.GONE
        }

        /**
         * Styles view4 as dark grey text on light blue, sets its text and animates it in. For
         * guests the format string takes productName and then buttonText as its two arguments.
         * Signed-in users get a fixed string that uses neither.
         */
        fun showAddedSnackbar(
            action: Action?,
            isGuest: Boolean,
            productName: String?,
            buttonText: String?
        ) {
            binding.view4.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.darkGrey
                )
            )
            binding.view4.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.lightBlue40
                )
            )
            if (isGuest) {
                binding.view4.text =
                    String.format(
                        binding.root.context.resources.getString(R.string.guest_wishlist_snackbar_added),
                        productName,
                        buttonText
                    )
            } else {
                binding.view4.text =
                    binding.root.context.resources.getString(R.string.loggedin_wishlist_snackbar_added)
            }
            // The bar's action callback runs the supplied Action when one was given; with a null
            // action, tapping it does nothing.
            ViewAnimations.showErrorBarWithAction(binding.view4) {
                if (action == null) return@showErrorBarWithAction
                action.run()
            }
        }
    }

    interface SuggestionClickListener {
        fun onSuggestionClick(position: Int, item: MyListItem)
    }

    interface VisibilityListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MyListItem> =
            object : DiffUtil.ItemCallback<MyListItem>() {
                override fun areItemsTheSame(oldItem: MyListItem, newItem: MyListItem): Boolean {
                    // Equal ids mark the same entity, so DiffUtil treats a changed position as a
                    // move of one row rather than a removal plus an insertion.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: MyListItem, newItem: MyListItem): Boolean {
                    // Contents count as equal when id and sku both match, so a new item that
                    // differs only in other fields is not rebound by a diff.
                    return oldItem.id == newItem.id && oldItem.sku == newItem.sku
                }
            }
    }
}
