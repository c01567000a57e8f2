/*
 * A bottom bar that inflates five tab views and keeps them in a fixed order. It reports each tab
 * click to one listener as the tab's index. The constructor fills the tab list in initViews and
 * only then attaches click handlers, so every tab gets one. Counters and view models are pushed
 * into the tabs by the same index. The binding fields searchTab, cartTab, menuTab, profileTab and
 * homeTab are positions 0 to 4.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.databinding.NavigationBarBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.navigation.ObservableToggleItem;
import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationBar extends ConstraintLayout {

    /**
     * List order is the index contract shared by click reports, setTabCounter and bindModels.
     */
    private final List<NavigationBarTab> tabs = new ArrayList<>();
    /**
     * Null until setListener runs; clicks before that are dropped.
     */
    private OnTabClickListener listener;

    /**
     * Used when the view is inflated from XML; it delegates with defStyleAttr 0.
     */
    public NavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: if setupTabClicks ran first, the list would be empty and no tab would get
        // a click handler.
        initViews();
        setupTabClicks();
    }

    private void setupTabClicks() {
        Stream.of(tabs)
                .forEachIndexed((i, navigationBarTab) -> attachClickListener(i, navigationBarTab));
    }

    private void attachClickListener(int index, NavigationBarTab navigationBarTab) {
        // The index is captured once per tab, so cartTab always reports 1, whatever the current
        // layout.
        navigationBarTab.setOnClickListener(v -> onTabViewClicked(this, index, v));
    }

    // Reports the click to the Dynatrace callback before and after dispatching it.
    private static void onTabViewClicked(NavigationBar bar, int position, View v) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(v);
        // The finally block makes sure the exit callback still runs if the listener throws.
        try {
            bar.dispatchTabClick(position, v);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private void dispatchTabClick(int position, View v) {
        // Without a listener the click is still reported to the callback, but nothing else
        // happens.
        if (listener != null) {
            listener.onTabClick(position);
        }
    }

    private void initViews() {
        // The inflater is cloned with the app theme, so the layout resolves that theme's
        // attributes even when the host context uses another theme.
        final Context wrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        final LayoutInflater localInflater = LayoutInflater.from(getContext()).cloneInContext(wrapper);
        // Passing attachToRoot true adds the inflated views as children of this bar.
        final NavigationBarBinding binding = DataBindingUtil.inflate(localInflater, R.layout.view_navigation_bar, this, true);
        tabs.add(binding.searchTab);
        tabs.add(binding.cartTab);
        tabs.add(binding.menuTab);
        tabs.add(binding.profileTab);
        tabs.add(binding.homeTab);
    }

    /**
     * Position must be 0 to 4, or get throws IndexOutOfBoundsException.
     */
    public void setTabCounter(int position, int counter) {
        tabs.get(position).setCounter(counter);
    }

    public void bindModels(List<ObservableToggleItem> models) {
        // More than five models throws IndexOutOfBoundsException. With fewer, the remaining tabs
        // keep their old models.
        for (int i = 0; i < models.size(); i++) {
            tabs.get(i).setModel(models.get(i));
        }
    }

    /**
     * Replaces any earlier listener, so only one receives clicks.
     */
    public void setListener(@NonNull OnTabClickListener listener) {
        this.listener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
