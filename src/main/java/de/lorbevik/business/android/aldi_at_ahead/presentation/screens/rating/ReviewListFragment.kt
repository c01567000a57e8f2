/*
 * Shows the rating summary and the paged review list for one product or recipe, sending user
 * actions to the injected presenter and drawing whatever the presenter sends back through the
 * RatingView callbacks. newInstance packs the item into the arguments, and loadData unpacks them
 * into presenter.setProduct. showRatingResult then builds the adapter, and scrolling or inserted
 * ranges keep it current. Sorting goes out through sortingLauncher to SortingItemsActivity and
 * comes back through onSortingResult to the presenter. binding is set by setBinding and adapter
 * only by showRatingResult, so the list-refresh callbacks must not run before that first result.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.RatingHeaderBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.RecyclerScrollListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.listener.RatingSelectionListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.write.WriteRatingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppBarUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ReviewSortOrder
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MabeChoice
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.RatingSummaryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.rating.ReviewViewModel
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

class ReviewListFragment : RatingFragmentBase<RatingHeaderBinding>(), RatingView, RatingSelectionListener {

    /**
     * The getter is renamed on the JVM because the generated getPresenter() would clash with the
     * getPresenter() override below, which returns the base presenter type.
     */
    @Inject
    @get:JvmName("getReviewsPresenter")
    lateinit var presenter: ReviewsPresenter
    private lateinit var adapter: ReviewsAdapter
    private lateinit var binding: RatingHeaderBinding
    /**
     * Registered in a property initializer so that it exists before the fragment is created, as
     * the activity result API requires; the callback only forwards to onSortingResult.
     */
    private val sortingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSortingResult(result)
        }

    companion object {

        fun newInstance(
            productId: String,
            marketingName: String,
            type: ContentType,
            averageRating: Double,
            numberOfReviews: Int
        ): ReviewListFragment {
            val fragment = ReviewListFragment()
            val bundle = Bundle()
            // These keys must match the ones read in loadData. A key that is renamed in only
            // one place makes the value read back as empty or zero, or makes the catalog type
            // lookup throw.
            bundle.putString("arg_product_id", productId)
            bundle.putString("arg_marketing_name", marketingName)
            // ContentType goes in as a Serializable, so loadData must read it back with
            // getSerializable rather than a typed getter.
            bundle.putSerializable("arg_source_tag", type)
            bundle.putDouble("arg_average_rating", averageRating)
            bundle.putInt("arg_number_of_reviews", numberOfReviews)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Tapping the hero header's action button resets the presenter.
     */
    private fun onHeaderActionClick(view: View) {
        presenter.reset()
    }

    /**
     * Tapping anywhere on the rating summary card asks the presenter for the sorting status.
     */
    private fun onFooterActionClick(view: View) {
        presenter.showRatingStatus()
    }

    /**
     * The helpful and not-helpful handlers pass true or false to the same presenter call; they run
     * only as commands from the accessibility action dialog in showPhotoControls.
     */
    private fun onHelpfulMarked(position: Int) {
        presenter.onLikeClicked(position, true)
    }

    private fun onNotHelpfulMarked(position: Int) {
        presenter.onLikeClicked(position, false)
    }

    private fun onReportReview(position: Int) {
        presenter.dislikeReview(position)
    }

    /**
     * A cancelled result, or one without the sorting extra, is ignored. Android 13 and later use
     * the typed extra lookup, and older versions use the untyped one. Either lookup can yield
     * null, which goes to the presenter unchanged.
     */
    private fun onSortingResult(result: ActivityResult) {
        result.data?.let { data ->
            if (result.resultCode == Activity.RESULT_OK && data.hasExtra("EXTRA_SELECTED_SORTING_OPTION")) {
                val selectedSortingOption = when {
                    PermissionUtils.isAndroid13OrLater() -> {
                        data.getParcelableExtra(
                                "EXTRA_SELECTED_SORTING_OPTION",
                                MabeChoice::class.java
                        )
                    }
                    else -> {
                        data.getParcelableExtra<MabeChoice>("EXTRA_SELECTED_SORTING_OPTION")
                    }
                }
                presenter.onSortOptionSelected(selectedSortingOption)
            }
        }
    }

    override fun onRetryClicked() {
        presenter.onRetry()
    }

    /**
     * A missing product id or name becomes an empty string. Missing numbers read back as 0.0 and
     * 0, the Bundle defaults. requireArguments throws if the fragment has no arguments.
     */
    override fun loadData() {
        val productId = arguments?.getString("arg_product_id") ?: ""
        val marketingName = arguments?.getString("arg_marketing_name") ?: ""
        val catalogType =
            when {
                // A missing catalog type fails in both branches: the !! throws on Android 13 and
                // later, and the cast of null to a non-null ContentType throws on older versions.
                PermissionUtils.isAndroid13OrLater() -> {
                    arguments?.getSerializable(
                            "arg_source_tag",
                            ContentType::class.java
                    )!!
                }
                else -> {
                    arguments?.getSerializable("arg_source_tag") as ContentType
                }
            }
        val averageRating = requireArguments().getDouble("arg_average_rating")
        val numberOfReviews = requireArguments().getInt("arg_number_of_reviews")
        presenter.setProduct(productId, marketingName, catalogType, averageRating, numberOfReviews)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        val toolbarModel = ButtonViewModel.createBuilder()
                .setLeftIcon(
                        R.drawable.icon_arrow_left_white,
                        getString(R.string.accessibility_back_button)
                )
                .setBackgroundColor(R.color.midBlue)
                .setTextColor(R.color.white)
                .setText(getString(R.string.ratingreview_title_label))
                .build()
        showToolbar(toolbarModel)
        // The banner is only configured here with the server error texts and a try-again button;
        // it is applied, not shown.
        val bannerViewModel = AlertBanner.builder().setIcon(R.drawable.ic_purple_alert)
                .setHeaderText(getString(R.string.servererror_title_label))
                .setFooterText(getString(R.string.servererror_description_label))
                .setSecondaryButtonText(getString(R.string.servererror_tryagain_button)).build()
        applyAlertBannerWithButtons(bannerViewModel)
    }

    /**
     * Hands the same injected presenter to the base class as its generic type.
     */
    override fun getPresenter(): BasePresenter<*, *> {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reviews
    }

    override fun setBinding(binding: RatingHeaderBinding) {
        this.binding = binding
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.heroLayout.headerAction.setOnClickListener(::onHeaderActionClick)
        binding.ratingSummary.root.setOnClickListener(::onFooterActionClick)
        // Only downward scrolls (dy > 0) report, and they pass the last visible adapter position.
        // The layout manager is force-cast, so the layout must use a LinearLayoutManager.
        binding.recyclerView.addOnScrollListener(object : RecyclerScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    presenter.onPageScrolled((binding.recyclerView.layoutManager!! as LinearLayoutManager).findLastVisibleItemPosition())
                }
            }
        })
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // The mid-blue status bar is set again here, in onFragmentResumed and in onResume, so it
        // is restored on each of these lifecycle entries.
        setStatusBarStyle(R.color.midBlue, false)
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        setStatusBarStyle(R.color.midBlue, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The AppTheme2 theme is applied only below Android 11.
        if (!PermissionUtils.isAndroid11OrLater()) {
            setThemeResId(R.style.AppTheme2)
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.midBlue, false)
    }

    override fun onScrolled(positionStart: Int, itemCount: Int) {
        // Forwards the range that became visible so that the presenter can load photos for just
        // those reviews.
        presenter.loadReviewPhotos(positionStart, itemCount)
    }

    // Show rating summary and reviews
    override fun showRatingResult(viewModel: RatingSummaryViewModel) {
        binding.apply {
            setSummary(viewModel)
            viewModel.let {
                // A new adapter replaces any earlier one on each result and is attached to the
                // list immediately. It gets this fragment as its listener.
                adapter = ReviewsAdapter(viewModel.reviews as MutableList<ReviewViewModel>, this@ReviewListFragment)
                recyclerView.adapter = adapter
                setTitle(
                    getString(
                        when (ContentType.PRODUCT) {
                            it.catalogType -> {
                                R.string.ratingreview_product_button
                            }
                            else -> {
                                R.string.ratingreview_recipe_button
                            }
                        }
                    )
                )

                when (ContentType.PRODUCT) {
                    it.catalogType -> {
                        // The HTML product hint is shown only for products and hidden for every
                        // other type.
                        heroLayout.productHint.visibility = View.VISIBLE
                        TextFormatUtils.setHtmlText(
                            heroLayout.productHint,
                            getString(R.string.ratingreview_producthint_label)
                        )
                    }
                    else -> heroLayout.productHint.visibility = View.GONE
                }
            }
        }
    }

    override fun onRatingChanged(position: Int) {
        presenter.showReviewControls(position)
    }

    // Open the sorting options with the current one checked
    override fun showRatingStatus(selectedSortingOption: ReviewSortOrder) {
        // All four options start unchecked. Each option's name carries the ReviewSortOrder code,
        // which the check loop below compares against.
        val options: ArrayList<MabeChoice> = ArrayList()
        options.add(
                MabeChoice(
                        ReviewSortOrder.MOST_RECENT.code,
                        getString(R.string.review_sortingmostrecent_label),
                        false
                )
        )
        options.add(
                MabeChoice(
                        ReviewSortOrder.MOST_HELPFUL.code,
                        getString(R.string.review_sortingmosthelpful_label),
                        false
                )
        )
        options.add(
                MabeChoice(
                        ReviewSortOrder.DESCENDANT_RATING.code,
                        getString(R.string.review_sortinghighlowrating_label),
                        false
                )
        )
        options.add(
                MabeChoice(
                        ReviewSortOrder.ASCENDANT_RATING.code,
                        getString(R.string.review_sortinglowhighrating_label),
                        false
                )
        )
        // Only the first option whose name equals the current code is checked. If none matches,
        // the dialog opens with nothing checked.
        for (option in options) {
            if (option.name == selectedSortingOption.code) {
                option.isChecked = true
                break
            }
        }
        sortingLauncher.launch(SortingItemsActivity.createFloatingIntent(requireActivity(), options, true))
        // Replaces the launched activity's enter animation with a fade-in and gives no exit
        // animation to the current screen.
        requireActivity().overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun onPageChanged(position: Int) {
        // Calls the same presenter method as the report action, with the given position.
        presenter.dislikeReview(position)
    }

    // Once the list is laid out, fix the app bar and scroll to the top if requested
    override fun showPage(position: Int) {
        // Posting defers the check until the pending layout pass has run, so the visible positions
        // reflect the new content.
        binding.recyclerView.post {
            scrollToTopIfNeeded(position)
        }
    }

    private fun scrollToTopIfNeeded(position: Int) {
        // An empty list, or a last item that is fully visible, means the content fits without
        // scrolling, so the app bar stops collapsing and loses its outline. Example: 3 reviews all
        // on screen gives a last completely visible position of 2, which equals itemCount - 1.
        if (adapter.itemCount == 0 || isLastItemVisible(binding.recyclerView, adapter.itemCount - 1)) {
            AppBarUtils.disableScrolling(binding.collapsingToolbar, binding.appBar)
            AppBarUtils.removeOutline(binding.appBar)
        }
        // Only position 0 scrolls the list to the top; any other position leaves the scroll offset
        // as it is.
        if (position == 0) {
            binding.recyclerView.layoutManager?.scrollToPosition(position)
        }
    }

    // Show photos on full screen with photo swiper control
    override fun showPhotos(photos: List<String>, position: Int) {
        // Copied into an ArrayList because the pager intent factory takes that type.
        val photoUrls: ArrayList<String> = ArrayList(photos)
        startActivity(
            ReviewPhotoViewPagerActivity.createIntent(
                requireContext(),
                photoUrls,
                position
            )
        )
    }

    // Refresh the whole review list
    @SuppressLint("NotifyDataSetChanged")
    override fun showPlaceholder() {
        adapter.notifyDataSetChanged()
    }

    override fun onPhotoSelected(position: Int) {
    }

    // Notify the adapter of reviews inserted in the specified range
    override fun showRatingCounts(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    // Mark the review at the position as helpful or not helpful
    override fun onCheckedChanged(position: Int, isSelected: Boolean) {
        presenter.onLikeClicked(position, isSelected)
    }

    override fun showPhotoControls(position: Int, isSelected: Boolean, isFlagged: Boolean) {
        // When the review is both selected and flagged, no action remains, so the user only hears
        // an announcement and no dialog opens.
        if (isFlagged && isSelected) {
            binding.root.announceForAccessibility(getString(R.string.accessibility_noactionsavailable_label_android))
        } else {
            // titles and commands are parallel lists, so an entry's title and its action share an
            // index. Example: selected but not flagged gives only the report entry at index 0.
            val titles = ArrayList<String>()
            val commands = ArrayList<Runnable>()
            if (!isSelected) {
                titles.add(getString(R.string.review_accessibilityhelpful_button))
                commands.add { onHelpfulMarked(position) }
                titles.add(getString(R.string.review_accessibilitynothelpful_button))
                commands.add { onNotHelpfulMarked(position) }
            }
            if (!isFlagged) {
                titles.add(getString(R.string.review_accessibilityreport_label))
                commands.add { onReportReview(position) }
            }

            AccessibilityUtils.createActionDialog(requireActivity(), titles, commands).show()
        }
    }

    override fun showReviewSummary(productId: String, marketingName: String, type: ContentType) {
        // The fragment is opened as a nested fragment under a fixed tag; the helper's name
        // suggests that a repeated request does not stack a second copy. The last argument is
        // passed as null.
        showNestedFragmentOnce(
                WriteRatingFragment.newInstance(productId, marketingName, type, null),
                "WriteRatingFragment"
        )
    }

    // Whether the item at the position is the last completely visible one
    private fun isLastItemVisible(recyclerView: RecyclerView, position: Int): Boolean {
        // The cast assumes a LinearLayoutManager. A last item that is only partly visible does not
        // count, so the method returns false for it.
        val reviewLayout = recyclerView.layoutManager as LinearLayoutManager
        return reviewLayout.findLastCompletelyVisibleItemPosition() == position
    }
}
