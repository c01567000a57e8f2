/*
 * A card tile that inflates its layout under the app theme when built, then shows a title from a
 * GenericMobileTileViewModel and shows or hides a divider by the model's selected flag. Click
 * listeners set on the tile are attached to the inner card view, not to the layout itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import de.lorbevik.business.android.aldi_at_ahead.databinding.CardItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GenericMobileTileViewModel
import de.lorbevik.business.android.aldi_de.R

class GenericMobileTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CardItemBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Wrapping the context in AppTheme means the layout's themed attributes resolve against
        // that theme, whatever theme the host context carries.
        val wrappedContext = ContextThemeWrapper(context, R.style.AppTheme)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(wrappedContext),
            R.layout.view_generic_mobile_tile, this, true
        )
    }

    fun setModel(model: GenericMobileTileViewModel) {
        binding.cardTitle.text = model.title
        // GONE rather than INVISIBLE, so an unselected tile takes no space for the divider.
        binding.divider.visibility = if (model.selected) View.VISIBLE else View.GONE
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        binding.cardView.setOnClickListener(clickListener)
    }
}
