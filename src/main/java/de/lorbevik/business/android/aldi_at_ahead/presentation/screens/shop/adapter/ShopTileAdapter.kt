/*
 * Shows a mixed list of tile view models in one RecyclerView by turning each model's runtime class
 * into an integer view type, creating the matching view holder for that number and binding the
 * model into it with casts. RecyclerView calls getItemViewType first, then onCreateViewHolder
 * whenever it needs a new holder of that type, then onBindViewHolder, which works out the type
 * again from the position. So the three `when` blocks must agree on every number. Tile clicks from
 * the holders are passed on to landingScreenAdapterListener with the tile position, and the two
 * note holders get availabilityListeners. The adapter is itself the CarouselListener for highlight
 * carousels and passes their date events on to the same listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.TileListItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.TileListState
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.BrochureViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.CarouselViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.ClickTileViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.DetailTileViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.DropshipNoteViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.HeroTileViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.ListenerTileViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.PlaceholderViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.PriceNoteViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.SimpleTileViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.UnsupportedTileViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles.viewholders.TextTileViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.adapterviewholders.CarouselViewHolder as PreiskickCarouselViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.adapter.view_holders.CarouselViewHolder as RecipesCarouselViewHolder
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.CategoryTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.ContentTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.MBoxTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.FeatureTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GenericMobileTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.GreetingTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.HeroTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.aem.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.CarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.carousel.PreiskickCarouselViewModel
import de.lorbevik.business.android.aldi_de.R

/**
 * ListAdapter compares list versions with TileDiffCallbacks.callback, so rows are replaced through
 * submitList rather than by changing the list in place. One LandingScreenAdapterListener handles
 * clicks from every clickable holder, and one ConfirmationListener is shared by both note holders.
 */
class ShopTileAdapter(
    private val landingScreenAdapterListener: LandingScreenAdapterListener,
    private val availabilityListeners: ConfirmationListener,
) : ListAdapter<TileViewModel, RecyclerView.ViewHolder>(TileDiffCallbacks.callback),
    CarouselViewHolder.CarouselListener {

    // The view types returned here are the ones handled in onCreateViewHolder and onBindViewHolder
    override fun getItemViewType(position: Int): Int {
        // Branches are checked from top to bottom and the first `is` match wins, so a model
        // matching two branches would take the earlier number. The numbers are not in branch
        // order; for example, CarouselViewModel returns 9 before HeroTileViewModel returns 6.
        return when {
            getItem(position) is CategoryTileViewModel -> 1
            getItem(position) is FeatureTileViewModel -> 2
            getItem(position) is CarouselViewModel -> 9
            getItem(position) is PreiskickCarouselViewModel -> 10
            getItem(position) is HeroTileViewModel -> 6
            getItem(position) is GreetingTileViewModel -> 7
            getItem(position) is CarouselTileModel -> 8
            getItem(position) is GenericMobileTileViewModel -> 5
            // One model class gives two view types: a Promoted content tile becomes 4 and uses
            // SimpleTileViewHolder with the home content layout, and any other ContentType becomes
            // 3 and uses ClickTileViewHolder with the card layout.
            getItem(position) is ContentTileViewModel -> {
                if ((getItem(position) as ContentTileViewModel).type == ContentTileViewModel.ContentType.Promoted)
                    4
                else
                    3
            }
            getItem(position) is MBoxTileViewModel -> 11
            // These two models become the note rows 12 and 13, which bind a PriceNoteViewHolder
            // and a DropshipNoteViewHolder.
            getItem(position) is TileListState -> TYPE_SPECIAL_BUY_ERROR
            getItem(position) is TileListItem -> TYPE_DROPSHIP_ERROR
            else -> TYPE_UNSUPPORTED
        }
    }

    /**
     * The type is worked out again from the position instead of being read from the holder, and
     * each cast assumes onCreateViewHolder built the matching class for that number. If the number
     * in one block is changed without the other, a ClassCastException is thrown here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 ->
                (holder as ListenerTileViewHolder).bindModel(getItem(position) as CategoryTileViewModel)
            2 ->
                (holder as TextTileViewHolder).bindModel(getItem(position) as FeatureTileViewModel)
            3 ->
                (holder as ClickTileViewHolder).bindModel(getItem(position) as ContentTileViewModel)
            4 ->
                (holder as SimpleTileViewHolder).bindModel(getItem(position) as ContentTileViewModel)
            5 ->
                (holder as DetailTileViewHolder).bindModel(getItem(position) as GenericMobileTileViewModel)
            6 ->
                (holder as HeroTileViewHolder).bindModel(getItem(position) as HeroTileViewModel)
            7 ->
                (holder as BrochureViewHolder).bindModel(getItem(position) as GreetingTileViewModel)
            8 ->
                (holder as CarouselViewHolder).bindModel(getItem(position) as CarouselTileModel)
            9 ->
                (holder as RecipesCarouselViewHolder).bindCarousel(getItem(position) as CarouselViewModel)
            10 ->
                (holder as PreiskickCarouselViewHolder).bind(getItem(position) as PreiskickCarouselViewModel)
            // Only the mbox name decides visibility. An empty mboxName calls hidePlaceholder and
            // any other name calls showPlaceholder, and both get the model's layoutType.
            11 ->
                if ((getItem(position) as MBoxTileViewModel).mboxName.isEmpty())
                    (holder as PlaceholderViewHolder).hidePlaceholder((getItem(position) as MBoxTileViewModel).layoutType)
                else
                    (holder as PlaceholderViewHolder).showPlaceholder((getItem(position) as MBoxTileViewModel).layoutType)

            // Unsupported rows bind no data and show only the layout inflated for them.
            TYPE_UNSUPPORTED -> {}
            TYPE_SPECIAL_BUY_ERROR -> {
                (holder as PriceNoteViewHolder).bindNote()
            }
            TYPE_DROPSHIP_ERROR -> {
                (holder as DropshipNoteViewHolder).bindNote()
            }

        }
    }


    /**
     * Every number from getItemViewType has a branch here except TYPE_UNSUPPORTED. That value,
     * like any other number with no branch, goes to else and gets an UnsupportedTileViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> createCategoryTileHolder(parent)
            2 -> createFeatureTileHolder(parent)
            3 -> createContentTileHolder(parent)
            4 -> createHomeContentTileHolder(parent)
            5 -> createGenericMobileTileHolder(parent)
            6 -> createHeroTileHolder(parent)
            7 -> createGreetingTileHolder(parent)
            8 -> createHomeHighlightTileHolder(parent)
            9 -> createCarouselTileHolder(parent)
            10 -> createPreiskickCarouselHolder(parent)
            11 -> createMboxTileHolder(parent)
            TYPE_SPECIAL_BUY_ERROR -> createSpecialBuyNoteHolder(parent)
            TYPE_DROPSHIP_ERROR -> createDropshipNoteHolder(parent)
            else -> createUnsupportedTileHolder(parent)
        }
    }

    /**
     * Each create method inflates its layout through DataBindingUtil with attachToRoot false,
     * because RecyclerView attaches the item view itself.
     */
    private fun createContentTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ClickTileViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_card_content_tile,
                parent, false
            ),
            object : ClickTileViewHolder.ItemClickListener {
                // The position the holder reports is passed to onTileClicked unchanged.
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onTileClicked(position)
                }
            })
    }

    /**
     * Used only for Promoted content tiles (type 4). Clicks take the same onTileClicked path as
     * the card content tile.
     */
    private fun createHomeContentTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SimpleTileViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_home_content_tile,
                parent, false
            ),
            object : SimpleTileViewHolder.SimpleClickListener {
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onTileClicked(position)
                }
            })
    }

    /**
     * Generic mobile tiles send their clicks to the same onTileClicked callback as the other
     * simple tiles.
     */
    private fun createGenericMobileTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DetailTileViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_generic_mobile_tile,
                parent, false
            ),
            object : DetailTileViewHolder.DetailClickListener {
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onTileClicked(position)
                }
            })
    }

    /**
     * Hero tiles also send their clicks to onTileClicked, so the listener tells them apart only by
     * position.
     */
    private fun createHeroTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeroTileViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_hero_tile,
                parent, false
            ),
            object : HeroTileViewHolder.HeroClickListener {
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onTileClicked(position)
                }
            })
    }

    /**
     * Passes the adapter itself as the CarouselListener, so date events from this holder reach
     * onDateClicked and onDateChanged below rather than the landing listener directly.
     */
    private fun createHomeHighlightTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CarouselViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_home_highlight_tile,
                parent, false
            ), this
        )
    }

    /**
     * The greeting holder has two callbacks. A map click is handled as a normal tile click, and a
     * brochure click goes to onGreetingTapped. Both carry the tile position.
     */
    private fun createGreetingTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BrochureViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_greeting_tile,
                parent, false
            ),
            object : BrochureViewHolder.MapClickListener {
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onTileClicked(position)
                }
            },
            object : BrochureViewHolder.BrochureClickListener {
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onGreetingTapped(position)
                }
            }
        )
    }


    /**
     * Category tiles send their clicks to onTileClicked through ListenerTileViewHolder's
     * TileClickListener.
     */
    private fun createCategoryTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ListenerTileViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_category_tile,
                parent, false
            ), object : ListenerTileViewHolder.TileClickListener {
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onTileClicked(position)
                }

            }
        )
    }

    /**
     * Feature tiles send their clicks to onTileClicked through TextTileViewHolder's
     * TextClickListener.
     */
    private fun createFeatureTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TextTileViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_feature_tile,
                parent, false
            ), object : TextTileViewHolder.TextClickListener {
                override fun onItemClick(position: Int) {
                    landingScreenAdapterListener.onTileClicked(position)
                }

            }
        )
    }

    /**
     * This holder gets no listener, so the adapter receives no clicks from unsupported rows.
     */
    private fun createUnsupportedTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UnsupportedTileViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_holder_unsupported_tile,
                parent, false
            )
        )
    }

    /**
     * The landing listener can be passed straight in because LandingScreenAdapterListener extends
     * RecipesCarouselViewHolder.CarouselItemListener.
     */
    private fun createCarouselTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecipesCarouselViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.view_holder_carousel_tile, parent, false
            ),
            landingScreenAdapterListener
        )
    }

    /**
     * The Preiskick carousel receives the same landing listener object as the recipes carousel.
     */
    private fun createPreiskickCarouselHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PreiskickCarouselViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.view_holder_preiskick_carousel_tile, parent, false
            ),
            landingScreenAdapterListener
        )
    }

    /**
     * This holder gets no listener. Whether it is shown is decided only at bind time from the mbox
     * name.
     */
    private fun createMboxTileHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.view_holder_mbox_tile, parent, false
            )
        )
    }

    /**
     * Returns the concrete holder type and passes the parent's context and the shared
     * availabilityListeners, as the dropship note holder does.
     */
    private fun createSpecialBuyNoteHolder(parent: ViewGroup): PriceNoteViewHolder {
        return PriceNoteViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.view_specialbuy_note, parent, false
            ),
            parent.context,
            availabilityListeners
        )
    }

    /**
     * Built the same way as the special-buy note holder, with its own layout and the same
     * ConfirmationListener.
     */
    private fun createDropshipNoteHolder(parent: ViewGroup): DropshipNoteViewHolder {
        return DropshipNoteViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),R.layout.view_dropship_note,parent, false
            ),
            parent.context,
            availabilityListeners
        )
    }
    /**
     * The error types 12 and 13 come after the numbers 1 to 11 used directly in the `when` blocks,
     * so they do not clash. TYPE_UNSUPPORTED is -1, outside both ranges, and onCreateViewHolder
     * reaches it only through else.
     */
    companion object {
        const val TYPE_SPECIAL_BUY_ERROR = 12
        const val TYPE_DROPSHIP_ERROR = 13
        const val TYPE_UNSUPPORTED = -1
    }

    /**
     * Because this interface extends the recipes carousel's item listener, one object handles tile
     * clicks, greeting taps and the carousel item callbacks, including the onItemRemoved used by
     * onDateChanged.
     */
    interface LandingScreenAdapterListener :
        RecipesCarouselViewHolder.CarouselItemListener {

        fun onGreetingTapped(tilePosition: Int)
        fun onTileClicked(tilePosition : Int)
    }

    /**
     * A date click in a highlight carousel is passed on as a click on that tile position.
     */
    override fun onDateClicked(tilePosition: Int) {
        landingScreenAdapterListener.onTileClicked(tilePosition)
    }

    /**
     * The change is passed on only when both indices are zero or more. For example, previous = -1
     * with current = 2 is dropped, while previous = 0 with current = 2 calls onItemRemoved(0, 2).
     */
    override fun onDateChanged(previous: Int, current: Int) {
        if (current >= 0 && previous >= 0)
            landingScreenAdapterListener.onItemRemoved(previous, current)
    }
}
