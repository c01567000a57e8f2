/*
 * Lays out the selected facet filters as removable items in a flex container that is either
 * collapsed to a fixed height or expanded to its full content. setFacets stores the list and the
 * removal listener and rebuilds the items. Tapping an item's close button hands its index, code
 * and name to that listener. After each rebuild a check is posted that counts the laid-out flex
 * lines, picks which of the expand link (subtitleText) and collapse link (titleText) to show, and
 * picks the height. The flags allFiltersShown, filterRemoved and wrapContent carry that state
 * between rebuilds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.databinding.DataBindingUtil

import de.lorbevik.business.android.aldi_at_ahead.databinding.FlexBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.SelectionListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DebouncedClickListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetItem
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_de.R

/**
 * Shows the selected facet filters as removable items, with controls to expand or collapse the list.
 */
class ProductListFilterCustomView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Pixel height of the collapsed container, read from a dimension resource in initViews.
     */
    private var collapsedHeight = 0
    private lateinit var binding: FlexBinding
    /**
     * Set only by setFacets, together with listener. populateFilters reads it, so tapping a link
     * before setFacets throws on the uninitialized property.
     */
    private lateinit var facetList: List<FacetItem>

    /**
     * True while the list has been expanded with the expand link. updateMoreButton reads it and
     * resets it.
     */
    private var allFiltersShown = false
    /**
     * Set by a close tap and cleared only by updateMoreButton's two-line removal case.
     */
    private var filterRemoved = false
    /**
     * Chooses the height that updateLayoutParams applies: wrap content when true, collapsedHeight
     * when false. Every branch of updateMoreButton sets it before that call.
     */
    private var wrapContent: Boolean = false
    private lateinit var listener: SelectionListener

    init {
        initViews()
    }

    private fun updateLayoutParams() {
        if (wrapContent) {
            binding.flexbox.layoutParams = Constraints.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            )
        } else {
            binding.flexbox.layoutParams = Constraints.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    collapsedHeight
            )
        }
    }

    private fun initViews() {
        // Inflating through a clone of the inflater wrapped in AppTheme gives the inflated views
        // that theme. Passing attachToRoot true adds them directly into this view.
        val contextThemeWrapper: Context = ContextThemeWrapper(context, R.style.AppTheme)
        binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context).cloneInContext(contextThemeWrapper),
                        R.layout.view_product_filter_list,
                        this,
                        true
                )
        collapsedHeight = resources.getDimensionPixelSize(R.dimen.width_l_50dp)
        binding.subtitleText.paintFlags =
                binding.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.titleText.paintFlags = binding.titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setListeners()
    }

    private fun populateFilters(height: Int) {
        // Old items are removed first, so each call rebuilds the whole list instead of appending
        // to it.
        binding.flexbox.removeAllViews()
        val params = Constraints.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                height
        )
        binding.flexbox.layoutParams = params
        val inflater = LayoutInflater.from(context)
        if (facetList.isNotEmpty()) {
            for (i in 0 until facetList.size) {
                // Inflating with a null parent drops the item layout's root params, so params are
                // built by hand below. The margins are raw pixels.
                val inflatedLayout: View = inflater.inflate(
                        R.layout.view_filter_selected_list,
                        null
                )
                val params = Constraints.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 25, 25, 10)
                inflatedLayout.layoutParams = params
                val filterText: TextView = inflatedLayout.findViewById(R.id.filter_text)
                val closeButton: ImageView = inflatedLayout.findViewById(R.id.close_button)
                // The close action captures this loop's index, so it reports the position the item
                // had when the list was built.
                WindowUtils.setClickAction(closeButton) {
                    notifyFilterRemoved(i)
                }
                filterText.text = facetList[i].name
                binding.flexbox.addView(inflatedLayout)
            }

            // Only a non-empty list schedules the line count. An empty list just hides both links
            // and keeps the height that was passed in.
            scheduleMoreButtonUpdate()
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }
    }

    private fun scheduleMoreButtonUpdate() {
        // Posting defers the check past the current call, giving layout a chance to place the new
        // items before flexLines is counted.
        binding.flexbox.post { updateMoreButton() }
    }

    private fun setListeners() {
        binding.subtitleText.setOnClickListener(object : DebouncedClickListener() {
            override fun handleClick(v: View) {
                // Expanding rebuilds at full height and swaps the links, so the posted check sees
                // allFiltersShown true.
                populateFilters(LayoutParams.WRAP_CONTENT)
                binding.titleText.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                allFiltersShown = true
            }
        })
        binding.titleText.setOnClickListener(object : DebouncedClickListener() {
            override fun handleClick(v: View) {
                populateFilters(collapsedHeight)
                binding.titleText.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
                allFiltersShown = false
            }
        })
    }

    fun setFacets(
            facetValueViewModel: List<FacetItem>,
            removeFilterSelectionListener: SelectionListener
    ) {
        this.facetList = facetValueViewModel
        this.listener = removeFilterSelectionListener
        refreshFilters()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wrapContent = false
    }

    private fun refreshFilters() {
        // Each refresh starts at wrap content so that every item is laid out and counted.
        // updateMoreButton then shrinks the container to collapsedHeight where needed.
        populateFilters(LayoutParams.WRAP_CONTENT)
    }

    private fun notifyFilterRemoved(index: Int) {
        filterRemoved = true
        if (CollectionUtils.isNotEmpty(facetList)) {
            listener.onSelected(
                    index,
                    facetList[index].code,
                    facetList[index].name
            )
        }
    }

    private fun updateMoreButton() {
        // The cases are checked in order. More than two lines while collapsed shows the expand
        // link. Exactly two lines after a removal, or two lines while expanded, hides both links
        // and collapses. Everything else wraps content. Example: three lines right after setFacets
        // take the first case. After the expand tap, three lines fall to the last case and keep
        // the collapse link visible.
        val numberOfFlexLines = binding.flexbox.flexLines.size
        when {
            numberOfFlexLines > 2 && !allFiltersShown -> {
                //show 'View More'
                binding.subtitleText.visibility = View.VISIBLE
                wrapContent = false
            }
            // This case comes before the expanded two-line case, so a removal while expanded also
            // resets allFiltersShown here.
            numberOfFlexLines == 2 && filterRemoved -> {
                //do not show 'View more', 'View Less'
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                filterRemoved = false
                allFiltersShown = false
                wrapContent = false
            }
            numberOfFlexLines == 2 && allFiltersShown -> {
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                allFiltersShown = false
                wrapContent = false
            }
            else -> {
                binding.subtitleText.visibility = View.GONE
                wrapContent = true
                // One line after expanding hides the collapse link and ends the expanded state.
                // Two lines with neither flag set match no inner case and leave the collapse link
                // as it was.
                when {
                    numberOfFlexLines == 1 && allFiltersShown -> {
                        binding.titleText.visibility = View.GONE
                        allFiltersShown = false
                    }
                    numberOfFlexLines > 2 && allFiltersShown -> {
                        binding.titleText.visibility = View.VISIBLE
                        allFiltersShown = true
                    }
                }
            }
        }
        updateLayoutParams()
        postInvalidate()
    }

    companion object

}
