/*
 * Finds ten views through mapBindings and exposes nine of them as public fields, keeping the
 * LinearLayout root private. It keeps no dirty state at all: hasPendingBindings always returns
 * false, invalidateAll only requests a rebind, and executeBindings sets nothing, so a rebind has
 * no visible effect.
 */
package de.lorbevik.business.android.aldi_at_ahead.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_de.R;

/**
 * Binding of fragment_basket, the basket tab: the messages above the list, the cart lines, the
 * empty text, the total and the checkout button. It binds no variables.
 */
public class FragmentBasketBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 9 in the order the constructor reads them back; slot 0 is reserved
        // for the root, which is why mapBindings is asked for ten slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stock_error_text, 1);
        sViewsWithIds.put(R.id.warning_text, 2);
        sViewsWithIds.put(R.id.wine_error_text, 3);
        sViewsWithIds.put(R.id.flowers_error_text, 4);
        sViewsWithIds.put(R.id.general_error_text, 5);
        sViewsWithIds.put(R.id.basket_list, 6);
        sViewsWithIds.put(R.id.empty_text, 7);
        sViewsWithIds.put(R.id.total_text, 8);
        sViewsWithIds.put(R.id.checkout_button, 9);
    }

    @NonNull
    public final TextView stockErrorText;
    @NonNull
    public final TextView warningText;
    @NonNull
    public final TextView wineErrorText;
    @NonNull
    public final TextView flowersErrorText;
    @NonNull
    public final TextView generalErrorText;
    @NonNull
    public final RecyclerView basketList;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final PrimaryButton checkoutButton;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentBasketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for the included layouts, since this binding declares none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentBasketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.stockErrorText = (TextView) bindings[1];
        this.warningText = (TextView) bindings[2];
        this.wineErrorText = (TextView) bindings[3];
        this.flowersErrorText = (TextView) bindings[4];
        this.generalErrorText = (TextView) bindings[5];
        this.basketList = (RecyclerView) bindings[6];
        this.emptyText = (TextView) bindings[7];
        this.totalText = (TextView) bindings[8];
        this.checkoutButton = (PrimaryButton) bindings[9];
        // The cast requires the layout's root to be a LinearLayout; any other root type fails here
        // with a ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no dirty flags to set, this is the only effect of invalidation, and the
        // constructor's call to it requests one empty rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
