/*
 * Abstract binding for a navigation bar layout that holds five NavigationBarTab views (home,
 * search, profile, cart, menu) and a ConstraintLayout named tabBar, with no bindable variables.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;

public abstract class NavigationBarBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final NavigationBarTab homeTab;

    @NonNull
    public final NavigationBarTab searchTab;

    @NonNull
    public final NavigationBarTab profileTab;

    @NonNull
    public final ConstraintLayout tabBar;

    @NonNull
    public final NavigationBarTab cartTab;

    @NonNull
    public final NavigationBarTab menuTab;
    // endregion

    // region constructor
    protected NavigationBarBinding(Object bindingComponent, View root, int localFieldCount,
                                   NavigationBarTab homeTab, NavigationBarTab searchTab,
                                   NavigationBarTab profileTab, ConstraintLayout tabBar,
                                   NavigationBarTab cartTab, NavigationBarTab menuTab) {
        // Five arguments share the NavigationBarTab type and are positional, so a swapped pair
        // still compiles but wires the wrong tab; tabBar sits between profileTab and cartTab in
        // the parameter list.
        super(bindingComponent, root, localFieldCount);
        this.homeTab = homeTab;
        this.searchTab = searchTab;
        this.profileTab = profileTab;
        this.tabBar = tabBar;
        this.cartTab = cartTab;
        this.menuTab = menuTab;
    }
    // endregion
}
