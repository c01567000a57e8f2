/*
 * Binds StoreDetailsViewManager's seven view fields by looking up their ids in a source view, and
 * clears them again. The constructor fills each field through Utils.findRequiredView or
 * findRequiredViewAsType, which require the id to be present and, for the typed calls, of the
 * given class. unbind nulls every field and may run only once per binding.
 */
package com.melretro.app.storefinder.clean.presentation.details;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_de.R;

public class StoreDetailsViewManager_ViewBinding implements Unbinder{

    /**
     * Held until unbind; null marks that the bindings have already been cleared.
     */
    private StoreDetailsViewManager target;

    @UiThread
    public StoreDetailsViewManager_ViewBinding(StoreDetailsViewManager target, View source) {
        this.target = target;

        // Each lookup passes a field description that is used to name the field when the required
        // view is absent or of the wrong type.
        target.addToAddressBook = Utils.findRequiredViewAsType(source, R.id.add_to_addressbook,
                "field 'addToAddressBook'", Button.class);
        target.bottomSheetDetails = Utils.findRequiredView(source, R.id.bottom_sheet_details,
                "field 'bottomSheetDetails'");
        target.companyHeader = Utils.findRequiredView(source, R.id.company_header,
                "field 'companyHeader'");
        target.creditCardContainer = Utils.findRequiredViewAsType(source,
                R.id.credit_card_container, "field 'creditCardContainer'", ViewGroup.class);
        target.routingFab = Utils.findRequiredViewAsType(source, R.id.routing, "field 'routingFab'",
                FloatingActionButton.class);
        target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name,
                "field 'txtCompanyName'", TextView.class);
        target.txtCompanyStreet = Utils.findRequiredViewAsType(source, R.id.company_address,
                "field 'txtCompanyStreet'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StoreDetailsViewManager target = this.target;
        // A second unbind throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind hits the
        // check above.
        this.target = null;

        target.addToAddressBook = null;
        target.bottomSheetDetails = null;
        target.companyHeader = null;
        target.creditCardContainer = null;
        target.routingFab = null;
        target.txtCompanyName = null;
        target.txtCompanyStreet = null;
    }
}
