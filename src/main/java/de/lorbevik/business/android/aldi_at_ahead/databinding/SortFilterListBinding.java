/*
 * Abstract binding for a screen that combines a sort and filter bar, an info message container, a
 * refresh button, an address text, header and bottom layouts and five nested bindings of included
 * layouts. It carries four bindable values: an AlertBanner view model, two strings and a Boolean
 * open flag, of which storeName, storeAddress and open have abstract setters for the concrete
 * subclass to implement.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.StoreRefreshButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.AlertBanner;

public abstract class SortFilterListBinding extends ViewDataBinding {

    // region data binding fields
    @NonNull
    public final ActionButtonBinding actionButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final SortFilterBar sortFilterBar;

    @NonNull
    public final InfoMessageContainer messageContainer;

    @NonNull
    public final OfflineStatusBinding statusView;

    @NonNull
    public final StoreRefreshButton refreshButton;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final StoreLayoutBinding headerView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Like actionButton, statusView, headerView and footerView, this is the binding of an included
     * layout, not a view; its views are reached through it, for example listSection.list for the
     * RecyclerView.
     */
    @NonNull
    public final ListContainerBinding listSection;

    @NonNull
    public final MapBinding footerView;
    // endregion

    // region main components
    @Bindable
    protected AlertBanner viewModel;

    @Bindable
    protected String storeName;

    @Bindable
    protected String storeAddress;

    /**
     * Boxed Boolean, so besides true and false it can be null, which it is until setOpen runs.
     */
    @Bindable
    protected Boolean open;
    // endregion

    // region constructor
    protected SortFilterListBinding(Object bindingComponent, View root, int localFieldCount,
                                    ActionButtonBinding actionButton, CoordinatorLayout coordinatorLayout,
                                    SortFilterBar sortFilterBar, InfoMessageContainer messageContainer,
                                    OfflineStatusBinding statusView, StoreRefreshButton refreshButton,
                                    AppCompatTextView addressText, ConstraintLayout headerLayout,
                                    StoreLayoutBinding headerView, ConstraintLayout bottomLayout,
                                    ListContainerBinding listSection, MapBinding footerView) {
        // The four bindable values are not constructor arguments and start as null; only the
        // twelve views and nested bindings are stored here.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.sortFilterBar = sortFilterBar;
        this.messageContainer = messageContainer;
        this.statusView = statusView;
        this.refreshButton = refreshButton;
        this.addressText = addressText;
        this.headerLayout = headerLayout;
        this.headerView = headerView;
        this.bottomLayout = bottomLayout;
        this.listSection = listSection;
        this.footerView = footerView;
    }
    // endregion

    public abstract void setStoreName(@Nullable String storeName);

    /**
     * Takes a nullable String; storeAddress and addressText are not linked in this class, so any
     * display of the address is up to the implementation.
     */
    public abstract void setStoreAddress(@Nullable String storeAddress);

    public abstract void setOpen(@Nullable Boolean open);
}
