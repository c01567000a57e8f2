/*
 * Wraps one review for data binding: text, stars and display flags come in through the
 * constructor, while the like and dislike counts and the liked and disliked states are observable,
 * so bound views update when they change. Counts can only rise, through the increment methods,
 * because their setters are private. The shouldShow checks and hasTextContent each pair a display
 * flag with the presence of data, so a section appears only when it is both allowed and non-empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.lorbevik.business.android.aldi_at_ahead.data.entity.rating.ReviewImageWrapper

/**
 * View model for a review, holding the information shown in the rating views.
 */
class ReviewViewModel(
    val title: String,
    val body: String,
    val username: String,
    val formattedDate: String,
    val ratingStars: StarRatings,
    val helpfulCount: Int,
    likeCount: Int,
    dislikeCount: Int,
    liked: Boolean,
    disliked: Boolean,
    private val id: String,
    private val submissionId: String,
    val pros: String?,
    val cons: String?,
    val tip: String?,
    private val showTextFields: Boolean,
    val userLocation: String,
    val verified: Boolean,
    val ageValue: String,
    val genderValue: String,
    val photosList: List<ReviewImageWrapper>,
    val recommended: Boolean,
    private val showAge: Boolean,
    private val showGender: Boolean,
    private val showLocation: Boolean,
    private val showPhotos: Boolean
) : BaseObservable() {
    // The numbers passed to notifyPropertyChanged are the generated data binding ids.
    @get:Bindable
    var likeCount: Int = likeCount
        /**
         * Private, so the count changes only through incrementLikeCount, which also fires the
         * binding notification.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(56)
        }

    @get:Bindable
    var dislikeCount: Int = dislikeCount
        private set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    @get:Bindable
    var liked = liked
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }

    @get:Bindable
    var disliked = disliked
        set(value) {
            field = value
            notifyPropertyChanged(86)
        }

    /**
     * Not observable: changing it notifies no bound view.
     */
    var isExpanded: Boolean = true

    fun incrementLikeCount() {
        likeCount += 1
    }

    fun incrementDislikeCount() {
        dislikeCount += 1
    }

    fun hasTextContent(): Boolean {
        // True only when text fields are enabled and at least one of pros, cons or tip is
        // non-null; an empty string still counts as content.
        return showTextFields && (cons != null || pros != null || tip != null)
    }

    fun shouldShowUserDetails(): Boolean {
        return shouldShowLocation() || shouldShowAge() || shouldShowGender()
    }

    fun shouldShowAge(): Boolean {
        return showAge && ageValue.isNotEmpty()
    }

    fun shouldShowGender(): Boolean {
        return showGender && genderValue.isNotEmpty()
    }

    fun shouldShowLocation(): Boolean {
        return showLocation && userLocation.isNotEmpty()
    }

    fun shouldShowPhotos(): Boolean {
        return showPhotos && photosList.isNotEmpty()
    }
}
