/*
 * Shows a titled horizontal list whose items come from a PreiskickCarouselViewModel and reports
 * taps by position to an optional listener. Construction inflates the layout, adds a divider
 * decoration and installs the adapter. setViewModel then fills the title and hands the view
 * model's items to the adapter on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewPreiskickCarouselBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.CarouselItemDecoration
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.PreiskickCarouselViewModel
import de.lorbevik.business.android.aldi_de.R

class PreiskickCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewPreiskickCarouselBinding
    private lateinit var adapter: PreiskickCarouselAdapter
    private var listener: SelectionListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        val themeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(themeWrapper),
            R.layout.view_preiskick_carousel,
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
        // The adapter gets a fixed forwarding listener that reads the field at tap time, so
        // setListener works whether it is called before or after this point, and taps are dropped
        // while no listener is set.
        adapter = PreiskickCarouselAdapter(object : SelectionListener {
            override fun onItemSelected(position: Int) {
                listener?.onItemSelected(position)
            }
        })
        binding.recyclerView.adapter = adapter
        // Turns off splitting of touch events between children, so a second finger cannot start a
        // gesture on another item while one item is being touched.
        binding.recyclerView.setMotionEventSplittingEnabled(false)
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    fun setViewModel(viewModel: PreiskickCarouselViewModel) {
        // The title is a fixed string resource; nothing in the view model changes it.
        binding.title.text = context.getString(R.string.presikick_promo_carousel_title)
        adapter.submitList(viewModel.items)
    }

    interface SelectionListener {
        fun onItemSelected(position: Int)
    }
}
