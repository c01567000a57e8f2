/*
 * A LinearLayout that rebuilds its children from a list. Each call clears the existing views, then
 * for each item inflates one data-binding layout, sets the item and optionally a shared extra as
 * binding variables, and appends the root in list order. Inflation goes through a context wrapped
 * with R.style.AppTheme, so items are inflated with that theme.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.lorbevik.business.android.aldi_de.R

class BindableItemContainer : LinearLayout {
    /**
     * The two-argument constructor used for XML inflation delegates with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * An empty list leaves the container empty. Repeated calls replace the previous views rather
     * than adding to them.
     */
    fun <T> bindItems(variableId: Int, items: List<T>, @LayoutRes layoutId: Int) {
        removeAllViews()
        items.forEach { item ->
            val contextThemeWrapper: Context =
                ContextThemeWrapper(context, R.style.AppTheme)

            val layoutInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)

            // Passing false for attachToParent means this container only supplies layout params;
            // the view is attached by addView below.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                layoutId,
                this,
                false
            )
            binding.setVariable(variableId, item)
            addView(binding.root)
        }
    }

    /**
     * The product page's badge lists: one view per badge text, as bindItems.
     */
    fun setBadges(variableId: Int, badges: List<String>, @LayoutRes layoutId: Int) =
        bindItems(variableId, badges, layoutId)

    /**
     * Works like bindItems, but every item's binding also receives the same extra value under
     * extraVariableId.
     */
    fun <T, V> bindItemsWithExtra(
        variableId: Int,
        items: List<T>,
        extraVariableId: Int,
        extra: V,
        @LayoutRes layoutId: Int
    ) {
        removeAllViews()
        items.forEach { item ->
            val contextThemeWrapper: Context =
                ContextThemeWrapper(context, R.style.AppTheme)

            val layoutInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)

            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                layoutId,
                this,
                false
            )
            binding.setVariable(variableId, item)
            binding.setVariable(extraVariableId, extra)
            addView(binding.root)
        }
    }
}
