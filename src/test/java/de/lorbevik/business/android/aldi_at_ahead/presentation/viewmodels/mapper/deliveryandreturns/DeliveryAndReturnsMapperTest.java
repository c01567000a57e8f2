/*
 * Checks how DeliveryAndReturnsMapper fills the placeholders of the delivery texts from the sale
 * dates and delivery period set on its fields. With both dates it uses the from-to note, with only
 * the start date the "Ab" note, and with only the end date an empty text. The footnote is filled
 * from the period, and the return text passes through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.deliveryandreturns;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryAndReturnsInfo;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.deliveryandreturns.DeliveryOptionTexts;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.deliveryandreturns.DeliveryAndReturns;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The delivery text of the product's delivery and returns page: which note is used for which sale dates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeliveryAndReturnsMapperTest {

    /**
     * The texts hold the placeholders [On-Sale-Date-From], [On-Sale-Date-To] and
     * [Delivery-Time-Period] that the mapper replaces.
     */
    private final DeliveryAndReturnsInfo info = new DeliveryAndReturnsInfo(new DeliveryOptionTexts("Lieferung",
            "Im Verkauf vom [On-Sale-Date-From] bis [On-Sale-Date-To]", "Ab [On-Sale-Date-From] erhältlich",
            "30 Tage Rückgabe", "Lieferzeit [Delivery-Time-Period]"), Collections.emptyList(), null);

    /**
     * The dates and the period are public fields set before map() is called. A new mapper per call
     * keeps one case's values out of the next.
     */
    private DeliveryAndReturns map(String from, String to, String period) {
        DeliveryAndReturnsMapper mapper = new DeliveryAndReturnsMapper();
        mapper.onSaleDateFrom = from;
        mapper.onSaleDateTo = to;
        mapper.deliveryTimePeriod = period;
        return mapper.map(info);
    }

    @Test
    public void saleDatesPickTheDeliveryNoteAndThePeriodFillsTheFootnote() {
        // Both dates pick the from-to note ("01.03." and "08.03." filled in), and the period fills
        // "Lieferzeit [Delivery-Time-Period]".
        DeliveryAndReturns both = map("01.03.", "08.03.", "3-5 Werktage");
        assertEquals("Im Verkauf vom 01.03. bis 08.03.", both.getDeliveryText());
        assertEquals("Lieferzeit 3-5 Werktage", both.getFootnote());
        assertEquals("30 Tage Rückgabe", both.getReturnText());

        // Only a start date picks the "Ab ... erhältlich" note.
        assertEquals("Ab 01.03. erhältlich", map("01.03.", null, null).getDeliveryText());
        // Without a period the footnote is empty rather than left with its placeholder.
        assertEquals("", map("01.03.", null, null).getFootnote());
        // An end date without a start date gives no delivery text, even with a period set.
        assertEquals("", map(null, "08.03.", "3-5 Werktage").getDeliveryText());
    }
}
