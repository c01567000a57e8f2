/*
 * Binds a highlight tile: a date badge, a theme header, a call-to-action button, an image and an
 * optional nested carousel of dates. Colour strings from the model are used only when
 * DrawableUtils.isValidHexColor accepts them; otherwise app colour resources are used. The holder
 * is itself the nested DatesCarouselAdapter's selection listener, so button clicks and carousel
 * picks both reach CarouselListener with this tile's adapter position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.ViewHolderHomeHighlightTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.datescarousel.DatesCarouselAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils
import de.lorbevik.business.android.aldi_de.R

class CarouselViewHolder(private val binding: ViewHolderHomeHighlightTileBinding, private val listener:CarouselListener) :
    RecyclerView.ViewHolder(binding.root), DatesCarouselAdapter.OnDateSelectedListener {

    fun bindModel(model: CarouselTileModel) {
        // The two date labels are styled only when a date exists. Without one they keep whatever
        // styling they had, but they are made invisible further down.
        if (model.date != null) {
            // configure the old price / availability label
            binding.oldPriceText.text = model.formattedDate
            DrawableUtils.setTextColorOrDefault(
                binding.oldPriceText,
                model.dateTextColor,
                ContextCompat.getColor(binding.oldPriceText.context, R.color.checkbox_blue_selected)
            )
            DrawableUtils.setTextColorOrDefault(
                binding.unitText,
                model.dateTextColor,
                ContextCompat.getColor(binding.unitText.context, R.color.lightBlue)
            )
            // Color.parseColor throws on a malformed string, so the validity check has to run
            // first. Both date labels share dateBackgroundColor and fall back to white.
            binding.oldPriceText.setBackgroundColor(
                if (DrawableUtils.isValidHexColor(model.dateBackgroundColor)) Color.parseColor(model.dateBackgroundColor)
                else ContextCompat.getColor(binding.unitText.context, R.color.white)
            )

            binding.unitText.setBackgroundColor(
                if (DrawableUtils.isValidHexColor(model.dateBackgroundColor)) Color.parseColor(model.dateBackgroundColor)
                else ContextCompat.getColor(binding.unitText.context, R.color.white)
            )


        }
        // configure the header text/colours
        DrawableUtils.setTextColorOrDefault(
            binding.priceText,
            model.themeTextColor,
            ContextCompat.getColor(binding.priceText.context, R.color.white)
        )

        binding.priceText.setBackgroundColor(
            if (DrawableUtils.isValidHexColor(model.themeBackgroundColor)) Color.parseColor(model.themeBackgroundColor)
            else ContextCompat.getColor(binding.priceText.context, R.color.checkbox_blue_selected)
        )
        binding.priceText.text = model.highlightedTheme

        // configure the button
        binding.addButton.setText(model.ctaButtonText)
        binding.addButton.setTextColor(
            if (DrawableUtils.isValidHexColor(model.ctaTextColor)) Color.parseColor(model.ctaTextColor)
            else ContextCompat.getColor(binding.addButton.context, R.color.midBlue)
        )
        // A valid ctaBackgroundColor is parsed and passed to setButtonDrawable; any other value
        // gets the primary button drawable resource.
        if(DrawableUtils.isValidHexColor(model.ctaBackgroundColor)){
            binding.addButton.setButtonDrawable(Color.parseColor(model.ctaBackgroundColor))
        }else{
            binding.addButton.setButtonBackground(R.drawable.general_button_primary_drawable)
        }
        // load the image
        ImageUtils.loadImageDefault(binding.image, model.image)


        // priceText also follows model.date, so the theme header is hidden whenever there is no
        // date, even though it was styled above. INVISIBLE keeps the space of all three labels.
        if (model.date == null) {
            binding.unitText.visibility = View.INVISIBLE
            binding.oldPriceText.visibility = View.INVISIBLE
            binding.priceText.visibility = View.INVISIBLE
        } else {
            binding.unitText.visibility = View.VISIBLE
            binding.oldPriceText.visibility = View.VISIBLE
            binding.priceText.visibility = View.VISIBLE
        }

        //configure the carousel
      if(model.specialBuysDates.isNotEmpty()){
          binding.recyclerView.visibility = View.VISIBLE
          binding.titleText.visibility = View.VISIBLE
          // A fresh adapter is built on each bind, with this holder as its listener, so a recycled
          // holder never shows the previous tile's dates.
          binding.recyclerView.adapter = DatesCarouselAdapter(model.specialBuysDates, this)
          val datesCarouselAdapter = binding.recyclerView.adapter as DatesCarouselAdapter
          datesCarouselAdapter.notifyDataSetChanged()
          binding.titleText.text = binding.root.resources.getString(R.string.home_highlighted_carousel_label)
        }
        else{
            // With an empty date list, GONE makes the carousel and its title take no space at all.
            binding.recyclerView.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }

        binding.unitText.text = binding.root.resources.getString(R.string.home_onsale_label)
    }

    init {
        // execute the listener when the item is click
        binding.addButton.setOnClickListener { listener.onDateClicked(bindingAdapterPosition) }
    }

    /**
     * Reports the tile's own position first and the carousel's position second. For example, a
     * pick the carousel reports as 2, inside the tile at position 4, calls onDateChanged(4, 2).
     */
    override fun onDateSelected(position: Int) {
        listener.onDateChanged(bindingAdapterPosition,position)
    }

    interface CarouselListener {
        fun onDateClicked(position: Int)
        fun onDateChanged(position: Int, carouselPos:Int)
    }

}
