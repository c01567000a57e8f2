/*
 * RecyclerView adapter that shows each review image's thumbnail as a circular icon and reports
 * taps to a RatingSelectionListener. Besides the item index that RecyclerView passes in, it keeps
 * the position given to its constructor, and a tap sends both values to listener.onScrolled. Items
 * without a thumbnail URL get a cleared image and no click listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewImageWrapper
import de.lorbevik.business.android.aldi_at_ahead.databinding.ImageTitleBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.listener.RatingSelectionListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_de.R

class PhotosAdapter(
    private val photos: List<ReviewImageWrapper>,
    private val listener: RatingSelectionListener,
    private val position: Int,
) : RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder>() {

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // The URL is null when either the thumbnail or its url is missing, and both cases take the
        // cleared branch below.
        val selectedPhotoImageUrl = if (photos[position].sizes.thumbnail != null) {
            photos[position].sizes.thumbnail?.url
        } else null
        if (selectedPhotoImageUrl != null) {
            ImageUtils.loadCircleImage(holder.binding.icon, selectedPhotoImageUrl)
            holder.binding.icon.setOnClickListener {
                onPhotoClicked(position)
            }
        } else {
            // Holders are recycled, so both the image and the listener must be reset here;
            // otherwise a reused holder would show, and respond to taps on, an earlier item's
            // photo.
            holder.binding.icon.setImageDrawable(null)
            holder.binding.icon.setOnClickListener(null)
        }
    }

    private fun onPhotoClicked(position: Int) {
        // The first argument is the constructor position and the second is the tapped index; e.g.
        // tapping the third photo of an adapter built with position 4 calls onScrolled(4, 2).
        listener.onScrolled(this.position, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // Cloning the inflater with an AppTheme wrapper makes the item layout resolve its theme
        // attributes from AppTheme, whatever theme the parent's context carries.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val localInflater = LayoutInflater.from(parent.context).cloneInContext(
            contextThemeWrapper,
        )

        val binding: ImageTitleBinding = DataBindingUtil.inflate(
            localInflater,
            R.layout.view_review_photo_item,
            parent,
            false,
        )
        return PhotoViewHolder(binding)
    }

    override fun getItemCount(): Int = photos.size

    inner class PhotoViewHolder(val binding: ImageTitleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
