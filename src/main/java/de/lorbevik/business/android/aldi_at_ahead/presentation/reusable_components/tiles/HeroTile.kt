/*
 * Renders a promotional hero tile from a HeroTileViewModel: an image, an optional price badge with
 * or without a previous price, an optional status badge strip and a call-to-action button. Colours
 * come from hex strings in the model, each checked with isValidHexColor and otherwise replaced by
 * an app colour or drawable. setModel drives all binding: it branches into bindPromoPrice, which
 * goes on to bindDiscountedPrice when there is a previous price, and into bindSubtitle when there
 * is badge text. Taps on the card container and on the button both go to the one listener stored
 * by setListener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.databinding.AemTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils
import de.lorbevik.business.android.aldi_de.R

class HeroTile @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable, so taps that come before setListener is called are dropped by the forwarders.
     */
    private var clickListener: OnClickListener? = null
    private lateinit var binding: AemTileBinding
    /**
     * Held in pixels, because TextView.textSize reports pixels; bindPromoPrice restores it with
     * COMPLEX_UNIT_PX for that reason.
     */
    private var defaultPriceTextSize = 0f

    init {
        inflateBinding()
        // Must follow inflateBinding, since binding is lateinit and priceText exists only after
        // inflation.
        defaultPriceTextSize = binding.priceText.textSize
    }

    /**
     * Lays out the discounted variant: title and previous price stacked beside the price box, with
     * white text and red or drawable fallbacks. It is reached only from bindPromoPrice when
     * hasWasPrice is true.
     */
    private fun bindDiscountedPrice(model: HeroTileViewModel) {
        binding.titleText.text = model.text
        // An empty previous price is kept empty rather than formatted into the label, so the label
        // never shows without a value.
        binding.subtitleText.text =
                if (model.wasPrice.isNotEmpty()) {
                    context.getString(R.string.basket_wasprice_label).format(model.wasPrice)
                } else {
                    model.wasPrice
                }

        DrawableUtils.setTextColorOrDefault(
                binding.subtitleText,
                model.wasPriceColour,
                ContextCompat.getColor(context, R.color.white)
        )

        DrawableUtils.setTextColorOrDefault(
                binding.titleText,
                model.titleBoxColour,
                ContextCompat.getColor(context, R.color.white)
        )

        // The fallback here is dark grey, while the non-discounted branch of bindPromoPrice falls
        // back to white; each sits on a different fallback background.
        binding.priceText.setTextColor(
                if (DrawableUtils.isValidHexColor(model.priceBoxColour)) {
                    Color.parseColor(model.priceBoxColour)
                } else {
                    ContextCompat.getColor(context, R.color.darkGrey)
                }
        )

        if (DrawableUtils.isValidHexColor(model.backgroundPriceBoxColour)) {
            val backgroundColor = Color.parseColor(model.backgroundPriceBoxColour)
            binding.priceText.background =
                    DrawableUtils.createTopRightCornerDrawable(backgroundColor)
        } else {
            binding.priceText.setBackgroundResource(R.drawable.hero_tile_badge_title_background_with_discount)
        }

        // One parsed colour feeds two separate drawables for title and subtitle. Without a valid
        // colour the subtitle gets a flat red background instead.
        if (DrawableUtils.isValidHexColor(model.backgroundTitleBoxColour)) {
            val backgroundColor = Color.parseColor(model.backgroundTitleBoxColour)
            binding.titleText.background = DrawableUtils.createBottomRightCornerDrawable(backgroundColor)
            binding.subtitleText.background = DrawableUtils.createBottomRightCornerDrawable(backgroundColor)
        } else {
            binding.titleText.setBackgroundResource(R.drawable.hero_tile_badge_previous_price_background)
            binding.subtitleText.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
        }

        // This branch shows badgeGroup and hides unitText, and the non-discounted branch does the
        // reverse, so rebinding one tile switches cleanly between the two layouts.
        binding.badgeGroup.visibility = View.VISIBLE
        binding.unitText.visibility = View.GONE
    }

    /**
     * Both forwarders hand the tapped view to the same listener, so a listener tells card taps
     * from button taps only by that view.
     */
    private fun forwardClick(v: View) {
        clickListener?.onClick(v)
    }

    private fun forwardButtonClick(v: View) {
        clickListener?.onClick(v)
    }

    private fun inflateBinding() {
        val wrappedContext = ContextThemeWrapper(context, R.style.AppTheme)
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context).cloneInContext(wrappedContext),
                R.layout.view_hero_tile, this, true
        )
        // The handlers read clickListener at tap time, so setListener may be called at any point
        // after construction.
        binding.cardContainer.setOnClickListener {
            forwardClick(it)
        }
        binding.primaryButton.setOnClickListener {
            forwardButtonClick(it)
        }
    }

    fun setListener(clickListener: OnClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Sets the visibility of each optional part on every call, in both branches, so a tile bound
     * again with a new model keeps nothing from the old one.
     */
    fun setModel(model: HeroTileViewModel) {
        ImageUtils.loadImageOriginalSize(binding.tileImage, model.image)
        binding.setTileItem(model)
        binding.primaryButton.setText(model.buttonText)

        binding.priceText.visibility = View.GONE
        if (model.showPriceBadge) {
            bindPromoPrice(model)
        } else {
            binding.priceText.visibility = View.GONE
            binding.unitText.visibility = View.GONE
            binding.badgeGroup.visibility = View.GONE
        }

        val statusBadge = model.badgeText
        // Non-empty badge text adds the status strip. Otherwise the strip and divider are hidden,
        // and the image gets a generic accessibility description.
        if (TextFormatUtils.isNotEmpty(statusBadge)) {
            bindSubtitle(model)
        } else {
            binding.badgeText.visibility = View.GONE
            binding.divider.visibility = View.GONE
            AccessibilityUtils.setDescriptionRes(binding.tileImage, R.string.accessibility_herotileimage_label)
        }

        binding.primaryButton.setTextColor(
                if (DrawableUtils.isValidHexColor(model.tileCTATextColor)) {
                    Color.parseColor(model.tileCTATextColor)
                } else {
                    ContextCompat.getColor(context, R.color.midBlue)
                }
        )
        if (DrawableUtils.isValidHexColor(model.tileCTAColor)) {
            binding.primaryButton.setButtonDrawable(Color.parseColor(model.tileCTAColor))
        } else {
            binding.primaryButton.setButtonBackground(R.drawable.general_button_primary_drawable)
        }

        binding.primaryButton.visibility = View.VISIBLE
        // The button shows only for a Preiskick tile with button text. For example,
        // isPreiskickTile true with empty buttonText hides it, and so does any tile where
        // isPreiskickTile is false.
        if (!model.isPreiskickTile || TextUtils.isEmpty(model.buttonText)) {
            binding.primaryButton.visibility = View.GONE
        }
    }

    /**
     * Shows the badge text and the divider under it. The divider is painted with a bottom-rounded
     * drawable from tileBackgroundColor, or a blue fallback resource.
     */
    private fun bindSubtitle(model: HeroTileViewModel) {
        binding.badgeText.text = model.badgeText
        binding.badgeText.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE

        if (DrawableUtils.isValidHexColor(model.tileBackgroundColor)) {
            val backgroundColor = Color.parseColor(model.tileBackgroundColor)
            binding.divider.background = DrawableUtils.createBottomRoundedDrawable(backgroundColor)
        } else {
            binding.divider.setBackgroundResource(R.drawable.bg_blue_herotile)
        }

        DrawableUtils.setTextColorOrDefault(
                binding.badgeText,
                model.backgroundTextColour,
                ContextCompat.getColor(context, R.color.white)
        )
    }

    /**
     * Shows the price when there is one, then picks the badge layout by hasWasPrice: the
     * discounted one, or a price box with the unit text under it.
     */
    private fun bindPromoPrice(model: HeroTileViewModel) {
        val promoPrice = TextFormatUtils.isNotEmpty(model.price)
        if (promoPrice) {
            binding.priceText.text = model.price
            binding.priceText.visibility = View.VISIBLE
            // Long badge texts leave less room, so the price is shrunk
            if (model.badgeText.length > 37) {
                // For example, a 38-character badge text gives 10dp, while exactly 37 keeps the
                // size captured at construction, so shrinking on one bind is undone on the next.
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f)
            } else {
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultPriceTextSize)
            }
        } else {
            binding.priceText.visibility = View.GONE
        }

        if (model.hasWasPrice) {
            bindDiscountedPrice(model)
        } else {
            binding.badgeGroup.visibility = View.GONE
            binding.priceText.setTextColor(
                    if (DrawableUtils.isValidHexColor(model.priceBoxColour)) {
                        Color.parseColor(model.priceBoxColour)
                    } else {
                        ContextCompat.getColor(context, R.color.white)
                    }
            )

            if (DrawableUtils.isValidHexColor(model.backgroundPriceBoxColour)) {
                val backgroundColor = Color.parseColor(model.backgroundPriceBoxColour)
                binding.priceText.background =
                        DrawableUtils.createTopRightCornerDrawable(backgroundColor)
            } else {
                binding.priceText.setBackgroundResource(R.drawable.hero_tile_badge_title_background_without_discount)
            }

            // This branch shows model.text in the unit line; the discounted layout shows the same
            // field as its title.
            binding.unitText.text = model.text
            binding.unitText.visibility = View.VISIBLE
            if (DrawableUtils.isValidHexColor(model.backgroundTitleBoxColour)) {
                val backgroundColor = Color.parseColor(model.backgroundTitleBoxColour)
                binding.unitText.background =
                        DrawableUtils.createBottomRightCornerDrawable(backgroundColor)
            } else {
                binding.unitText.setBackgroundResource(R.drawable.hero_tile_badge_current_price_background)
            }

            DrawableUtils.setTextColorOrDefault(
                    binding.unitText,
                    model.titleBoxColour,
                    ContextCompat.getColor(context, R.color.darkBlue)
            )

            // The price is passed into a formatted string resource, so screen readers announce it
            // on the unit text.
            AccessibilityUtils.setFormattedDescription(
                    binding.unitText,
                    R.string.accessibility_herotilepriceis_label,
                    arrayOf(model.price)
            )
        }
    }

    companion object
}
