package com.melretro.app.storefinder.clean.presentation.searchbar;

import android.app.Activity;
import android.content.Intent;
import com.google.android.material.textfield.TextInputEditText;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.melretro.app.AppInjector;
import com.melretro.app.storefinder.clean.presentation.search.StorefinderSearchActivity;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.KeyboardUtils;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Drives the storefinder search bar: visibility, keyboard and the hand-off to the search screen.
 */
public class StoreSearchBarViewManager implements SearchBarContract.SearchBarView {

    @Inject

    SearchBarRouter router;
    @Inject
    Tracker tracker;

    @BindView(R.id.searchBar)
    ViewGroup searchBar;
    @BindView(R.id.searchField)
    TextInputEditText searchField;
    @BindView(R.id.search_bar_shadow)
    View searchShadow;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;
    private final Activity activity;
    /**
     * Set by {@link #showSearchBar(boolean)} so that the focus change it triggers
     * does not toggle the keyboard.
     */
    private boolean suppressFocusCallback;


    public StoreSearchBarViewManager(Activity activity) {
        // Injection must come first because router and tracker are used below, and binding must
        // come before setupListeners touches searchField.
        AppInjector.getComponent().inject(this);
        ButterKnife.bind(this, activity);
        router.setView(this);
        this.activity = activity;
        setupListeners();
    }

    /**
     * Showing is posted so it runs after the current focus change has been handled. Hiding drops
     * any still-pending show so the keyboard cannot reopen afterwards.
     */
    private void toggleKeyboard(boolean openKeyboard) {
        if (openKeyboard) {
            searchField.post(showKeyboardRunnable);
        } else {
            searchField.removeCallbacks(showKeyboardRunnable);
            KeyboardUtils.hideKeyboard(activity, searchField);
        }
    }

    private final Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.showKeyboard(activity, searchField, 0);
        }
    };


    private void setupListeners() {
        // Focus gained opens the keyboard and focus lost closes it, unless showSearchBar set the
        // flag.
        searchField.setOnFocusChangeListener((v, hasFocus) -> {
            // Skip the one focus change caused by showSearchBar()
            if (suppressFocusCallback) {
                suppressFocusCallback = false;
                return;
            }
            toggleKeyboard(hasFocus);
        });

        searchField.setOnEditorActionListener((v, action, event) -> {
            // Only the search action is consumed; other actions return false and keep their
            // default handling.
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch();
                return true;
            }

            return false;
        });
        searchField.setOnKeyListener(ListenerWrapper.wrap(new SearchFieldKeyListener(this)));
    }

    /**
     * Called when the search action is triggered from the keyboard.
     */
    private void submitSearch() {
        // The keyboard is closed before routing so it does not stay over the next screen.
        toggleKeyboard(false);
        tracker.trackEvent(activity.getString(R.string.tracking_category_storelocator),
                activity.getString(R.string.tracking_action_search));
        router.onSearchSubmitted();
    }

    /**
     * Hides the search bar widget and clears the focus of the search field.
     */
    public void hideSearchBar() {
        searchBar.setVisibility(View.GONE);
        searchShadow.setVisibility(View.GONE);
        toolbarShadow.setVisibility(View.VISIBLE);
        // Losing focus also reaches the focus listener, which closes the keyboard.
        searchField.clearFocus();
    }

    /**
     * Starts the search screen and passes the current search term and the given region codes to it.
     */
    @Override
    public void startSearch(List<String> intentURIData) {
        // An empty field still sends an empty search term.
        Intent searchIntent = new Intent(activity, StorefinderSearchActivity.class);
        // Pass the view tracking information
        searchIntent.putExtra("intent.extra.viewtracking",
                TrackingEvent.create(activity.getString(R.string.tracking_category_storelocator_search)));
        // Add the current query from the search bar.
        searchIntent.putExtra("key.search.term",
                searchField.getText().toString());

        // Without region codes the extra is left out. The list is copied because the extra needs
        // an ArrayList.
        if (intentURIData != null)
            searchIntent.putStringArrayListExtra("region_codes", new ArrayList<>(intentURIData));

        // Clear focus, so that the search text is no longer highlighted.
        searchField.clearFocus();
        // Started for result to get the outcome of the search.
        activity.startActivityForResult(searchIntent, 42);
    }

    /**
     * Shows the search bar widget, focuses the search field and opens the keyboard if
     * the user has interacted with the widget.
     */
    public void showSearchBar(boolean userInteraction) {
        // The focus request below must not toggle the keyboard by itself.
        suppressFocusCallback = !searchField.hasFocus();
        // The flag is set before requestFocus so the listener skips the focus change that call
        // causes.
        searchBar.setVisibility(View.VISIBLE);
        toolbarShadow.setVisibility(View.GONE);
        searchShadow.setVisibility(View.VISIBLE);
        // Only display the keyboard after user interaction
        if (userInteraction) {
            toggleKeyboard(true);
        }
        searchField.requestFocus();
    }

    public boolean isSearchBarVisible() {
        return searchBar.getVisibility() == View.VISIBLE;
    }

    // Clears the search field when the right compound drawable is tapped
    @OnTouch(R.id.searchField)
    boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Counts as a tap on the clear icon when the release lands within the right drawable's
            // width of the field's right edge. For example, right edge 1000 and drawable width 48
            // means x >= 952. The event is consumed only then.
            if (event.getX() >= searchField.getWidth() - searchField.getCompoundDrawables()[2].getBounds().width()) {
                searchField.setText("");
                return true;
            }
        }
        return false;
    }
}
