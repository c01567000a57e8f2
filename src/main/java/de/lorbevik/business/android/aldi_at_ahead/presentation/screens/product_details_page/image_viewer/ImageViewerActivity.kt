/*
 * Shows a single image full screen. createIntent stores one URL; onCreate reads it and passes it
 * to the presenter, which calls showTitle to load it into the image view. The back button goes
 * through presenter.closeView, which calls hideProgress, and that finishes the activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.lorbevik.business.android.aldi_at_ahead.databinding.BaseProductImageViewerBinding
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewModelBinding
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

/**
 * Image viewer activity.
 */
class ImageViewerActivity : ImageViewerActivityBase<ImageViewerPresenter>(), ImageViewerView {

    @Inject
    lateinit var imageViewerPresenter: ImageViewerPresenter

    override val presenter: ImageViewerPresenter
        get() = imageViewerPresenter

    private lateinit var binding: BaseProductImageViewerBinding

    override fun getOfflineBinding(): ViewModelBinding = binding.offlineOnlineBanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be set before getOfflineBinding or showTitle use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer)

        var imageUrl: String? = null
        intent?.let {
            if (intent.extras != null) {
                // If the extra is missing, imageUrl stays null, and loadImage then throws
                // IllegalArgumentException.
                imageUrl = intent.getStringExtra("EXTRA_IMAGE_URL")
            }
        }

        applyStatusBarColor(R.color.white)

        // The image is requested only after injection has set the presenter.
        if (::imageViewerPresenter.isInitialized) {
            imageViewerPresenter.loadImage(imageUrl)
        }
        setupClickListeners()
    }

    override fun onStart() {
        super.onStart()
        imageViewerPresenter.onStart()
    }

    override fun showTitle(imageUrl: String) {
        // Despite its name, this loads the image at the URL into binding.image, with the same
        // placeholder shown while loading and on error.
        Glide.with(this)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_placeholder_no_image)
                    .error(R.drawable.ic_placeholder_no_image)
            ).into(binding.image)
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            imageViewerPresenter.closeView()
        }
    }

    override fun hideProgress() {
        // For this screen, hideProgress means close the activity.
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, imageUrl: String) =
            Intent(context, ImageViewerActivity::class.java).apply {
                putExtra("EXTRA_IMAGE_URL", imageUrl)
            }
    }
}
