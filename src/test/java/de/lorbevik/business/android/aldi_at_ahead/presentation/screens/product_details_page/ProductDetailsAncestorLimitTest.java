/*
 * Opens product 6004, picks the size at picker position 3 and waits for its price. It then opens
 * the row list under separator_three and types 5 into the first row's quantity field. It reuses
 * chooseSize and textContaining from ProductDetailsPageTest and reads the cart through
 * ShopScreens.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreenTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.ShopScreens;
import de.lorbevik.business.android.aldi_de.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ancestor order limit: the sizes of a product share its own order limit, so a size's
 * row refuses a typed quantity beyond it with the warning under the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ProductDetailsAncestorLimitTest extends ShopScreenTest {

    @Test
    public void typedQuantityOfASizeBeyondItsBaseProductsLimitShowsTheWarningInItsRow() {
        ProductDetailsPageFragment page = ShopScreens.openProduct(ShopScreens.startMain(), "6004");
        // Position 3 is the size carted as 6004-XL, whose price 26,99 is awaited next.
        ProductDetailsPageTest.chooseSize(page, 3);
        ShopScreens.waitUntil("the size's price", () -> ProductDetailsPageTest.textContaining(page.requireView(), "26,99"));
        page.requireView().findViewById(R.id.separator_three).performClick();
        RecyclerView rows = page.requireView().findViewById(R.id.carousel_list);
        // The row is read only once the list shows and has bound its first position.
        ShopScreens.waitUntil("the size's row", () -> rows.isShown() && rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        EditText counter = row.findViewById(R.id.input);

        // The size itself allows 5, the jacket as a whole 3.
        counter.requestFocus();
        counter.setText("5");
        // The Done editor action commits the typed quantity, as a keyboard's Done key would.
        counter.onEditorAction(EditorInfo.IME_ACTION_DONE);

        String warning = page.getString(R.string.label_exceededstockederror_label);
        ShopScreens.waitUntil("the warning in the row", () -> ProductDetailsPageTest.textContaining(row, warning));
        // Typing 5 against the jacket's shared limit of 3 leaves 3 of the XL size in the cart.
        assertEquals(3, ShopScreens.quantityInCarts("6004-XL"));
    }
}
