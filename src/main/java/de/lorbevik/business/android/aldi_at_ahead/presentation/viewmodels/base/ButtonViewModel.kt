/*
 * Describes a data-bound row or button through its colors, icons, texts, accessibility
 * descriptions and visibility flags. Callers get a Builder from createBuilder, chain setters that
 * each return the same Builder, and call build, which checks one visibility rule and then passes
 * every collected value to the constructor. After construction the resource ids, descriptions and
 * the button and image flags stay fixed. The text and the left, right, trailing and badge
 * visibility flags stay writable, and each of their setters raises a change notification so bound
 * views refresh.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.lorbevik.business.android.aldi_de.R

/**
 * Constructor parameters without val or var only seed the observable properties declared in the
 * body, and the rest become read-only properties. buttonVisible and imageVisible are bindable but
 * immutable, so they never trigger an update.
 */
class ButtonViewModel(
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val textColorRes: Int,
    @DrawableRes val leftIconRes: Int,
    @DrawableRes val rightIconRes: Int,
    @DrawableRes val trailingIconRes: Int,
    val buttonText: String,
    text: String,
    val titleContentDescription: String,
    val leftIconContentDescription: String,
    val rightIconContentDescription: String,
    val secondRightIconContentDescription: String,
    leftIconVisible: Boolean,
    rightIconVisible: Boolean,
    trailingIconVisible: Boolean,
    @get:Bindable val buttonVisible: Boolean,
    badgeVisible: Boolean,
    @get:Bindable val imageVisible: Boolean,
    @DrawableRes val imageRes: Int,
    @DrawableRes val badgeRes: Int,
) : BaseObservable() {

    /**
     * Each observable property below follows the same pattern: store the new value, then notify
     * observers with a fixed property id so the bound view reads the getter again. Assigning an
     * unchanged value still notifies.
     */
    @get:Bindable
    var text: String = text
        set(text) {
            field = text
            notifyPropertyChanged(129)
        }

    @get:Bindable
    var leftIconVisible: Boolean = leftIconVisible
        set(visible) {
            field = visible
            notifyPropertyChanged(67)
        }

    @get:Bindable
    var rightIconVisible: Boolean = rightIconVisible
        set(visible) {
            field = visible
            notifyPropertyChanged(91)
        }

    @get:Bindable
    var trailingIconVisible: Boolean = trailingIconVisible
        set(visible) {
            field = visible
            notifyPropertyChanged(95)
        }

    @get:Bindable
    var badgeVisible: Boolean = badgeVisible
        set(visible) {
            field = visible
            notifyPropertyChanged(130)
        }

    /**
     * build copies the current values into a new model, so later setter calls on the same Builder
     * do not change a model that was already built.
     */
    class Builder {
        @ColorRes
        private var backgroundColorRes = R.color.white
        @ColorRes
        private var textColorRes = R.color.darkGrey
        private var text = ""
        private var buttonText = ""
        @DrawableRes
        private var leftIconRes = 0
        @DrawableRes
        private var rightIconRes = 0
        @DrawableRes
        private var badgeRes = 0
        @DrawableRes
        private var trailingIconRes = 0
        @DrawableRes
        private var imageRes = 0
        private var titleContentDescription = ""
        private var leftIconContentDescription = ""
        private var rightIconContentDescription = ""
        private var secondRightIconContentDescription = ""
        private var leftIconVisible = false
        private var rightIconVisible = false
        private var trailingIconVisible = false
        private var buttonVisible = false
        private var badgeVisible = false
        /**
         * The image starts visible, while every other flag here starts false; only
         * setRightIconWithOptions changes it.
         */
        private var imageVisible = true

        fun build(): ButtonViewModel {
            // Throws IllegalStateException when buttonVisible is true together with
            // rightIconVisible or trailingIconVisible. For example, button true, right false and
            // trailing true throws, while button false passes whatever the icons are.
            check(!(buttonVisible && (rightIconVisible || trailingIconVisible))) { "Button and right icons can't be used at the same time" }
            return ButtonViewModel(
                backgroundColorRes = backgroundColorRes,
                textColorRes = textColorRes,
                leftIconRes = leftIconRes,
                rightIconRes = rightIconRes,
                trailingIconRes = trailingIconRes,
                buttonText = buttonText,
                text = text,
                titleContentDescription = titleContentDescription,
                leftIconContentDescription = leftIconContentDescription,
                rightIconContentDescription = rightIconContentDescription,
                secondRightIconContentDescription = secondRightIconContentDescription,
                leftIconVisible = leftIconVisible,
                rightIconVisible = rightIconVisible,
                trailingIconVisible = trailingIconVisible,
                buttonVisible = buttonVisible,
                badgeVisible = badgeVisible,
                imageVisible = imageVisible,
                imageRes = imageRes,
                badgeRes = badgeRes,
            )
        }

        /**
         * Shortcut that always shows the left icon; setLeftIconWithVisibility stages the icon
         * while keeping it hidden.
         */
        fun setLeftIcon(@DrawableRes icon: Int, contentDescription: String): Builder {
            return setLeftIconWithVisibility(icon, contentDescription, true)
        }

        fun setLeftIconWithVisibility(
            @DrawableRes icon: Int,
            contentDescription: String,
            visible: Boolean
        ): Builder {
            leftIconRes = icon
            leftIconContentDescription = contentDescription
            leftIconVisible = visible
            return this
        }

        fun setRightIcon(@DrawableRes icon: Int, contentDescription: String): Builder {
            return setRightIconWithVisibility(icon, contentDescription, true)
        }

        fun setRightIconWithVisibility(
            @DrawableRes icon: Int,
            contentDescription: String,
            visible: Boolean
        ): Builder {
            rightIconRes = icon
            rightIconContentDescription = contentDescription
            rightIconVisible = visible
            return this
        }

        /**
         * Unlike setRightIconWithVisibility, this also sets the image flag and the badge drawable.
         * It leaves badgeVisible alone, so that flag stays false unless setText is also called.
         */
        fun setRightIconWithOptions(
            @DrawableRes icon: Int,
            contentDescription: String,
            visible: Boolean,
            imageVisibility: Boolean,
            @DrawableRes badge: Int
        ): Builder {
            rightIconRes = icon
            rightIconContentDescription = contentDescription
            rightIconVisible = visible
            imageVisible = imageVisibility
            badgeRes = badge
            return this
        }

        fun setTrailingIcon(
            @DrawableRes icon: Int,
            contentDescription: String,
            visible: Boolean
        ): Builder {
            trailingIconRes = icon
            // The trailing icon's description is stored in secondRightIconContentDescription, and
            // build passes it to the model under that name.
            secondRightIconContentDescription = contentDescription
            trailingIconVisible = visible
            return this
        }

        fun setText(text: String): Builder {
            this.text = text
            // Supplying text also turns the badge flag on, and no builder method sets it back to
            // false.
            badgeVisible = true
            return this
        }

        fun setBackgroundColor(@ColorRes color: Int): Builder {
            backgroundColorRes = color
            return this
        }

        fun setTextColor(@ColorRes color: Int): Builder {
            textColorRes = color
            return this
        }
    }

    companion object {

        /**
         * JvmStatic exposes this as a static method on ButtonViewModel for Java callers, rather
         * than only through ButtonViewModel.Companion.
         */
        @JvmStatic
        fun createBuilder(): Builder {
            return Builder()
        }
    }
}
