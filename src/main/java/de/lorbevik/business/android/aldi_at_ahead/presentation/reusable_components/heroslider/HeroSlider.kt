/*
 * Shows tile view models as swipeable pages in a ViewPager2, with a TabLayout row that mirrors the
 * pages and an optional timed auto-advance. Construction inflates the layout, connects
 * HeroSliderAdapter and a page callback, and schedules the auto-scroll runnable on a main-thread
 * handler. Callers then supply configuration, a listener and items. Adapter events go to the
 * listener, and a user drag turns auto scrolling off.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import de.lorbevik.business.android.aldi_at_ahead.data.entity.configuration.HeroSliderConfig
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewHeroSliderBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.SliderDefaults
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_de.R

class HeroSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                           defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives slide events relayed from the adapter callback; events are dropped while no
     * listener is set.
     */
    interface HeroSliderListener {
        fun onSlideSelected(position: Int)

        fun onSlideScrolled(position: Int)
    }

    private lateinit var binding: ViewHeroSliderBinding
    private var scrollTime: Long? = SliderDefaults.SCROLL_TIME
    private lateinit var adapter: HeroSliderAdapter
    private var autoScroll = false
    private lateinit var listener: HeroSliderListener

    var scrollPosition = 0

    val sliderHandler = Handler(Looper.getMainLooper())

    // Advances to the next slide and reschedules itself while auto scrolling is enabled
    val runnable: Runnable by lazy {
        Runnable {
            if (autoScroll) {
                val itemCount = adapter.itemCount
                if (itemCount > 0) {
                    // Wraps to the first slide: with 3 items and current item 2, (2 + 1) % 3 gives
                    // 0.
                    binding.viewPager.currentItem = (binding.viewPager.currentItem + 1) % itemCount
                }
                sliderHandler.postDelayed(runnable, scrollTime!!)
            }
        }
    }

    init {
        setupSlider()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps one pending run, so reattaching does not start a second chain that
        // would advance slides twice per interval.
        sliderHandler.removeCallbacks(runnable)
        sliderHandler.postDelayed(runnable, scrollTime!!)
    }

    override fun onDetachedFromWindow() {
        sliderHandler.removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSlider() {
        inflateBinding()

        val callback = object : HeroSliderAdapter.HeroSliderCallback {
            override fun onSlideSelected(position: Int) {
                if (this@HeroSlider::listener.isInitialized) {
                    listener.onSlideSelected(position)
                }
            }

            override fun onSlideScrolled(position: Int) {
                if (this@HeroSlider::listener.isInitialized) {
                    listener.onSlideScrolled(position)
                }
            }

            // A drag clears the flag, so auto scrolling stays off until setAutoScroll enables it
            // and a later post, such as on attach, fires.
            override fun onDragStarted() {
                autoScroll = false
                sliderHandler.removeCallbacks(runnable)
            }
        }

        adapter = HeroSliderAdapter(callback)
        binding.let { it ->
            it.viewPager.adapter = adapter
            // The empty configuration leaves tabs without text or icon; the mediator keeps one tab
            // per page and syncs selection.
            TabLayoutMediator(it.tabLayout, it.viewPager) { _, _ ->
            }.attach()
            it.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    scrollPosition = position
                }
            })
        }

        // autoScroll is still false here, so this run only advances if setAutoScroll enables it
        // before the delay ends; otherwise the chain stops.
        sliderHandler.removeCallbacks(runnable)
        sliderHandler.postDelayed(runnable, scrollTime!!)
    }

    private fun inflateBinding() {
        // Cloning the inflater with the app theme makes the layout resolve attributes from that
        // theme, whatever the host context's theme is.
        val wrapper = ContextThemeWrapper(context, R.style.AppTheme)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(wrapper),
            R.layout.view_hero_slider,
            this,
            true
        )
    }

    /**
     * Only updates the flag and delay; the next run comes from a post already made at construction
     * or attach.
     */
    fun setAutoScroll(heroSliderConfig: HeroSliderConfig) {
        autoScroll = heroSliderConfig.autoScroll ?: false
        // A null or non-numeric value falls back to the default: "abc" gives
        // SliderDefaults.SCROLL_TIME, and "4000" gives 4000 ms.
        scrollTime = heroSliderConfig.scrollTime?.toLongOrNull() ?: SliderDefaults.SCROLL_TIME
    }

    fun setListener(listener: HeroSliderListener) {
        this.listener = listener
    }

    fun setViewModel(viewModel: List<TileViewModel>) {
        adapter.apply {
            setItems(viewModel)
            // The tab row is hidden when there is at most one slide.
            binding.tabLayout.visibility = when {
                viewModel.size > 1 -> View.VISIBLE
                else -> View.GONE
            }
            notifyItemRangeChanged(0, viewModel.size)
        }
    }
}
