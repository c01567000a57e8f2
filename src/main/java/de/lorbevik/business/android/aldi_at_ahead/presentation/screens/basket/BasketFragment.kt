/*
 * Acts as the passive view of the basket screen: the presenter decides, and this fragment draws
 * what it is told and turns user input into presenter calls. Rows live in a BasketProductAdapter,
 * and its product list is the shared state that the swipe, quantity and variant callbacks read by
 * adapter position; the listener callbacks pass -1 as the variant position when a whole row is
 * meant. Three activity-result launchers open checkout, the guest e-mail screen and the entry
 * screen, and hand each answer back to the presenter. setBinding must run before onViewsBound and
 * before most view methods, because they read the lateinit binding. Analytics events go out
 * through AnalyticsTracker.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import android.app.Activity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lorbevik.business.android.aldi_at_ahead.databinding.FragmentBasketBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.analytics.AnalyticsTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.SwipeCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.swipe.SwipeRemoveView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.basket.BasketViewModel
import de.lorbevik.business.android.aldi_de.R
import javax.inject.Inject

/**
 * The basket tab: the cart lines with their quantities, swipe left to remove a line, swipe right to
 * move it to my list, the minimum-order and stock messages and the way to checkout (log in or give
 * a guest e-mail first, then the checkout page).
 */
class BasketFragment : HiltBaseFragment<FragmentBasketBinding>(), BasketView, BasketTracker,
    BasketProductAdapter.BasketProductListener {

    /**
     * BasketMembersInjector writes the field directly; the getter is renamed so that it does not
     * clash with getPresenter below.
     */
    @Inject
    @get:JvmName("basketPresenter")
    lateinit var presenter: BasketPresenter

    /**
     * Set only by setBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBasketBinding
    /**
     * Built once per fragment instance with this fragment as row listener, and re-attached to the
     * list in onViewsBound.
     */
    private val adapter = BasketProductAdapter(this)

    /**
     * The checkout page answers whether the order went through. A placed order may prompt for a
     * rating, and the basket is loaded again either way.
     */
    private val checkoutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.onRateAppResult(
            result.data?.getBooleanExtra(CheckoutWebViewActivity.CHECKOUT_SUCCESS_EXTRA, false) == true
        )
    }

    /**
     * Property initializers register the launchers while the fragment is being created, which
     * registerForActivityResult requires.
     */
    private val guestEmailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val email = result.data?.getStringExtra(RESULT_GUEST_EMAIL)
        // A cancelled screen or a missing e-mail extra does nothing, so checkout does not open.
        if (result.resultCode == Activity.RESULT_OK && email != null) {
            presenter.onGuestEmailEntered(email)
        }
    }

    /**
     * The entry screen answers OK after a login and after "continue as guest"; the presenter tells
     * the two apart by the login state.
     */
    private val entryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.onLoginResult(result.resultCode == Activity.RESULT_OK)
    }

    override fun getLayoutId(): Int = R.layout.fragment_basket

    override fun setBinding(binding: FragmentBasketBinding) {
        this.binding = binding
    }

    /**
     * Hands the base class the injected presenter; calling this before injection throws, since the
     * field is lateinit.
     */
    override fun getPresenter(): BasePresenter<*, *> = presenter

    override fun shouldShowToolbar(): Boolean = true

    override fun onViewsBound() {
        super.onViewsBound()
        showToolbar(ButtonViewModel.createBuilder().setText(getString(R.string.basket_title_label)).build())
        binding.basketList.layoutManager = LinearLayoutManager(requireContext())
        binding.basketList.adapter = adapter
        // The swipe lambda ignores its first argument. NO_POSITION means the row is gone or not
        // yet laid out, so the swipe is dropped.
        val swipeCallback = SwipeCallback({ _, direction, position ->
            if (position != RecyclerView.NO_POSITION) {
                if (direction == ItemTouchHelper.LEFT) {
                    showItemRemoval(position)
                } else {
                    // Any swipe that is not left is a right swipe and toggles my list for the
                    // whole row by sending the inverse of isSelected. For example, an unselected
                    // row sends true.
                    presenter.onMyListClicked(position, -1, !adapter.getItem(position).isSelected)
                    // The line stays in the basket, so the row is redrawn to slide back from its
                    // swiped position.
                    resetItemSwipe(position)
                }
            }
        }, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, SwipeRemoveView(requireContext()))
        // Without this attachment the swipe callback never fires.
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.basketList)
        binding.checkoutButton.setText(getString(R.string.basket_checkout_button))
        // The presenter decides what checkout needs first.
        binding.checkoutButton.setOnClickListener { presenter.onCheckoutClicked() }
    }

    override fun loadData() {
        presenter.loadBasket()
    }

    /**
     * Coming back to the tab redraws a loaded basket (or loads it) and tells about a merged cart.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        presenter.onResume()
        presenter.onPageVisible()
    }

    /**
     * Returns null when the row is off screen or the position is invalid; callers use safe casts,
     * so the update is then skipped.
     */
    private fun holderAt(position: Int): RecyclerView.ViewHolder? =
        binding.basketList.findViewHolderForAdapterPosition(position)

    private fun setVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden texts take no space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showMessage(style: InfoMessageContainer.MessageStyle, text: String) {
        // Every transient message shares MESSAGE_ID and MESSAGE_LIFETIME.
        showInfoMessage(MESSAGE_ID, style, text, null, MESSAGE_LIFETIME)
    }

    //region BasketView


    override fun bindItemModel(adapterPosition: Int, position: Int, basketViewModel: BasketProductViewModel) {
        (holderAt(adapterPosition) as? VariantProductViewHolder)?.updateProduct(position, basketViewModel)
    }

    /**
     * This always re-enables checkout. showStockError must therefore come after a load to keep
     * checkout disabled, and the stock text stays until clearErrorMessages.
     */
    override fun onBasketLoaded(basketViewModel: BasketViewModel) {
        // toMutableList gives the adapter its own copy, so later adapter edits do not touch the
        // view model's list.
        adapter.setProducts(basketViewModel.products.toMutableList())
        binding.totalText.text = getString(R.string.basket_total_label, basketViewModel.totalPrice)
        setVisible(binding.emptyText, false)
        setVisible(binding.basketList, true)
        setVisible(binding.totalText, true)
        setVisible(binding.checkoutButton, true)
        binding.checkoutButton.isEnabled = true
    }

    /**
     * quantity and enable are not used here; the row is redrawn from the adapter's model.
     */
    override fun setItemChecked(position: Int, quantity: Int, enable: Boolean) {
        adapter.notifyItemChanged(position)
    }

    override fun setItemQuantity(adapterPosition: Int, quantity: Int) {
        // The model is changed before the notify, so the rebind shows the new count.
        adapter.getItem(adapterPosition).quantity = quantity
        adapter.notifyItemChanged(adapterPosition)
    }

    override fun showItemRemoval(adapterPosition: Int) {
        // The swipe itself removes nothing here; removal is left to the presenter, with variant
        // position 0.
        presenter.onProductSwiped(adapterPosition, 0)
    }

    override fun resetItemSwipe(adapterPosition: Int) {
        // ItemTouchHelper keeps a swiped view off to the side until the adapter reports a change
        // for that row.
        adapter.notifyItemChanged(adapterPosition)
    }

    /**
     * Same text as showMoqError but shown in the INFO style.
     */
    override fun showMoqErrorSnackbar() {
        showMessage(InfoMessageContainer.MessageStyle.INFO, getString(R.string.label_minorderitemadded_label))
    }

    /**
     * Only plain product rows react; the counts are passed on as text.
     */
    override fun updateItemAmounts(adapterPosition: Int, totalQuantity: Int, differenceQuantity: Int) {
        (holderAt(adapterPosition) as? BasketProductAdapter.ProductViewHolder)
            ?.showGuestWishlistAdded(adapterPosition, totalQuantity.toString(), differenceQuantity.toString(), null)
    }

    /**
     * The holder is looked up at positionToPost, while adapterPosition is only passed on as text.
     */
    override fun updateItemStatus(positionToPost: Int, mark: Int, differenceQuantity: Int, adapterPosition: Int) {
        (holderAt(positionToPost) as? VariantProductViewHolder)
            ?.showGuestWishlistSnackbar(mark, differenceQuantity.toString(), adapterPosition.toString(), null)
    }

    /**
     * Asks before a line at its minimum order quantity goes; confirming sends the step (the
     * negative minimum) that removes it.
     */
    override fun showItemPrompt(adapterPosition: Int, quantity: Int) {
        // Cancelling by back or by tapping outside runs neither button, so the row is not redrawn.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.basket_removeminquantity_label))
            .setPositiveButton(R.string.basket_remove_button) { _, _ ->
                presenter.updateQuantity(adapterPosition, quantity, false)
            }
            .setNegativeButton(R.string.shoppinglist_cancel_button) { _, _ -> adapter.notifyItemChanged(adapterPosition) }
            .show()
    }

    override fun showEmptyBasket() {
        // The adapter is emptied as well as hidden, so stale rows cannot answer callbacks.
        adapter.clearProducts()
        setVisible(binding.basketList, false)
        setVisible(binding.totalText, false)
        setVisible(binding.checkoutButton, false)
        setVisible(binding.emptyText, true)
        binding.emptyText.text = getString(R.string.basket_empty_label)
    }

    override fun showErrorStates() {
        // A timed message; a failure that should block goes through showServerError as a dialog
        // instead.
        showMessage(InfoMessageContainer.MessageStyle.ERROR, getString(R.string.servererror_description_label))
    }

    override fun showWarningStates() {
        binding.warningText.text = getString(R.string.basket_checkwarning_label)
        // Stays visible until clearErrorMessages.
        setVisible(binding.warningText, true)
    }

    /**
     * Wine, flower and general minimum texts are separate views, so any mix of them can show at
     * once.
     */
    override fun hideWinesError() = setVisible(binding.wineErrorText, false)

    override fun hideFlowersError() = setVisible(binding.flowersErrorText, false)

    override fun hideGeneralError() = setVisible(binding.generalErrorText, false)

    override fun showWinesQuantityError(quantity: Int) {
        // The minimum quantity is formatted into the resource string.
        binding.wineErrorText.text = getString(R.string.basket_minorderwine_label, quantity)
        setVisible(binding.wineErrorText, true)
    }

    override fun showFlowersQuantityError(quantity: Int) {
        binding.flowersErrorText.text = getString(R.string.basket_minorderflowers_label, quantity)
        setVisible(binding.flowersErrorText, true)
    }

    override fun showGeneralQuantityError(quantity: Int) {
        binding.generalErrorText.text = getString(R.string.basket_minordergeneral_label, quantity)
        setVisible(binding.generalErrorText, true)
    }

    /**
     * Without an e-mail a guest gives one first; the checkout then opens for that e-mail.
     */
    override fun openCheckoutWebView(url: String?) {
        // Only a missing url while the presenter is not enabled leads to the e-mail screen. A
        // missing url with the presenter enabled still launches the web view, with a null url.
        if (url == null && !presenter.isEnabled()) {
            openCheckoutEmail()
        } else {
            // The answer arrives in checkoutLauncher.
            checkoutLauncher.launch(CheckoutWebViewActivity.createIntent(requireContext(), url))
        }
    }

    override fun openShopPage() {
        openHome()
    }

    /**
     * The answer arrives in entryLauncher.
     */
    override fun openEntryScreen() {
        entryLauncher.launch(EntryActivity.createIntent(requireContext(), true, false, true, false))
    }

    override fun showServerError() {
        showErrorDialog()
    }

    override fun openImageViewer(url: String) {
        startActivity(ImageViewerActivity.createIntent(requireContext(), url))
    }

    override fun openProductDetail(id: String) {
        // Keyed by PRODUCT_DETAILS_TAG when handed to showFragmentOnce.
        showFragmentOnce(ProductDetailsPageFragment.newInstance(id), PRODUCT_DETAILS_TAG, true)
    }

    override fun showMergeCartsDialog() {
        showMessage(InfoMessageContainer.MessageStyle.INFO, getString(R.string.basket_mergedcarts_label))
    }

    override fun showStockError() {
        binding.stockErrorText.text = getString(R.string.basket_stockerror_label)
        setVisible(binding.stockErrorText, true)
        // Checkout stays disabled until clearErrorMessages or the next onBasketLoaded.
        binding.checkoutButton.isEnabled = false
    }

    override fun showMoqError() {
        showMessage(InfoMessageContainer.MessageStyle.WARNING, getString(R.string.label_minorderitemadded_label))
    }

    override fun clearErrorMessages() {
        // Clears only the stock and warning texts; the three minimum-quantity texts have their own
        // hide methods.
        setVisible(binding.stockErrorText, false)
        setVisible(binding.warningText, false)
        binding.checkoutButton.isEnabled = true
    }

    override fun openCheckoutEmail() {
        // The e-mail comes back through guestEmailLauncher.
        guestEmailLauncher.launch(CheckoutRequestEmailActivity.createIntent(requireContext()))
    }

    override fun showMessageRes(stringResId: Int) {
        showMessage(InfoMessageContainer.MessageStyle.INFO, getString(stringResId))
    }

    /**
     * Only plain product rows can show this; other holder types ignore it.
     */
    override fun showMaxQuantityReached(adapterPosition: Int) {
        (holderAt(adapterPosition) as? BasketProductAdapter.ProductViewHolder)?.showMaxStockError()
    }

    override fun showMinQuantityWarning(adapterPosition: Int) {
        (holderAt(adapterPosition) as? BasketProductAdapter.ProductViewHolder)?.showMinOrderAdded()
    }

    /**
     * Passes false to the variant row's updateQuantity for that variant group.
     */
    override fun showVariantMinQuantityWarning(adapterPosition: Int, variantPosition: Int) {
        (holderAt(adapterPosition) as? VariantProductViewHolder)?.updateQuantity(variantPosition, false)
    }

    override fun showDataPrivacyProductRemoved() {
        showMessage(InfoMessageContainer.MessageStyle.INFO, getString(R.string.basket_pinproductremoved_label))
    }

    override fun showDataPrivacyQuantityIncreased() {
        showMessage(InfoMessageContainer.MessageStyle.INFO, getString(R.string.basket_pinproductincreased_label))
    }

    override fun showRateAppDialog() {
        // The base class performs the in-app review request.
        requestInAppReview()
    }

    override fun showMyListUpdated(adapterPosition: Int) {
        (holderAt(adapterPosition) as? BasketProductAdapter.ProductViewHolder)?.showAddedToWishlist(adapterPosition, null)
    }

    /**
     * The completion lambda does nothing.
     */
    override fun showVariantMyListUpdated(adapterPosition: Int, variantPosition: Int) {
        (holderAt(adapterPosition) as? VariantProductViewHolder)?.showWishlistAction(variantPosition) {}
    }

    //endregion

    //region BasketProductListener

    override fun onQuantityChanged(position: Int, increased: Boolean) {
        // The model is not changed here. For example, a quantity of 3 proposes 4 when increased
        // and 2 when decreased; setItemQuantity applies the value if the presenter calls back.
        if (position == RecyclerView.NO_POSITION) return
        val quantity = adapter.getItem(position).quantity
        presenter.onQuantityChanged(position, -1, increased, if (increased) quantity + 1 else quantity - 1)
    }

    /**
     * Direction comes from comparing the typed value with the model. With a model of 2, typing 5
     * counts as an increase, and typing 2 counts as a decrease. stockChanged and stockError are
     * not used.
     */
    override fun onStockChanged(position: Int, stockChanged: Boolean, quantity: Int, stockError: Boolean) {
        if (position == RecyclerView.NO_POSITION) return
        presenter.onQuantityChanged(position, -1, quantity > adapter.getItem(position).quantity, quantity)
    }

    override fun onInfoClicked(position: Int) {
        if (position != RecyclerView.NO_POSITION) presenter.onEnergyLabelClicked(position, -1)
    }

    override fun onRemoveClicked(position: Int) {
        // A remove tap reaches the presenter as a product click with variant -1.
        if (position != RecyclerView.NO_POSITION) presenter.onProductClicked(position, -1)
    }

    override fun onAdditionalServiceChanged(position: Int, increase: Boolean, quantity: Int) {
        // The quantity is passed through unchanged, with variant -1.
        if (position != RecyclerView.NO_POSITION) presenter.onQuantityChanged(position, -1, increase, quantity)
    }

    override fun onVariantEdited(position: Int, variantPosition: Int, isIncrease: Boolean, quantity: Int, exceedsStock: Boolean) {
        // The variant callbacks have no NO_POSITION check and forward their positions as given.
        presenter.updateVariantQuantity(position, variantPosition, isIncrease, quantity, exceedsStock)
    }

    override fun onVariantInputChanged(position: Int, variantPosition: Int, isIncrease: Boolean, quantity: Int) {
        // Typed input never reports exceeding stock.
        presenter.updateVariantQuantity(position, variantPosition, isIncrease, quantity, false)
    }

    override fun onVariantStepped(position: Int, variantPosition: Int, isIncrease: Boolean) {
        // Same arithmetic on the variant group's count: a group at 1 stepped down proposes 0.
        val quantity = adapter.getItem(position).variantGroups[variantPosition].quantity
        presenter.onQuantityChanged(position, variantPosition, isIncrease, if (isIncrease) quantity + 1 else quantity - 1)
    }

    override fun onVariantRemoveClicked(position: Int, variantPosition: Int) {
        val variant = adapter.getItem(position).variantGroups[variantPosition]
        // Sends the inverse of that variant group's selection.
        presenter.onMyListClicked(position, variantPosition, !variant.isSelected)
    }

    override fun onVariantDetailsClicked(position: Int, variantPosition: Int) {
        presenter.onProductClicked(position, variantPosition)
    }

    override fun onVariantDeleted(position: Int, variantPosition: Int) {
        // Variant deletions reuse the swipe path, but with a real variant position.
        presenter.onProductSwiped(position, variantPosition)
    }

    //endregion

    //region BasketTracker

    private fun track(action: String, vararg values: Pair<String, String?>) {
        // Each event gets fresh context data. Pair values may be null and are stored as they are.
        val contextData = AnalyticsTracker.createContextData()
        values.forEach { (key, value) -> contextData[key] = value }
        AnalyticsTracker.trackAction(action, contextData)
    }

    override fun trackAddToCart(productName: String, productPrice: Double, productCode: String?, productCategories: List<String>) {
        // The price goes through Double.toString, so 4.99 becomes "4.99". Categories are joined
        // with bare commas: ["a","b"] becomes "a,b", and an empty list gives "".
        track("e_add_to_cart", "ev_sku" to productName, "ev_price" to productPrice.toString(),
            "ev_variant" to productCode, "ev_services" to productCategories.joinToString(","))
    }

    override fun trackRemoveFromCart(
        productName: String, productPrice: Double, productCode: String?, productCategories: List<String>,
        totalQuantity: String, value: Int
    ) {
        // totalQuantity is sent under ev_remove_type and value under ev_quantity.
        track("e_remove_from_cart", "ev_sku" to productName, "ev_price" to productPrice.toString(),
            "ev_variant" to productCode, "ev_services" to productCategories.joinToString(","),
            "ev_remove_type" to totalQuantity, "ev_quantity" to value.toString())
    }

    override fun trackProductViewed(productCode: String, enabled: Boolean, promotion: String) {
        // enabled chooses between the add and remove wishlist events; promotion is sent under
        // ev_email.
        track(if (enabled) "e_add_product_to_wishlist" else "e_remove_product_from_wishlist",
            "ev_sku" to productCode, "ev_email" to promotion)
    }

    override fun trackCartUpdate(
        productName: String, productPrice: Double, productCode: String?, productCategories: List<String>,
        totalQuantity: Int, changeInQuantity: Int
    ) {
        // The total quantity is sent under ev_position and the change under ev_quantity.
        track("e_cart_update", "ev_sku" to productName, "ev_price" to productPrice.toString(),
            "ev_variant" to productCode, "ev_services" to productCategories.joinToString(","),
            "ev_position" to totalQuantity.toString(), "ev_quantity" to changeInQuantity.toString())
    }

    override fun openBasket() {
        // Only sends the event; it does not load or open anything.
        track("e_basket_view")
    }

    override fun trackBasketValue(totalQuantity: String) {
        track("e_pin_product", "ev_value" to totalQuantity)
    }

    override fun trackScreenView() {
        // Recorded as a state rather than an action, with the page name in the context data.
        val contextData = AnalyticsTracker.createContextData()
        contextData["ev_pagename"] = "basket"
        AnalyticsTracker.trackState("basket", contextData)
    }

    //endregion

    companion object {
        /**
         * The extra key the guest e-mail screen's result must use for the address.
         */
        private const val RESULT_GUEST_EMAIL = "result_guest_email"
        private const val PRODUCT_DETAILS_TAG = "ProductDetailsPageFragment"
        private const val MESSAGE_ID = "basket_message"
        /**
         * Passed as the lifetime argument of every showInfoMessage call made by showMessage.
         */
        private const val MESSAGE_LIFETIME = 4000
    }
}
