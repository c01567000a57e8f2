/*
 * Builds one zoomable PhotoView per image for a ViewPager. Glide loads each page, showing a
 * reduced-size copy as a thumbnail first and a placeholder while loading or after failure. The
 * page view itself is the key object that ViewPager tracks. Because getItemPosition always returns
 * POSITION_NONE, each notifyDataSetChanged call (from setImages or refresh) makes ViewPager
 * destroy every live page and create it again.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import de.lorbevik.business.android.aldi_at_ahead.di.AppRequestBuilder
import de.lorbevik.business.android.aldi_at_ahead.di.GlideRequestManagers
import de.lorbevik.business.android.aldi_de.R

/**
 * Image pager adapter.
 */
class ImagePagerAdapter : PagerAdapter() {

    private var images: List<String?> = mutableListOf()

    fun setImages(assets: List<String?>) {
        // Keeps a reference to the given list and tells the pager that its count and pages have
        // changed.
        images = assets
        notifyDataSetChanged()
    }

    /**
     * Check the number of image.
     *
     * @return Int
     */
    override fun getCount(): Int {
        return images.size
    }

    /**
     * Instantiates the views for the image .
     *
     * @param container The container where the item view is displayed.
     * @param position The position to show the item.
     * @return Object
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // ViewPager asks only for positions in 0 until getCount(), so this index is in range.
        val imageUrl = images[position]

        return PhotoView(container.context).apply {
            // sizeMultiplier 0.10f decodes the thumbnail at a tenth of the target size (a 1080 px
            // wide target gives about 108 px), and it shows until the full image arrives.
            val thumbnailRequestBuilder: AppRequestBuilder<Drawable> =
                GlideRequestManagers.getRequestManagerForContext(container.context).load(imageUrl).sizeMultiplier(0.10f)

            Glide.with(container.context)
                .load(imageUrl)
                .thumbnail(thumbnailRequestBuilder)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_placeholder_no_image)
                        .error(R.drawable.ic_placeholder_no_image)
                )
                .into(this)

            // Allows zoom up to 3.5x; the mid step, used by double-tap, is 2x.
            maximumScale = MAX_SCALE
            mediumScale = MID_SCALE

            // The view that is added is also returned as the page key, so isViewFromObject and
            // destroyItem work on it directly.
            container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun isViewFromObject(view: View, newView: Any): Boolean {
        return view === newView
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The key object from instantiateItem is the PhotoView itself, so this cast holds.
        container.removeView(view as View)
    }

    override fun getItemPosition(newObject: Any): Int {
        // Tells ViewPager that no existing page keeps its place, so every notify rebuilds all live
        // pages.
        return POSITION_NONE
    }

    fun refresh() {
        // Rebuilds the current pages without changing the list.
        notifyDataSetChanged()
    }

    companion object {
        private const val MAX_SCALE = 3.5f
        private const val MID_SCALE = 2.0f
    }
}
