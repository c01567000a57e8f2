/*
 * Shows a swipeable, full-screen pager of product images. createIntent packs the URL list and a
 * start position into extras. onCreate reads them back, prepares the pager and listeners, and then
 * hands the data to the presenter. The presenter calls showImageList to fill the adapter and jump
 * to the start page. A tap on the image view goes through presenter.retry, which calls
 * hideProgress here and so closes the activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.databinding.TabsViewPagerBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.ViewPagerPageListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

/**
 * Image viewer activity.
 */
class ImageListViewerActivity : ImageListViewerActivityBase<ImageListViewerPresenter>(), ImageListViewerView {

    @Inject
    lateinit var imageListViewerPresenter: ImageListViewerPresenter

    override val presenter: ImageListViewerPresenter
        get() = imageListViewerPresenter

    private val adapter: ImagePagerAdapter by lazy { ImagePagerAdapter() }

    private lateinit var binding: TabsViewPagerBinding

    override fun getOfflineBinding(): ViewModelBinding = binding.contentInclude

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned before getOfflineBinding or any setup step
        // touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer_list)

        val imageUrls = ArrayList<String?>()
        var imagePosition = ""

        intent?.let {
            if (intent.extras != null) {
                // A missing list extra gives an empty list instead of null.
                imageUrls.addAll(intent.getStringArrayListExtra("IMAGE_ARRAY") ?: arrayListOf())
                imagePosition = intent.getStringExtra("IMAGE_POSITION") ?: "-1"
            }
        }

        setupAdapter()
        setupPageListener()

        // Runs after the adapter and page listener are attached, so when showImageList calls back,
        // the pager is ready to take the images and the start position.
        imageListViewerPresenter.loadImages(imageUrls, imagePosition.toInt())
    }

    fun setupAdapter() {
        applyStatusBarColor(R.color.white)
        binding.viewPager.adapter = adapter
    }

    override fun showImageList(productImages: List<String?>, position: Int) {
        // The tab strip is linked to the pager only when there are at least two images; with zero
        // or one image it is hidden.
        if (productImages.size > 1) {
            binding.tabLayout.setupWithViewPager(binding.viewPager, true)
        } else {
            binding.tabLayout.visibility = View.GONE
        }
        adapter.setImages(productImages)
        // smoothScroll is false, so the pager jumps to the start page without animating through
        // the pages before it.
        binding.viewPager.setCurrentItem(position, false)
    }

    fun setupPageListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPagerPageListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The adapter reports POSITION_NONE for every page, so this rebuilds each live
                // PhotoView on every page change, and Glide reloads its image.
                adapter.refresh()
            }
        })

        WindowUtils.setClickAction(binding.image) {
            imageListViewerPresenter.retry()
        }
    }

    override fun hideProgress() {
        // For this screen, hideProgress means close the activity.
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, imageUrlList: List<String?>, position: Int): Intent {
            return Intent(context, ImageListViewerActivity::class.java).apply {
                putCharSequenceArrayListExtra("IMAGE_ARRAY", ArrayList(imageUrlList))
                // The position is stored as a string; onCreate turns it back into an Int with
                // toInt.
                putExtra("IMAGE_POSITION", position.toString())
            }
        }
    }
}
