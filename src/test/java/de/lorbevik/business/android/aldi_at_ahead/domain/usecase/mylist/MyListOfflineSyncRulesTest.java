package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.mylist.MyListFreeTextItemModel;

import org.junit.Test;

/** The flags that decide what an offline free-text entry sends when the my list syncs up. */
public class MyListOfflineSyncRulesTest {

    private static MyListFreeTextItemModel synced(String id) {
        return new MyListFreeTextItemModel("2024-01-01", "milk", 1, false, id, false, false, false, false);
    }

    @Test
    public void enteringTextOfflineMarksAnAddUntilTheServerGivesAnId() {
        MyListFreeTextItemModel item = synced(null);
        assertFalse(FreeTextItemActiveFilter.INSTANCE.invoke(item));

        new EntryKeyFlagUpdater("bread").invoke(item);
        assertEquals("bread", item.getFreeText());
        assertTrue(FreeTextItemActiveFilter.INSTANCE.invoke(item));
        assertTrue(FreeTextItemEmptyFilter.INSTANCE.invoke(item));

        item.setUniqueEntryId("e-1");
        assertFalse(FreeTextItemEmptyFilter.INSTANCE.invoke(item));
    }

    @Test
    public void editedTextIsAPendingValueUpdateButNotASelectionUpdate() {
        MyListFreeTextItemModel item = synced("e-2");
        new EntryKeyPendingUpdater("butter").invoke(item);

        assertTrue(item.isValueUpdated());
        assertTrue(EntryHasFlagOrPendingFilter.INSTANCE.invoke(item));
        assertFalse(EntryHasFlagFilter.INSTANCE.invoke(item));
        assertTrue(FreeTextItemActiveFilter.INSTANCE.invoke(item));
    }

    @Test
    public void crossingOutAloneIsNotAChangeToSync() {
        MyListFreeTextItemModel item = synced("e-3");
        item.setCrossedOut(true);
        assertFalse(FreeTextItemActiveFilter.INSTANCE.invoke(item));

        item.setUpdated(true);
        assertTrue(EntryHasFlagFilter.INSTANCE.invoke(item));
        assertTrue(EntryHasFlagOrPendingFilter.INSTANCE.invoke(item));
    }
}
