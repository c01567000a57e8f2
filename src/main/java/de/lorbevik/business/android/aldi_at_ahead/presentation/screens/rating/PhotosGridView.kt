/*
 * Custom layout that inflates a RecyclerView and shows review photos in a grid through
 * PhotosAdapter. The grid has one, two or three columns depending on how many photos there are.
 * showPhotos both inflates the layout and wires the list, so the list has no content until it is
 * called. The listener and position are passed through unchanged to the adapter, which uses them
 * to report taps.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewImageWrapper
import de.lorbevik.business.android.aldi_at_ahead.databinding.RecyclerBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.grid_decoration.GridSpacingDecoration
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.listener.RatingSelectionListener
import de.lorbevik.business.android.aldi_de.R

class PhotosGridView : ConstraintLayout {

    private lateinit var binding: RecyclerBinding

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs)

    fun showPhotos(photosList: List<ReviewImageWrapper>, listener: RatingSelectionListener, position: Int) {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val localInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)

        // The layout is inflated with attachToRoot set to true, so binding only exists after the
        // first showPhotos call.
        binding =
            DataBindingUtil.inflate(localInflater, R.layout.view_review_comment_photos, this, true)

        // With an empty list the layout is still inflated, but the list gets no layout manager or
        // adapter and shows nothing.
        if (photosList.isNotEmpty()) {
            // One photo gives one column, two or four give two columns (four make a 2x2 grid), and
            // three, five or more give three; e.g. five photos fill a row of three and then a row
            // of two.
            val layoutManager: GridLayoutManager = when {
                photosList.size == 1 -> GridLayoutManager(context, 1) // a single image takes the full width
                photosList.size == 2 || photosList.size == 4 -> GridLayoutManager(context, 2) // two columns in case of 2 and 4 items
                else -> GridLayoutManager(context, 3) // three columns as a default value
            }
            binding.list.layoutManager = layoutManager

            val spacing = resources.getDimensionPixelSize(R.dimen.five_dp)
            // The five_dp pixel size is passed to GridSpacingDecoration as the gap between grid
            // cells.
            binding.list.addItemDecoration(GridSpacingDecoration(spacing))
            binding.list.adapter = PhotosAdapter(photosList, listener, position)
        }
    }

    companion object {
    }

}
