/*
 * Drives the store-filter drawer: it builds one row per filter, each with an icon, a title and a
 * switch, inside a container view. It keeps those rows in step with the filter states the
 * presenter sends and reports switch changes back to it. The constructor binds the views, takes
 * the hosting activity as the StoreFilterView callback, injects dependencies and attaches itself
 * to the presenter, and later calls rely on that order. Each row carries its FilterItem as a tag,
 * which is how updates find a row's switch and how user changes are gathered into a new state
 * list. A drawer listener tells the host when the filter drawer opens or closes, and release
 * removes it along with the insets listener.
 */
package com.melretro.app.storefinder.clean.presentation.filter;

import android.content.Context;
import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterComparator;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItem;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterItemComparator;
import com.melretro.app.storefinder.clean.presentation.filter.model.FilterState;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.utils.ScreenMetrics;
import com.melretro.app.utils.ViewUtils;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class StoreFilterViewManager implements StoreFilterContract.StoreFilterContractView
{
    /************************************************************************************
     * PUBLIC METHODS
     ************************************************************************************/

    public interface StoreFilterView
    {
        Context getContext();

        boolean isFilterOpen();

        void openFilter();

        void closeFilter();

        void setFiltersEnabled(boolean enabled);
    }


    /**
     * Butter Knife binding has to come first because the insets and drawer setup below use the
     * bound views. A host that does not implement StoreFilterView fails at once with a
     * ClassCastException that names it.
     */
    public StoreFilterViewManager(BaseActivity context)
    {
        ButterKnife.bind(this, context);
        try
        {
            filterView = (StoreFilterView) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement StoreFilterView");
        }
        // Injection fills presenter before attachView is called, so swapping these two lines would
        // dereference a null presenter.
        AppInjector.getComponent().inject(this);
        presenter.attachView(this);
        setupWindowInsets();
        registerDrawerListener();
    }

    @Override
    public void closeFilter()
    {
        filterView.closeFilter();
    }

    public void restoreState(Bundle savedInstanceState)
    {
        // A null bundle means a fresh start, so filters load enabled; after recreation the
        // presenter is asked for loadFilters(false).
        onFilterEnabledChanged(savedInstanceState == null);
    }

    public void saveState(Bundle outState)
    {

    }

    @Override
    public void showFilters(List<FilterState> filterStates)
    {
        // Sorting before the rows are built makes the on-screen order follow the comparator, not
        // the order the presenter sent; the caller's list is reordered in place.
        sortFilters(filterStates);
        populateFilters(filterStates);
    }

    @Override
    public void setFilterOpen(boolean open)
    {
        // Opening goes straight to the drawer, while closing is left to the host's closeFilter.
        if (open)
        {
            drawerLayout.openDrawer(drawerView);
        }
        else
        {
            filterView.closeFilter();
        }
    }

    public boolean isDrawerOpen()
    {
        return drawerLayout.isDrawerOpen(drawerView);
    }

    public void closeDrawer()
    {
        if (drawerView == null)
        {
            return;
        }
        drawerLayout.closeDrawer(drawerView);
    }

    public void restoreFilters(Bundle savedInstanceState)
    {
        if (savedInstanceState == null)
        {
            return;
        }
        setDrawerLockMode(filterView.isFilterOpen());
    }


    public void onStart()
    {
    }

    public void onStop()
    {
    }

    public void refreshData()
    {
        // Without a bound filter drawer view, no refresh is requested from the presenter.
        if (drawerView == null)
        {
            return;
        }
        presenter.refreshData();
    }

    public void reloadStores()
    {
        presenter.reloadStores();
    }

    /**
     * Removes the drawer listener and clears the insets listener set in setupWindowInsets, so the
     * drawer layout stops calling back into this object.
     */
    public void release()
    {
        if (drawerListener != null)
        {
            drawerLayout.removeDrawerListener(drawerListener);
        }
        ViewCompat.setOnApplyWindowInsetsListener(drawerLayout, (androidx.core.view.OnApplyWindowInsetsListener) null);
    }

    @Override
    public void updateFilters(List<FilterState> filterStates)
    {
        sortFilters(filterStates);
        // An empty container means no rows exist yet, so they are built from scratch. Otherwise
        // the existing rows are patched in place, and states for items that have no row are
        // ignored on that path.
        if (containerFilterIcons.getChildCount() == 0)
        {
            populateFilters(filterStates);
        }
        else
        {
            updateFilterViews(filterStates);
        }
    }

    public void setDrawerLockMode(boolean isPortrait)
    {
        // true maps to DrawerLayout.LOCK_MODE_LOCKED_CLOSED (1) and false to LOCK_MODE_UNLOCKED
        // (0), applied to the filter drawer only.
        drawerLayout.setDrawerLockMode(!isPortrait ? 0 : 1, drawerView);
    }

    /************************************************************************************
     * PRIVATE METHODS
     ************************************************************************************/

    private View createFilterView(LayoutInflater inflater, FilterItem filterItem)
    {
        // Inflated with the container as parent for its layout params but not attached;
        // populateFilters adds it.
        View view = inflater.inflate(R.layout.store_filter_item, containerFilterIcons, false);
        // Later loops use this tag to tell filter rows from other children and to find each row's
        // switch.
        view.setTag(filterItem);
        TextView textView = (TextView) view.findViewById(R.id.filter_text);
        textView.setText(filterItem.getTitle());
        ImageView imageView = (ImageView) view.findViewById(R.id.filter_icon);
        imageView.setImageResource(filterItem.getIconResId());
        View filterSwitch = view.findViewById(R.id.filter_switch);
        // Giving the switch the item's switch id lets findViewById(item.getSwitchId()) find it
        // from the row view; lookups stay within one row, so rows don't clash.
        filterSwitch.setId(filterItem.getSwitchId());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        // Anchors the title to the left of the renamed switch, so the rule must use the id set
        // just above.
        layoutParams.addRule(RelativeLayout.LEFT_OF, filterItem.getSwitchId());

        return view;
    }

    private FilterState findFilterState(List<FilterState> filterStates, FilterItem filterItem)
    {
        // Returns null for a null list or item, or when no state's item equals this one; if
        // several match, the first one wins.
        if (filterStates == null || filterItem == null)
        {
            return null;
        }
        for (FilterState filterState : filterStates)
        {
            if (filterItem.equals(filterState.getFilterItem()))
            {
                return filterState;
            }
        }
        return null;
    }

    private void bindSwitch(View view, SwitchCompat filterSwitch, boolean checked)
    {
        // The listener is removed before setChecked so that a change made in code doesn't fire
        // onSwitchChanged, which would track an event and push a state list to the presenter.
        filterSwitch.setOnCheckedChangeListener(null);
        filterSwitch.setChecked(checked);
        filterSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            onSwitchChanged(view, isChecked);
        });
    }

    private void setSwitchState(View view, boolean checked)
    {
        // Relies on the FilterItem tag set in createFilterView.
        FilterItem item = (FilterItem) view.getTag();
        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(item.getSwitchId());
        bindSwitch(view, switchCompat, checked);
    }

    private void onSwitchChanged(View view, boolean isChecked)
    {
        // The presenter receives the state of every row as it is now shown, not only the switch
        // that changed.
        trackSwitchChange(view, isChecked);
        presenter.onFiltersChanged(collectFilterStates());
    }

    private void setItemVisible(View view, boolean visible)
    {
        // GONE rather than INVISIBLE, so hidden rows take no space; collectFilterStates reads only
        // VISIBLE back as visible.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void populateFilters(List<FilterState> filterStates)
    {
        // Clearing first also drops the trailing Space left by an earlier call.
        containerFilterIcons.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(filterView.getContext());
        for (FilterState filterState : filterStates)
        {
            View view = createFilterView(layoutInflater, filterState.getFilterItem());
            containerFilterIcons.addView(view);
            setSwitchState(view, filterState.isChecked());
            setItemVisible(view, filterState.isVisible());
        }
        // No spacer is added when there are no filters.
        if (containerFilterIcons.getChildCount() == 0)
        {
            return;
        }
        // A nonzero height adds a Space as the last child to leave room at the bottom; it has no
        // tag, so the update and collect loops skip it.
        int tabCenterHeight = ViewUtils.getTabCenterHeight(context, dimensions);
        if (tabCenterHeight != 0)
        {
            Space space = new Space(context);
            space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabCenterHeight));
            containerFilterIcons.addView(space);
        }
    }

    private void onFilterEnabledChanged(boolean enabled)
    {
        presenter.loadFilters(enabled);
    }

    private void trackSwitchChange(View view, boolean enabled)
    {
        Context c = view.getContext();
        FilterItem filterItem = (FilterItem) view.getTag();
        // Rows without a tag or with a tracking name id of 0 send no event.
        if (filterItem == null || filterItem.getTrackingNameResId() == 0)
        {
            return;
        }
        String name = c.getString(filterItem.getTrackingNameResId());
        String action = enabled ?
                c.getString(R.string.tracking_action_enabled) : c.getString(R.string.tracking_action_disabled);
        // For example, switching a filter on sends the store-locator category, that filter's
        // tracking name and the enabled action string.
        tracker.trackEvent(c.getString(R.string.tracking_category_storelocator), name, action);
    }

    private void sortFilters(List<FilterState> filterStates)
    {
        // The item comparator is built from the host's context.
        Collections.sort(filterStates, new FilterComparator(
                new FilterItemComparator(filterView.getContext())
        ));
    }

    private void updateFilterViews(List<FilterState> filterStates)
    {
        for (int i = 0; i < containerFilterIcons.getChildCount(); i++)
        {
            View view = containerFilterIcons.getChildAt(i);
            // Skips children without a FilterItem tag, such as the trailing Space.
            if (view.getTag() == null || !(view.getTag() instanceof FilterItem))
            {
                continue;
            }
            FilterItem item = (FilterItem) view.getTag();
            SwitchCompat switchCompat = (SwitchCompat) view.findViewById(item.getSwitchId());
            if (switchCompat == null)
            {
                continue;
            }
            FilterState filterState = findFilterState(filterStates, item);
            if (filterState == null)
            {
                continue;
            }
            int currentVisibility = view.getVisibility();
            // Visibility changes only when the screen and the new state disagree. For example, a
            // VISIBLE row whose state has isVisible false becomes GONE, and an INVISIBLE row
            // counts as not visible.
            if ((currentVisibility == View.VISIBLE && !filterState.isVisible()) || (currentVisibility != View.VISIBLE && filterState.isVisible()))
            {
                setItemVisible(view, filterState.isVisible());
            }
            // The same mismatch test applies to the switch: shown checked but false in the state
            // rebinds it unchecked. Matching states leave the switch and its listener alone, and
            // rebinding never fires onSwitchChanged.
            if (switchCompat.isChecked() && !filterState.isChecked() || !switchCompat.isChecked() && filterState.isChecked())
            {
                bindSwitch(view, switchCompat, filterState.isChecked());
            }
        }
    }

    private List<FilterState> collectFilterStates()
    {
        // The list is rebuilt from the views on each call, so it reflects what the user sees,
        // including a switch just toggled.
        List<FilterState> filterStates = new ArrayList<>();
        for (int i = 0; i < containerFilterIcons.getChildCount(); i++)
        {
            View view = containerFilterIcons.getChildAt(i);
            if (view.getTag() == null || !(view.getTag() instanceof FilterItem))
            {
                continue;
            }
            FilterItem item = (FilterItem) view.getTag();
            SwitchCompat switchCompat = (SwitchCompat) view.findViewById(item.getSwitchId());
            if (switchCompat == null)
            {
                continue;
            }
            // A row is reported visible only when it is VISIBLE.
            filterStates.add(new FilterState(item, switchCompat.isChecked(), view.getVisibility() == View.VISIBLE));
        }
        return filterStates;
    }

    private void registerDrawerListener()
    {
        // drawerListener is set by a field initializer, which runs before the constructor body, so
        // it is not null here.
        drawerLayout.addDrawerListener(drawerListener);
    }

    // Passes the drawer layout's insets on to the layout itself and to both navigation views.
    private void setupWindowInsets()
    {
        ViewCompat.setOnApplyWindowInsetsListener(drawerLayout, (v, insets) ->
        {
            ViewCompat.onApplyWindowInsets(drawerLayout, new WindowInsetsCompat(insets));
            ViewCompat.dispatchApplyWindowInsets(navigationView, new WindowInsetsCompat(insets));
            ViewCompat.dispatchApplyWindowInsets(drawerView, new WindowInsetsCompat(insets));
            // The insets are returned as received rather than consumed.
            return insets;
        });
    }

    /**
     * Reacts only to the filter drawer and ignores events for the navigation drawer: the host's
     * filters are enabled while that drawer is open and disabled once it closes.
     */
    private final DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener()
    {
        @Override
        public void onDrawerSlide(View drawerView, float progress)
        {
        }

        @Override
        public void onDrawerClosed(View drawerView)
        {
            if (drawerView.getId() != R.id.drawer_store_filter_view)
            {
                return;
            }
            filterView.setFiltersEnabled(false);
        }

        @Override
        public void onDrawerOpened(View drawerView)
        {
            if (drawerView.getId() != R.id.drawer_store_filter_view)
            {
                return;
            }
            filterView.setFiltersEnabled(true);
        }

        @Override
        public void onDrawerStateChanged(int newState)
        {
        }
    };

    /**
     * Holds one row per filter, plus an optional trailing Space.
     */
    @BindView(R.id.container_filter_views)
    ViewGroup containerFilterIcons;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @BindView(R.id.drawer_store_filter_view)
    NavigationView drawerView;

    /**
     * Injected context used for the spacer and the tab-centre height; inflation and sorting use
     * the host's context instead.
     */
    @Inject

    Context context;

    @Inject

    StoreFilterPresenter presenter;

    @Inject

    ScreenMetrics dimensions;

    @Inject

    Tracker tracker;

    /**
     * The hosting activity, set once in the constructor and used by the drawer listener and the
     * close calls.
     */
    private StoreFilterView filterView;
}
