/*
 * Shows a product's reviews in a RecyclerView list. Rows are inflated under AppTheme and filled
 * from ReviewViewModel through the data-binding setters, with parts hidden when their data is
 * empty. Every tap in a row is passed to the shared RatingSelectionListener along with the
 * holder's current adapter position. The adapter only reads the reviews list it was given, so
 * adding items is left to whoever owns that list, followed by the matching notify call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.RatingScreenBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.listener.RatingSelectionListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel
import de.lorbevik.business.android.aldi_de.R

class ReviewsAdapter(
    private val reviews: List<ReviewViewModel>,
    private val listener: RatingSelectionListener
) : RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>() {

    inner class ReviewViewHolder(
        private val binding: RatingScreenBinding,
        private val listener: RatingSelectionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.secondaryLink.setOnClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // so it stays correct after items shift; it is RecyclerView.NO_POSITION (-1) if
                // the holder is no longer bound. The secondary link reports true and the primary
                // link reports false.
                listener.onCheckedChanged(bindingAdapterPosition, true)
            }

            binding.primaryLink.setOnClickListener {
                listener.onCheckedChanged(bindingAdapterPosition, false)
            }

            binding.tertiaryLink.setOnClickListener {
                listener.onPageChanged(bindingAdapterPosition)
            }

            binding.root.setOnClickListener {
                listener.onPhotoSelected(bindingAdapterPosition)
            }

            // Gives accessibility services a spoken label for the row's root click action.
            AccessibilityUtils.setActionLabel(binding.root, itemView.context.getString(R.string.accessibility_dialogopenactions_label))
            // Replaces the listener above; the root only reacts while accessibility is enabled
            binding.root.setOnClickListener {
                if (AccessibilityUtils.isAccessibilityEnabled(binding.root.context)) {
                    listener.onRatingChanged(bindingAdapterPosition)
                }
            }
        }

        @SuppressLint("StringFormatMatches")
        fun bind(
            review: ReviewViewModel,
            position: Int
        ) {

            // An empty title hides timeText and an empty body hides descriptionText. Both are set
            // explicitly in each branch because recycled holders keep the visibility from their
            // previous review.
            if (review.title == "") {
                binding.timeText.visibility = View.GONE
            } else {
                binding.timeText.visibility = View.VISIBLE
            }

            if (review.body == "") {
                binding.descriptionText.visibility = View.GONE
            } else {
                binding.descriptionText.visibility = View.VISIBLE
            }

            // The content descriptions are formatted from the counts, so screen readers announce
            // numbers instead of reading the visual layout.
            binding.headerLayout.root.contentDescription = binding.root.resources
                .getString(R.string.review_accessibilitystaticrating_label, review.helpfulCount)

            binding.authorText.contentDescription = binding.authorText.resources
                .getString(R.string.review_accessibilityhelpful_label, review.likeCount)

            binding.countText.contentDescription = binding.countText.resources
                .getString(R.string.review_accessibilitynothelpful_label, review.dislikeCount)

            binding.dateText.text = binding.root.resources.getString(R.string.ratingreview_helpful_label)
            binding.setRatingTitle(binding.root.resources.getString(R.string.ratingreview_helpfulno_button))
            binding.setRatingBody(binding.root.resources.getString(R.string.ratingreview_helpfulyes_button))

            // Gives the layout's binding expressions the whole review, alongside the fixed
            // helpful/yes/no labels set just above.
            binding.setRatingViewModel(review)
            var userLocation: String? = ""
            if (review.shouldShowLocation()) {
                // With a location of "Vienna", this yields "Vienna, ". Gender follows the same
                // pattern, while age is joined with the years label, giving e.g. "34 " plus that
                // label.
                userLocation = String.format("%s%s%s", review.userLocation, ",", " ")
            }
            var userGender: String? = ""
            if (review.shouldShowGender()) {
                userGender = String.format("%s%s%s", review.genderValue, ",", " ")
            }
            var userAge: String? = ""
            if (review.shouldShowAge()) {
                userAge = String.format(
                    "%s%s%s",
                    review.ageValue,
                    " ",
                    binding.root.resources.getString(R.string.review_user_years_label)
                )
            }

            // Each of the three pieces stays an empty string when its shouldShow check fails, so a
            // hidden part drops out of the combined line.
            val userData =
                binding.root.resources.getString(R.string.review_user_data_format, userLocation, userGender, userAge)
            binding.setRatingDate(userData)

            if (review.shouldShowPhotos()) {
                binding.photosGrid.visibility = View.VISIBLE
                // The row position is passed along so photo taps can be reported back for this
                // particular review.
                binding.photosGrid.showPhotos(review.photosList, listener, position)
            } else {
                binding.photosGrid.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.bind(reviews[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        // Wrapping the parent context in AppTheme makes rows inflate with that theme, whatever
        // theme the host screen uses.
        val themedContext = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val themedInflater = LayoutInflater.from(parent.context).cloneInContext(themedContext)
        val binding = DataBindingUtil.inflate<RatingScreenBinding>(
            themedInflater,
            R.layout.view_holder_review, parent, false
        )
        // Every holder gets the same listener that was passed to the adapter.
        return ReviewViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return reviews.size
    }
}
