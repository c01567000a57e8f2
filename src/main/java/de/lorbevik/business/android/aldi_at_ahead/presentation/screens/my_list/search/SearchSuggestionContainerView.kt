/*
 * A custom LinearLayout that hosts a search field capped at SEARCH_TERM_MAX_LENGTH characters,
 * with a suggestion list and a remaining-character counter. Each text change rebuilds the list as
 * one free-text entry and updates the counter. It then sends a debounced search request to
 * SearchSuggestionViewListener, while the editor action sends the request at once. The host must
 * call attachListener first, because it creates the adapter, text and focus listeners and debounce
 * runnable that the other methods use. Results come back through setSuggestionListItems, and
 * clicks return through onSuggestionClick.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import de.lorbevik.business.android.aldi_at_ahead.databinding.ListTextInputBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.adapters.TextWatcherAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mylist.MyListItem
import io.reactivex.functions.Action

class SearchSuggestionContainerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    MyListSuggestionAdapter.SuggestionClickListener, MyListSuggestionAdapter.VisibilityListener {

    /**
     * Main-thread handler that holds the debounced search runnable, so removeCallbacks can cancel
     * a pending run before a new one is scheduled.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Inflated by initViews from init, so it is set before any other member can run.
     */
    private lateinit var binding: ListTextInputBinding

    /**
     * Latest text seen by updateSuggestions, untrimmed; the debounce runnable reads it when it
     * fires, not when it was posted.
     */
    private var searchTerm = ""
    private var suggestionItemClickedPosition = 0
    /**
     * Untrimmed length of the last text; the counter shows SEARCH_TERM_MAX_LENGTH minus this
     * value.
     */
    private var termLength = 0

    /**
     * Assigned in attachListener, which also registers the text listeners that post it, so it
     * exists before the first post.
     */
    private lateinit var postToSearchDelayRunnable: Runnable
    private lateinit var searchSuggestionViewListener: SearchSuggestionViewListener
    private lateinit var myListSuggestionAdapter: MyListSuggestionAdapter
    /**
     * Set only through setKeyboardVisibilityListener, which assigns it before adding the layout
     * listener that calls it.
     */
    private lateinit var onKeyboardVisibilityListener: MyListSuggestionAdapter.VisibilityListener
    /**
     * Either the one-item free-text list built by updateSuggestions or the caller's list from
     * setSuggestionListItems; updateSuggestionAt and setSuggestionChecked index into it.
     */
    private var suggestionItems: List<MyListItem> = arrayListOf()

    /**
     * Treats the part of the root view's height outside the visible window frame as keyboard
     * height. It keeps the last state so that only changes are reported. Example: 148dp at density
     * 2.0 is 296px, and a 2000px root with a frame from 0 to 1200 gives 800px, which is at least
     * 296, so the keyboard counts as visible.
     */
    private val keyboardLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {

        private val visibleFrame = Rect()
        private var isKeyboardVisible = false
        override fun onGlobalLayout() {
            val hiddenKeyboardDp = 148f
            val hiddenKeyboardPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                hiddenKeyboardDp,
                binding.textSearchView.resources.displayMetrics
            ).toInt()

            binding.textSearchView.getWindowVisibleDisplayFrame(visibleFrame)
            val screenHeight = binding.textSearchView.rootView.height
            val currentKeyboardHeight = screenHeight - (visibleFrame.bottom - visibleFrame.top)
            // Heights under the 148dp threshold count as hidden.
            val isKeyboardCurrentlyVisible = currentKeyboardHeight >= hiddenKeyboardPx
            if (isKeyboardCurrentlyVisible != isKeyboardVisible) {
                isKeyboardVisible = isKeyboardCurrentlyVisible
                onKeyboardVisibilityListener.onVisibilityChanged(isKeyboardVisible)
            }
        }
    }

    companion object {
        private const val SEARCH_TERM_MAX_LENGTH = 60
        private const val SEARCH_DELAY_TIME = 1000L
        private const val POST_DELAY_DURATION = 500
        /**
         * Formatted to the string "0" as the first MyListItem argument of the free-text entry.
         */
        private const val THRESHOLD_FOR_FREETEXT = 0
        /**
         * Passed as the last MyListItem argument of the free-text entry.
         */
        private const val DEFAULT_PRODUCT_ID = -1
    }

    init {
        initViews()
    }

    private fun initViews() {
        // Wrapping the context in AppTheme makes the inflated layout resolve its attributes
        // against that theme, whatever the host context's theme is.
        val contextThemeWrapper =
            ContextThemeWrapper(
                context,
                de.lorbevik.business.android.aldi_de.R.style.AppTheme
            )
        // attachToParent is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(contextThemeWrapper),
            de.lorbevik.business.android.aldi_de.R.layout.view_search_suggestion,
            this,
            true
        )

        val fitlersInputText = arrayOf(InputFilter.LengthFilter(SEARCH_TERM_MAX_LENGTH))
        binding.textSearchView.hint = context.getString(de.lorbevik.business.android.aldi_de.R.string.mylist_additem_placeholder)
        binding.errorBinding.limitText.text = String.format("/%s", SEARCH_TERM_MAX_LENGTH)
        // termLength is still 0 here, so the counter starts at the full limit of 60, next to the
        // "/60" label.
        binding.errorBinding.counterText.text = String.format("%s", SEARCH_TERM_MAX_LENGTH - termLength)
        binding.textSearchView.filters = fitlersInputText
        binding.btnDone.text = context.getString(de.lorbevik.business.android.aldi_de.R.string.mylist_freetext_done_button)

        binding.btnDone.paintFlags = binding.btnDone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    // region setup components
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpListeners() {
        setupClickListeners()
        // Returning false leaves the touch unconsumed, so the list still scrolls after the
        // keyboard is hidden.
        binding.headerBinding.searchSuggestionsList.setOnTouchListener { _, _ ->
            KeyboardUtils.hideKeyboard(binding.textSearchView)
            false
        }

        // Empty input closes the list. Other input searches at once, skipping the debounce, and
        // hides the keyboard. Returning false lets default editor-action handling continue.
        binding.textSearchView.setOnEditorActionListener { _, _, _ ->
            if (getInputText().isEmpty()) {
                binding.headerBinding.root.visibility = View.GONE
                closeSuggestions()
            } else {
                updateSuggestions(getInputText(), false)
                KeyboardUtils.hideKeyboard(binding.textSearchView)
            }
            false
        }

        binding.textSearchView.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(newText: Editable) {
                // Only the non-empty branch shows the counter area; the empty branch leaves it as
                // it is.
                if (newText.toString().isEmpty()) {
                    binding.clearSearchButton.visibility = View.GONE
                    binding.headerBinding.myListDivider.visibility = View.GONE
                } else {
                    binding.clearSearchButton.visibility = View.VISIBLE
                    binding.errorBinding.root.visibility = View.VISIBLE
                    binding.headerBinding.myListDivider.visibility = View.VISIBLE
                }
                updateSuggestions(newText.toString(), true)
            }
        })

        // The back key with empty input closes the list the same way an empty editor action does.
        binding.textSearchView.setOnKeyPreIme { _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && getInputText().isEmpty()) {
                binding.headerBinding.root.visibility = View.GONE
                closeSuggestions()
            }
        }

        // Gaining focus registers the keyboard watcher and shows the list, done button and
        // counter, with the keyboard shown 100ms later. Losing focus with empty input closes the
        // whole search and notifies the host.
        binding.textSearchView.setOnFocusChangeListener { _, hasFocused ->
            if (hasFocused) {
                registerKeyboardListener()
                binding.headerBinding.root.visibility = View.VISIBLE
                showDoneButton()
                binding.errorBinding.root.visibility = View.VISIBLE
                binding.textSearchView.postDelayed({
                    KeyboardUtils.showKeyboardWithFlags(
                        context,
                        binding.textSearchView,
                        0
                    )
                }, 100)
            } else if (getInputText().isEmpty() && !binding.textSearchView.hasFocus()) {
                binding.errorBinding.root.visibility = View.GONE
                closeSearchView(false)
            }
        }
    }

    private fun getInputText(): String =
        if (binding.textSearchView.text != null) binding.textSearchView.text.toString() else ""

    /**
     * Example: "  ab" trims to "ab", so the list gets a free-text item, the counter shows 56, and
     * no search runs because two characters is not enough. "   " trims to empty and falls to the
     * termLength > 0 branch, which gives an empty list and a counter of 57.
     */
    private fun updateSuggestions(newSearchTerm: String, postedFromTextWatcher: Boolean) {
        termLength = newSearchTerm.length
        searchTerm = newSearchTerm
        // A fresh list on every call replaces any earlier results, including those from
        // setSuggestionListItems.
        suggestionItems = ArrayList()
        val configuredSearchTerm = searchTerm.trim().toString()
        if (configuredSearchTerm.isNotEmpty() && newSearchTerm.isNotEmpty()) {
            // Terms above the allowed length leave the list and counter untouched
            if (termLength <= SEARCH_TERM_MAX_LENGTH) {
                (suggestionItems as ArrayList<MyListItem>).add(
                    0, MyListItem(
                        String.format("%s", THRESHOLD_FOR_FREETEXT),
                        searchTerm,
                        "",
                        "FREETEXT",
                        false,
                        DEFAULT_PRODUCT_ID
                    )
                )

                myListSuggestionAdapter.submitList(suggestionItems)

                // Searching needs more than two characters after trimming. Typing
                // is debounced by dropping any pending run and rescheduling it SEARCH_DELAY_TIME
                // (1s) later, while the editor action searches at once.
                if (searchTerm.trim().length > 2) {
                    if(postedFromTextWatcher) {
                        handler.removeCallbacks(postToSearchDelayRunnable)
                        handler.postDelayed(postToSearchDelayRunnable, SEARCH_DELAY_TIME)
                    } else {
                        searchSuggestionViewListener.onSearchRequested(searchTerm)
                    }
                }
                binding.errorBinding.counterText.text = String.format("%s", SEARCH_TERM_MAX_LENGTH - termLength)
            }
        } else if (termLength > 0) {
            myListSuggestionAdapter.submitList(suggestionItems)
            binding.errorBinding.counterText.text = String.format("%s", SEARCH_TERM_MAX_LENGTH - termLength)
        } else {
            myListSuggestionAdapter.submitList(suggestionItems)
            binding.errorBinding.counterText.text = String.format("%s", SEARCH_TERM_MAX_LENGTH)
        }
    }

    /**
     * While the focus listener is still set, clearFocus with empty input reaches its loss branch,
     * which calls closeSearchView.
     */
    private fun closeSuggestions() {
        hideDoneButton()
        binding.errorBinding.root.visibility = View.GONE
        binding.textSearchView.clearFocus()
    }

    private fun setKeyboardVisibilityListener(listener: MyListSuggestionAdapter.VisibilityListener) {
        onKeyboardVisibilityListener = listener
        // Removing before adding stops repeated focus gains from stacking duplicate layout
        // listeners.
        binding.textSearchView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        binding.textSearchView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }
    private fun registerKeyboardListener() {
        // The keyboard watcher is registered only when PermissionUtils.isAndroid13OrLater() is
        // true; otherwise onVisibilityChanged is never triggered.
        if (PermissionUtils.isAndroid13OrLater()) {
            setKeyboardVisibilityListener(this)
        }
    }

    private fun setupRecyclerView(suggestionClickListener: MyListSuggestionAdapter.SuggestionClickListener) {
        myListSuggestionAdapter = MyListSuggestionAdapter(suggestionClickListener)
        binding.headerBinding.searchSuggestionsList.adapter = myListSuggestionAdapter

        // Turning off change animations makes notifyItemChanged selection toggles rebind without a
        // cross-fade.
        if (binding.headerBinding.searchSuggestionsList.itemAnimator != null) {
            (binding.headerBinding.searchSuggestionsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun setupClickListeners() {
        WindowUtils.setClickAction(binding.btnDone) {
            KeyboardUtils.hideKeyboard(binding.textSearchView)
            closeSearchView(false)
        }
        WindowUtils.setClickAction(binding.clearSearchButton) {
            // setText("") runs afterTextChanged, which empties the list and resets the counter
            // before focus and the keyboard come back.
            binding.textSearchView.setText("")
            binding.textSearchView.requestFocus()
            KeyboardUtils.showKeyboardWithFlags(context, binding.textSearchView, 0)
        }
    }
    // endregion

    // region utils
    private fun showDoneButton() {
        binding.btnDone.visibility = View.VISIBLE
    }

    private fun showSuggestionList() {
        binding.headerBinding.root.visibility = View.VISIBLE
    }

    private fun hideDoneButton() {
        binding.btnDone.visibility = View.GONE
    }

    fun notifySuggestionChanged(position: Int, item: MyListItem) {
        // The item is passed as the change payload.
        myListSuggestionAdapter.notifyItemChanged(position, item)
    }

    fun updateSuggestionAt(position: Int, item: MyListItem) {
        // Positions at or beyond the list size are ignored. Only isSelected is copied into the
        // held item.
        if (suggestionItems.size > position) {
            suggestionItems[position].isSelected = item.isSelected
            notifySuggestionChanged(position, item)
        }
    }

    fun hideKeyboardIfFocused() {
        // Focus is checked only now; the hide runs 500ms later either way.
        if (binding.textSearchView.isFocused) {
            Handler(Looper.getMainLooper()).postDelayed({
                KeyboardUtils.hideKeyboard(
                    context,
                    binding.textSearchView
                )
            }, POST_DELAY_DURATION.toLong())
        }
    }

    fun setSuggestionChecked(position: Int, checked: Boolean) {
        KeyboardUtils.hideKeyboard(binding.textSearchView)
        // The position must lie within suggestionItems, because the list is indexed without a
        // check.
        suggestionItems[position].isSelected = checked
        notifySuggestionChanged(position, suggestionItems[position])
    }

    fun showSnackbarAt(position: Int, added: Boolean, fromCount: Int, toCount: Int) {
        // A view holder exists only for rows that are laid out, so rows off-screen show no
        // snackbar.
        val holder =
            (binding.headerBinding.searchSuggestionsList.findViewHolderForAdapterPosition(position) as MyListSuggestionAdapter.SuggestionViewHolder?)
        // The holder runs the Action later, which hides that row through refreshItemAt.
        holder?.showAddedSnackbar(Action { refreshItemAt(position) }, added, fromCount.toString(), toCount.toString())
    }


    /**
     * Refresh the item at the specified position.
     *
     * @param position The position of the item to refresh.
     */
    private fun refreshItemAt(position: Int) {
        (binding.headerBinding.searchSuggestionsList.findViewHolderForAdapterPosition(position) as MyListSuggestionAdapter.SuggestionViewHolder?)?.hide()
    }

    override fun onVisibilityChanged(visibility: Boolean) {
        // When the keyboard hides with empty input, the list closes and the layout listener is
        // dropped until the next focus gain registers it again.
        if (!visibility && getInputText().isEmpty()) {
            binding.headerBinding.root.visibility = View.GONE
            closeSuggestions()
            binding.textSearchView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        }
    }

    override fun onSuggestionClick(position: Int, item: MyListItem) {
        suggestionItemClickedPosition = position
        // Toggles the item in place and reports the new state; the position is kept for
        // getSuggestionItemClickedPosition.
        item.isSelected = !item.isSelected
        searchSuggestionViewListener.onSuggestionCheckedChanged(position, item.isSelected, item)
    }
    // endregion

    // region public methods
    fun attachListener(searchSuggestionViewListener: SearchSuggestionViewListener) {
        this.searchSuggestionViewListener = searchSuggestionViewListener
        // The adapter must exist before setUpListeners, because text events submit lists to it.
        setupRecyclerView(this)
        setUpListeners()
        postToSearchDelayRunnable = Runnable {
            if (searchTerm.trim().length > 2) {
                this.searchSuggestionViewListener.onSearchRequested(searchTerm)
            }
        }
        // Posting the focus request makes it run after attachListener returns; the focus listener
        // then opens the list and keyboard.
        Handler(Looper.getMainLooper()).post { binding.textSearchView.requestFocus() }
    }

    fun closeSearchView(fromShoppinglist: Boolean) {
        binding.headerBinding.root.visibility = View.GONE
        binding.textSearchView.setText("")
        // With the focus listener removed, later focus changes no longer reopen the list; only a
        // new attachListener call restores it.
        binding.textSearchView.onFocusChangeListener = null
        binding.textSearchView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        KeyboardUtils.hideKeyboard(binding.textSearchView)
        searchSuggestionViewListener.onSearchClosed(fromShoppinglist)
    }

    fun focusInput() {
        binding.textSearchView.isEnabled = true
        binding.textSearchView.requestFocus()
        // Places the cursor at the end of any existing text.
        binding.textSearchView.setSelection(getInputText().length)
    }

    fun getSuggestionItemClickedPosition(): Int = suggestionItemClickedPosition

    fun getSearchTerm(): String = searchTerm

    fun setSuggestionListItems(suggestionList: List<MyListItem>) {
        // Holds the caller's list itself, so later selection updates change the caller's items.
        suggestionItems = suggestionList
        myListSuggestionAdapter.submitList(suggestionList)
        showSuggestionList()
    }
    // endregion

    interface SearchSuggestionViewListener {
        /**
         * Called from closeSearchView with the flag its caller passed; the done button and empty
         * focus loss both pass false.
         */
        fun onSearchClosed(fromShoppinglist: Boolean)
        /**
         * Receives the untrimmed term, but only after its trimmed length exceeds two.
         */
        fun onSearchRequested(searchTerm: String)
        fun onSuggestionCheckedChanged(position: Int, isChecked: Boolean, item: MyListItem)
    }
}
