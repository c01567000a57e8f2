/*
 * Binds a page of 129 view slots to a set of string variables and a ProductDetailsViewModel,
 * pushing their values into views, nested bindings and button adapters. The constructor takes the
 * slots that mapBindings fills from ids, layout tags and seven data-bound includes, hands most of
 * them to ProductDetailsBinding2 and registers the includes as contained bindings. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind, and onFieldChange adds
 * bits when an observed include or the view model reports a change. executeBindings takes and
 * clears the flags under the lock, runs each block whose own bit or the full-refresh bit 0x10000
 * is set, then executes the includes. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * fan out to six of the includes.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ButtonBindingAdapters;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.bindingadapters.ProductInfoBindingAdapters;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Keeps one long of dirty bits: 0x1 to 0x10 for the five include handlers, 0x20 to 0x8000 and
 * 0x20000 for the setters, 0x4000 also for view model changes, and 0x10000 for a full refresh.
 */
public class FragmentProductDetailsPageBinding extends ProductDetailsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for all 129 slots. In the setIncludes call, the three arrays line up by position,
        // so the first layout name, slot 47 and the first layout id belong together. As a result
        // view_rating_stars_with_counter lands in slots 47 and 72, and
        // view_carousel_shimmer_layout lands in slots 15 and 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(129);
        // The includes are children of the scroll view's column (binding_128), in the page's order.
        sIncludes.setIncludes(128,
                new String[] {"view_rating_stars_with_counter", "view_product_stock", "view_specialbuy_note", "view_dropship_note", "view_rating_stars_with_counter", "view_carousel_shimmer_layout", "view_carousel_shimmer_layout"},
                new int[] {47, 70, 90, 24, 72, 15, 16},
                new int[] {R.layout.view_rating_stars_with_counter, R.layout.view_product_stock, R.layout.view_specialbuy_note, R.layout.view_dropship_note, R.layout.view_rating_stars_with_counter, R.layout.view_carousel_shimmer_layout, R.layout.view_carousel_shimmer_layout});
        // Slot 47 appears both here and among the includes. Slots 15, 16, 24, 70, 72 and 90 come
        // only from the includes, and slots 126 to 128 have no id entry. Changing a slot number
        // here also requires changing the matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.item_list, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.info_container, 5);
        sViewsWithIds.put(R.id.add_to_basket_button, 6);
        sViewsWithIds.put(R.id.thumbnail_list, 7);
        sViewsWithIds.put(R.id.footer_text, 8);
        sViewsWithIds.put(R.id.category_list, 9);
        sViewsWithIds.put(R.id.filter_container, 10);
        sViewsWithIds.put(R.id.sort_container, 11);
        sViewsWithIds.put(R.id.divider_view, 12);
        sViewsWithIds.put(R.id.content_barrier, 13);
        sViewsWithIds.put(R.id.toolbar_layout, 14);
        sViewsWithIds.put(R.id.shimmer_layout, 17);
        sViewsWithIds.put(R.id.title_label, 18);
        sViewsWithIds.put(R.id.status_text, 19);
        sViewsWithIds.put(R.id.details_button, 20);
        sViewsWithIds.put(R.id.details_text, 21);
        sViewsWithIds.put(R.id.top_divider, 22);
        sViewsWithIds.put(R.id.dot_indicator, 23);
        sViewsWithIds.put(R.id.center_guideline, 25);
        sViewsWithIds.put(R.id.icon_image, 26);
        sViewsWithIds.put(R.id.subtitle_label, 27);
        sViewsWithIds.put(R.id.secondary_action, 28);
        sViewsWithIds.put(R.id.bottom_divider, 29);
        sViewsWithIds.put(R.id.arrow_image, 30);
        sViewsWithIds.put(R.id.spinner, 31);
        sViewsWithIds.put(R.id.bottom_barrier, 32);
        sViewsWithIds.put(R.id.price_include, 33);
        sViewsWithIds.put(R.id.carousel_list, 34);
        sViewsWithIds.put(R.id.badge_text, 35);
        sViewsWithIds.put(R.id.chevron_image, 36);
        sViewsWithIds.put(R.id.item_container, 37);
        sViewsWithIds.put(R.id.quantity_text, 38);
        sViewsWithIds.put(R.id.carousel, 39);
        sViewsWithIds.put(R.id.message_container, 40);
        sViewsWithIds.put(R.id.left_divider, 41);
        sViewsWithIds.put(R.id.price_label, 42);
        sViewsWithIds.put(R.id.old_price_label, 43);
        sViewsWithIds.put(R.id.stock_label, 44);
        sViewsWithIds.put(R.id.right_divider, 45);
        sViewsWithIds.put(R.id.discount_label, 46);
        sViewsWithIds.put(R.id.rating_include, 47);
        sViewsWithIds.put(R.id.rating_icon, 48);
        sViewsWithIds.put(R.id.primary_action, 49);
        sViewsWithIds.put(R.id.promo_include, 50);
        sViewsWithIds.put(R.id.overlay_frame, 51);
        sViewsWithIds.put(R.id.content_layout, 52);
        sViewsWithIds.put(R.id.info_row, 53);
        sViewsWithIds.put(R.id.name_label, 54);
        sViewsWithIds.put(R.id.brand_label, 55);
        sViewsWithIds.put(R.id.tag_row, 56);
        sViewsWithIds.put(R.id.count_text, 57);
        sViewsWithIds.put(R.id.weight_label, 58);
        sViewsWithIds.put(R.id.unit_label, 59);
        sViewsWithIds.put(R.id.plus_button, 60);
        sViewsWithIds.put(R.id.rating_label, 61);
        sViewsWithIds.put(R.id.image_pager, 62);
        sViewsWithIds.put(R.id.minus_button, 63);
        sViewsWithIds.put(R.id.action_row, 64);
        sViewsWithIds.put(R.id.delivery_label, 65);
        sViewsWithIds.put(R.id.add_button, 66);
        sViewsWithIds.put(R.id.notify_include, 67);
        sViewsWithIds.put(R.id.expiry_label, 68);
        sViewsWithIds.put(R.id.warning_text, 69);
        sViewsWithIds.put(R.id.end_label, 71);
        sViewsWithIds.put(R.id.share_button, 73);
        sViewsWithIds.put(R.id.related_carousel, 74);
        sViewsWithIds.put(R.id.wishlist_button, 75);
        sViewsWithIds.put(R.id.separator_one, 76);
        sViewsWithIds.put(R.id.separator_two, 77);
        sViewsWithIds.put(R.id.hint_label, 78);
        sViewsWithIds.put(R.id.helper_text, 79);
        sViewsWithIds.put(R.id.section_container, 80);
        sViewsWithIds.put(R.id.scroll_container, 81);
        sViewsWithIds.put(R.id.logo_image, 82);
        sViewsWithIds.put(R.id.loading_spinner, 83);
        sViewsWithIds.put(R.id.separator_three, 84);
        sViewsWithIds.put(R.id.separator_four, 85);
        sViewsWithIds.put(R.id.separator_five, 86);
        sViewsWithIds.put(R.id.separator_six, 87);
        sViewsWithIds.put(R.id.separator_seven, 88);
        sViewsWithIds.put(R.id.separator_eight, 89);
        sViewsWithIds.put(R.id.top_guideline, 91);
        sViewsWithIds.put(R.id.spacer_view, 92);
        sViewsWithIds.put(R.id.caption_text, 93);
        sViewsWithIds.put(R.id.back_button, 94);
        sViewsWithIds.put(R.id.footer_container, 95);
        sViewsWithIds.put(R.id.counter_label, 96);
        sViewsWithIds.put(R.id.close_button, 97);
        sViewsWithIds.put(R.id.footnote_text, 98);
        sViewsWithIds.put(R.id.alcohol_advertisement_text, 99);
        sViewsWithIds.put(R.id.reminder_comment_text, 100);
        sViewsWithIds.put(R.id.discontinued_label, 101);
        sViewsWithIds.put(R.id.item_in_basket_label, 102);
        sViewsWithIds.put(R.id.services_title, 103);
        sViewsWithIds.put(R.id.special_buy_one, 104);
        sViewsWithIds.put(R.id.subtitle_text, 105);
        sViewsWithIds.put(R.id.variant_count_label, 106);
        sViewsWithIds.put(R.id.legal_text, 107);
        sViewsWithIds.put(R.id.video_button, 108);
        sViewsWithIds.put(R.id.save_button, 109);
        sViewsWithIds.put(R.id.basket_divider, 110);
        sViewsWithIds.put(R.id.services_divider, 111);
        sViewsWithIds.put(R.id.count_divider, 112);
        sViewsWithIds.put(R.id.tag_divider, 113);
        sViewsWithIds.put(R.id.basket_section, 114);
        sViewsWithIds.put(R.id.quantity_container, 115);
        sViewsWithIds.put(R.id.max_order_info_button, 116);
        sViewsWithIds.put(R.id.energy_label_image, 117);
        sViewsWithIds.put(R.id.note_container, 118);
        sViewsWithIds.put(R.id.ratings_row, 119);
        sViewsWithIds.put(R.id.nutrition_info_row, 120);
        sViewsWithIds.put(R.id.variant_spinner, 121);
        sViewsWithIds.put(R.id.image_url, 122);
        sViewsWithIds.put(R.id.notify_toggle_include, 123);
        sViewsWithIds.put(R.id.special_buy_toggle_include, 124);
        sViewsWithIds.put(R.id.drop_ship_toggle_include, 125);
    }

    // The product's name and price, bound by expression to views that have no id.
    @NonNull
    private final android.widget.TextView mboundView126;
    @NonNull
    private final android.widget.TextView mboundView127;
    /**
     * Holds the include in slot 47 typed as a RatingBinding; executeBindings feeds it the view
     * model's rating values and then executes it.
     */
    @NonNull
    public final RatingBinding ratingStarsInclude;
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with 0x10000, the full-refresh
     * bit that every executeBindings block tests.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductDetailsPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 129 passed here must equal the size given to IncludedLayouts, since slot 128 is the
        // highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 129, sIncludes, sViewsWithIds));
    }

    private FragmentProductDetailsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 reserves ids 0 to 5 for onFieldChange. Arguments follow the
        // superclass's parameter order, so slots appear out of sequence: slot 52 comes before 39,
        // and the root in slot 0 sits near the middle. Plain views are cast directly, slots 19,
        // 33, 50 and 67 are wrapped with the matching bind method, and slot 47's data binding is
        // unwrapped to its root for IncludedPriceBinding.bind.
        super(bindingComponent, root, 6
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[5]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[10]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[11]
                , (android.view.View) bindings[12]
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding) bindings[15]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ShimmerScreenBinding) bindings[16]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , VariantStatusBinding.bind((android.view.View) bindings[19])
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.view.View) bindings[22]
                , (com.hrskrs.instadotlib.InstaDotView) bindings[23]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.ViewDropshipNoteBinding) bindings[24]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[28]
                , (android.view.View) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner) bindings[31]
                , (androidx.constraintlayout.widget.Barrier) bindings[32]
                , IncludedPriceBinding.bind((android.view.View) bindings[33])
                , (androidx.recyclerview.widget.RecyclerView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.ImageView) bindings[36]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[39]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer) bindings[40]
                , (android.view.View) bindings[41]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (android.view.View) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , IncludedPriceBinding.bind(((ViewDataBinding) bindings[47]).getRoot())
                , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[49]
                , IncludedPriceBinding.bind((android.view.View) bindings[50])
                , (android.widget.FrameLayout) bindings[51]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[53]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.TextView) bindings[57]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[60]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
                , (androidx.viewpager.widget.ViewPager) bindings[62]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[63]
                , (android.widget.LinearLayout) bindings[64]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[66]
                , IncludedNotifyBinding.bind((android.view.View) bindings[67])
                , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
                , (android.widget.TextView) bindings[69]
                , (ProductStockBinding) bindings[70]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.RatingBinding) bindings[72]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[73]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel) bindings[74]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[75]
                , (android.view.View) bindings[76]
                , (android.view.View) bindings[77]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[78]
                , (android.widget.TextView) bindings[79]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[80]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView) bindings[81]
                , (android.widget.ImageView) bindings[82]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner) bindings[83]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[84]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[85]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[86]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[87]
                , (android.view.View) bindings[88]
                , (android.view.View) bindings[89]
                , (de.lorbevik.business.android.aldi_at_ahead.databinding.AldiLinkLayoutBinding) bindings[90]
                , (androidx.constraintlayout.widget.Guideline) bindings[91]
                , (android.view.View) bindings[92]
                , (android.widget.TextView) bindings[93]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[94]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[95]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[96]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[97]
                , (android.widget.TextView) bindings[98]);
        // Slots 99 to 125 go straight into inherited fields rather than through constructor
        // arguments; each cast must match the layout's view type, or construction throws a
        // ClassCastException.
        this.alcoholAdvertisementText = (android.widget.TextView) bindings[99];
        this.reminderCommentText = (android.widget.TextView) bindings[100];
        this.discontinuedLabel = (android.widget.TextView) bindings[101];
        this.itemInBasketLabel = (android.widget.TextView) bindings[102];
        this.servicesTitle = (android.widget.TextView) bindings[103];
        this.specialBuyOne = (android.widget.TextView) bindings[104];
        this.subtitleText = (android.widget.TextView) bindings[105];
        this.variantCountLabel = (android.widget.TextView) bindings[106];
        this.legalText = (android.widget.TextView) bindings[107];
        this.videoButton = (android.widget.TextView) bindings[108];
        this.saveButton = (android.widget.TextView) bindings[109];
        this.basketDivider = (android.view.View) bindings[110];
        this.servicesDivider = (android.view.View) bindings[111];
        this.countDivider = (android.view.View) bindings[112];
        this.tagDivider = (android.view.View) bindings[113];
        this.basketSection = (android.view.View) bindings[114];
        this.quantityContainer = (android.view.View) bindings[115];
        this.maxOrderInfoButton = (android.view.View) bindings[116];
        this.energyLabelImage = (android.widget.ImageView) bindings[117];
        this.noteContainer = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer) bindings[118];
        this.ratingsRow = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[119];
        this.nutritionInfoRow = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.DetailsButton) bindings[120];
        this.variantSpinner = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner) bindings[121];
        this.imageUrl = (android.widget.TextView) bindings[122];
        // Slots 123 to 125 are wrapped with ToggleRowBinding.bind, so these fields hold binding
        // objects rather than the raw views.
        this.notifyToggleInclude = ToggleRowBinding.bind((android.view.View) bindings[123]);
        this.specialBuyToggleInclude = ToggleRowBinding.bind((android.view.View) bindings[124]);
        this.dropShipToggleInclude = ToggleRowBinding.bind((android.view.View) bindings[125]);
        // The rating block: the product's stars and the number of its ratings, tapped for its reviews.
        this.ratingStarsInclude = (RatingBinding) bindings[47];
        // Marks the rating include as contained in this binding, so its own rebind requests are
        // handed up to this binding.
        setContainedBinding(this.ratingStarsInclude);
        // Slots 126 and 127 are the two text views that executeBindings fills from the view
        // model's name and price info; clearing their tags removes the marker that mapBindings
        // used to place them.
        this.mboundView126 = (android.widget.TextView) bindings[126];
        this.mboundView126.setTag(null);
        this.mboundView127 = (android.widget.TextView) bindings[127];
        this.mboundView127.setTag(null);
        ((android.view.View) bindings[128]).setTag(null);
        this.contentLayout.setTag(null);
        // Registers six includes as contained bindings, the same six that invalidateAll,
        // hasPendingBindings and setLifecycleOwner visit later.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
        setContainedBinding(this.cardInclude);
        setContainedBinding(this.bannerInclude);
        setContainedBinding(this.tileInclude);
        setContainedBinding(this.linkInclude);
        setRootTag(root);
        // Runs last, so every field and include above is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: pending setter bits are replaced, and 0x10000 alone makes every
            // block in executeBindings run.
            mDirtyFlags = 0x10000L;
        }
        // Invalidates six includes so that they also rebind from scratch on the next pass.
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        cardInclude.invalidateAll();
        tileInclude.invalidateAll();
        linkInclude.invalidateAll();
        bannerInclude.invalidateAll();
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags and in a fixed order; the first include with
        // pending work ends the search with true.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (cardInclude.hasPendingBindings()) {
            return true;
        }
        if (tileInclude.hasPendingBindings()) {
            return true;
        }
        if (linkInclude.hasPendingBindings()) {
            return true;
        }
        if (bannerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only five variable ids are accepted: 131 for title, 78 for price, 136 for unitPrice, 59 for
     * imageUrl and 21 for buttonText, the same numbers those setters pass to
     * notifyPropertyChanged. A value of another type fails the String cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (131 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (136 == variableId) {
            setUnitPrice((java.lang.String) variable);
        }
        else if (59 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            // Any other id returns false; subtitle, badge, label, description, findStoreText,
            // priceText and the view model can be set only through their typed setters.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the title, marks bit 0x20, notifies observers of id 131 and asks for a rebind; the
     * title then reaches separatorThree and the big basket button's text.
     */
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    /**
     * Unlike setTitle, this fires no property change. Its bit 0x40 drives the ratings row text,
     * and a null subtitle leaves that row's text as it was.
     */
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x80 makes executeBindings pass the price to separatorFour; a null price skips that
     * step.
     */
    @Override
    public void setPrice(@Nullable java.lang.String price) {
        this.price = price;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Bit 0x100 feeds separatorSix in the same way, again skipping null.
     */
    @Override
    public void setUnitPrice(@Nullable java.lang.String unitPrice) {
        this.unitPrice = unitPrice;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * Bit 0x200 drives badgeText, which is set through TextViewBindingAdapter even when the badge
     * is null.
     */
    @Override
    public void setBadge(@Nullable java.lang.String badge) {
        this.badge = badge;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x400 feeds separatorFive, skipping null.
     */
    @Override
    public void setLabel(@Nullable java.lang.String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    /**
     * Stores the description and marks bit 0x800 without notifying observers.
     */
    @Override
    public void setDescription(@Nullable java.lang.String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        super.requestRebind();
    }

    /**
     * Writes imageUrlValue, not the imageUrl view field, sets bit 0x1000 and notifies id 59.
     */
    @Override
    public void setImageUrl(@Nullable java.lang.String imageUrl) {
        this.imageUrlValue = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 lies above the full-refresh bit, which is why its block tests 0x30000; a null
     * text leaves secondaryAction unchanged.
     */
    @Override
    public void setFindStoreText(@Nullable java.lang.String findStoreText) {
        this.findStoreText = findStoreText;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x2000 sends the text to endLabel, null included, and the setter notifies id 21.
     */
    @Override
    public void setButtonText(@Nullable java.lang.String buttonText) {
        this.buttonText = buttonText;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Registers the view model as an observable at local field id 5 before storing it, so later
     * changes to it come back through onFieldChange case 5. Registering a new model replaces the
     * old registration, and null removes it.
     */
    @Override
    public void setProductViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductDetailsViewModel productViewModel) {
        updateRegistration(5, productViewModel);
        this.productViewModel = productViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        super.requestRebind();
    }

    /**
     * Bit 0x8000 drives the tile include's title text and hides its included_2 view.
     */
    @Override
    public void setPriceText(@Nullable java.lang.String priceText) {
        this.priceText = priceText;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 go to the include handlers and id 5 to the view model; an unknown id
        // returns false, which tells the runtime that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude(fieldId);
            case 1 :
                return onChangeFooterInclude(fieldId);
            case 2 :
                return onChangeCardInclude(fieldId);
            case 3 :
                return onChangeTileInclude(fieldId);
            case 4 :
                return onChangeLinkInclude(fieldId);
            case 5 :
                return onChangeProductViewModel(fieldId);
        }
        return false;
    }

    /**
     * Reacts only to field id 0, which data binding uses for a change of the whole object; a
     * change to any specific field of the header returns false and sets no bit.
     */
    private boolean onChangeHeaderInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTileInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkInclude(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any field id counts here, so a change to any property of the view model marks 0x4000 and
     * reruns the whole view model block.
     */
    private boolean onChangeProductViewModel(int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Forwards the owner to six includes so that their lifecycle-aware expressions observe the
     * same owner as this page.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
        cardInclude.setLifecycleOwner(lifecycleOwner);
        tileInclude.setLifecycleOwner(lifecycleOwner);
        linkInclude.setLifecycleOwner(lifecycleOwner);
        bannerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs while the blocks
        // below execute therefore sets a fresh bit and triggers another pass, and its bit is not
        // cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each block runs when its own bit or the full-refresh bit 0x10000 is set. For example,
        // after a lone setTitle the flags are 0x20, and 0x20 & 0x10020 is nonzero, so this block
        // runs, while blocks whose masks lack 0x20 are skipped.
        if ((dirtyFlags & 0x10020L) != 0) {
            // separatorThree is a DetailsButton from slot 84 and takes the title directly, while
            // the basket button's text goes through bindBigBasketText.
            this.separatorThree.setText(this.title);
            ButtonBindingAdapters.bindBigBasketText(this.addToBasketButton, this.title);
        }
        // The ratings row carries the ratings' name, the share row the page's share wording.
        if ((dirtyFlags & 0x10040L) != 0 && this.subtitle != null) {
            ButtonBindingAdapters.bindDetailsButtonText(this.ratingsRow, this.subtitle);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Only a full refresh sets the share button's text, read from a string resource
            // through the root view's resources.
            ButtonBindingAdapters.bindDetailsButtonText(this.shareButton, getRoot().getResources().getString(R.string.productdetail_accessibilityproductshare_label));
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, this.badge);
        }
        // Runs on a view model change (0x4000) or a full refresh, and only with a non-null view
        // model; with null, every view in this block keeps its previous state.
        if ((dirtyFlags & 0x14000L) != 0 && this.productViewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView126, this.productViewModel.getName());
            // A null price info yields a null brand, which is passed on to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView127,
                    this.productViewModel.getPriceInfo() != null ? this.productViewModel.getPriceInfo().getBrand() : null);
            this.bannerInclude.setStockStatus(this.productViewModel.getMainImage());
            // These five calls configure the big basket button in order: the stock flag, the
            // maximum order, getMinimumQuantity passed as the stock amount, the current quantity,
            // and finally the button state.
            ButtonBindingAdapters.bindBigBasketStockAvailable(this.addToBasketButton, this.productViewModel.isHasStock());
            ButtonBindingAdapters.bindBigBasketMaxOrder(this.addToBasketButton, this.productViewModel.getMaxOrderQuantity());
            ButtonBindingAdapters.bindBigBasketStockAmount(this.addToBasketButton, this.productViewModel.getMinimumQuantity());
            ButtonBindingAdapters.bindBigBasketCounterAmount(this.addToBasketButton, this.productViewModel.getQuantity());
            ButtonBindingAdapters.bindBigBasketButtonState(this.addToBasketButton, this.productViewModel.getBasketButtonState());
            // A dropship product is bought with a voucher: its page offers the voucher's redemption.
            int redeem = this.productViewModel.shouldShowDropShipAvailability() ? android.view.View.VISIBLE : android.view.View.GONE;
            // badgeText and chevronImage share one visibility; redeem is VISIBLE or GONE, never
            // INVISIBLE, so hidden views take up no space.
            this.badgeText.setVisibility(redeem);
            this.chevronImage.setVisibility(redeem);
            // The warranty tile shows for a product with a warranty (the mapper's flag of its warranty banner).
            this.tileInclude.setShouldShowRating(this.productViewModel.isFavorite());
            // The stars and count show where ratings are displayed; a product without any rating
            // offers the write-review link in their place (showOffline).
            this.ratingStarsInclude.setAverageRating(this.productViewModel.getRatingSummary());
            this.ratingStarsInclude.setTotalStarRating(this.productViewModel.getTotalStarRating());
            // The stars show only when the display flag is true and the total exceeds zero, so a
            // total of 0 hides them even with the flag set.
            this.ratingStarsInclude.setShouldShowRating(this.productViewModel.isShouldDisplayRating() && this.productViewModel.getTotalStarRating() > 0);
            // The deposit line shows only for a product with a deposit: its type, text and unit.
            this.nameLabel.setVisibility(this.productViewModel.hasCompleteDetails() ? android.view.View.VISIBLE : android.view.View.GONE);
            // The "ab" prefix shows for a from-price, the online stock for a product sold online, and a product
            // not yet on sale shows when it comes instead of the basket button.
            this.notifyInclude.notifyTitle.setVisibility(this.productViewModel.getPriceInfo() != null
                    && this.productViewModel.getPriceInfo().isAvailable() ? android.view.View.VISIBLE : android.view.View.GONE);
            this.bannerInclude.getRoot().setVisibility(this.productViewModel.isOnline() ? android.view.View.VISIBLE : android.view.View.GONE);
            // When isAvailable() is true, expiryLabel is shown, reminderCommentText below is
            // shown, and addToBasketButton is hidden.
            this.expiryLabel.setVisibility(this.productViewModel.isAvailable() ? android.view.View.VISIBLE : android.view.View.GONE);
            // Receives the formatted on-sale date whatever isAvailable() returns.
            ProductInfoBindingAdapters.bindComingSoonProduct(this.expiryLabel, this.productViewModel.getFormattedOnSaleDateFrom());
            if (this.productViewModel.isAvailable()) {
                this.addToBasketButton.setVisibility(android.view.View.GONE);
            }
            // The age note shows for a product with a sale restriction, the video and 360° buttons for a product
            // with a video or 360° images, and the reminder note for a product not yet on sale.
            this.alcoholAdvertisementText.setVisibility(this.productViewModel.getRestriction().isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
            this.videoButton.setVisibility(this.productViewModel.hasVideo() ? android.view.View.VISIBLE : android.view.View.GONE);
            // imageUrl here is the TextView from slot 122, not the imageUrlValue string stored by
            // setImageUrl.
            this.imageUrl.setVisibility(this.productViewModel.isAvailable2() ? android.view.View.VISIBLE : android.view.View.GONE);
            this.reminderCommentText.setVisibility(this.productViewModel.isAvailable() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The store stock check's label carries the page's button text.
        if ((dirtyFlags & 0x12000L) != 0) {
            // Sets endLabel on a buttonText change or a full refresh with no null check, so a null
            // buttonText empties the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endLabel, this.buttonText);
        }
        // For example, after only setFindStoreText the flags are 0x20000, and 0x20000 & 0x30000 is
        // nonzero, so this block runs.
        if ((dirtyFlags & 0x30000L) != 0 && this.findStoreText != null) {
            this.secondaryAction.setText(this.findStoreText);
        }
        // The rows that open the delivery, description and ingredients pages carry their names.
        if ((dirtyFlags & 0x10080L) != 0 && this.price != null) {
            // These three rows share one rule: a change to their string or a full refresh applies
            // it, and a null string leaves the row untouched.
            ButtonBindingAdapters.bindDetailsButtonText(this.separatorFour, this.price);
        }
        if ((dirtyFlags & 0x10100L) != 0 && this.unitPrice != null) {
            ButtonBindingAdapters.bindDetailsButtonText(this.separatorSix, this.unitPrice);
        }
        if ((dirtyFlags & 0x10400L) != 0 && this.label != null) {
            ButtonBindingAdapters.bindDetailsButtonText(this.separatorFive, this.label);
        }
        // The includes execute after this binding's own blocks, in this order, so
        // ratingStarsInclude runs with the rating values set above already in place.
        executeBindingsOn(headerInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(cardInclude);
        executeBindingsOn(tileInclude);
        executeBindingsOn(linkInclude);
        executeBindingsOn(bannerInclude);
        executeBindingsOn(ratingStarsInclude);
        // The warranty tile's title, after the tile's own text binding; the tile has no rating, so no stars.
        if ((dirtyFlags & 0x18000L) != 0) {
            // findViewById searches the tile include's root for both ids; if either is missing
            // there, the call on the null result throws a NullPointerException. On each run of
            // this block the title is set, even to a null priceText, and included_2 is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tileInclude.getRoot().findViewById(R.id.binding_view_1), this.priceText);
            this.tileInclude.getRoot().findViewById(R.id.included_2).setVisibility(android.view.View.GONE);
        }
    }
}
