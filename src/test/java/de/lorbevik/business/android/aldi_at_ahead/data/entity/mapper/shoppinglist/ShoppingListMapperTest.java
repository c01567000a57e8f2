/*
 * Parses a JSON array of selectable items with plain Gson and maps it through
 * ShoppingListEntityToDomainMapper, checking that order, names and selection carry over.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.SelectableItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.shoppinglist.ShoppingListItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stored shopping list (JSON of selectable items) read back into the list the screens show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShoppingListMapperTest {

    @Test
    public void storedItemsReadBackInOrderWithTheirSelection() {
        // The item field becomes the name and selected becomes the checked state, so Milch comes
        // out checked and Brot unchecked.
        SelectableItem[] stored = new Gson().fromJson(
                "[{\"item\":\"Milch\",\"selected\":true},{\"item\":\"Brot\",\"selected\":false}]", SelectableItem[].class);

        List<ShoppingListItem> items = new ShoppingListEntityToDomainMapper().mapAll(Arrays.asList(stored));

        assertEquals(2, items.size());
        assertEquals("Milch", items.get(0).getName());
        assertTrue(items.get(0).isChecked());
        assertFalse(items.get(1).isChecked());
        // A null list maps to an empty list, not to null.
        assertTrue(new ShoppingListEntityToDomainMapper().mapAll(null).isEmpty());
    }
}
