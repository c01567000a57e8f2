/*
 * Full-screen pager for a list of review image strings that opens at a given index. createIntent
 * puts the list and the start index into extras, and onCreate reads them back. Both the initial
 * setup and the page listener call refreshPageTitle, so the title follows the selected page. The
 * close icon finishes the activity, and the status bar is set to white with dark icons.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.ImageTextPagerBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.ViewPagerPageListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_de.R

class ReviewPhotoViewPagerActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context, photoList: ArrayList<String>, position: Int): Intent = Intent(
            context,
            ReviewPhotoViewPagerActivity::class.java,
        ).putStringArrayListExtra("EXTRA_IMAGE_LIST", photoList).putExtra("EXTRA_IMAGE_POSITION", position)
    }

    private lateinit var binding: ImageTextPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_list_viewer)

        var imageIdList: ArrayList<String> = ArrayList()
        // Without extras, NO_POSITION (-1) is kept, which gives a page number of 0 in the title.
        var position = RecyclerView.NO_POSITION

        intent?.extras?.let {
            imageIdList = intent.getStringArrayListExtra("EXTRA_IMAGE_LIST") ?: ArrayList()
            position = intent.getIntExtra("EXTRA_IMAGE_POSITION", RecyclerView.NO_POSITION)
        }
        val adapter = ReviewPhotoPagerAdapter(imageIdList)
        binding.pager.adapter = adapter
        // Sets the starting page before the listener is attached, so the title for that page comes
        // from the direct refreshPageTitle call below.
        binding.pager.currentItem = position
        // The total is turned into a string once, because the list is not changed after this
        // point.
        val arraySize = imageIdList.size.toString()

        refreshPageTitle(position, arraySize)

        binding.pager.addOnPageChangeListener(object : ViewPagerPageListener() {

            // Updates the title for every page the pager settles on, using the total computed once
            // above.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                refreshPageTitle(position, arraySize)
            }
        })

        // Wire the close button
        binding.icon.setOnClickListener {
            finish()
        }

        configureSystemBars()
    }

    private fun configureSystemBars() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // API 30 and later use WindowInsetsController; older versions use the deprecated
        // systemUiVisibility flag. Both give dark status bar icons on the white background.
        if (PermissionUtils.isAndroid11OrLater()) {
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun refreshPageTitle(position: Int, arraySize: String) {
        // Pager positions start at zero, so the title shows position + 1; e.g. index 2 in a list
        // of 5 images gives page 3 with a total of 5.
        val pageNumber = position + 1
        val currentPageString = pageNumber.toString()

        binding.title.text = resources.getString(
            R.string.review_user_data_format,
            currentPageString,
            resources.getString(R.string.review_photo_view_pager_title_label),
            arraySize,
        )
    }
}
