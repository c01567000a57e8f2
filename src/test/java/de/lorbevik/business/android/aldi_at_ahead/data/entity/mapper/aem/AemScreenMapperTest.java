/*
 * Builds page responses from chosen components and checks which component's fields AemScreenMapper
 * turns into the text map.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.AemPageResponse;

import java.util.Map;

import org.junit.Test;

/** A page-service text page: which component's fields become the screen's texts. */
public class AemScreenMapperTest {

    /**
     * Each component has a description and a list of single-entry field objects; the ANDROID one
     * has two, so its map gets both title and body.
     */
    private static final String IOS = "{\"description\":\"IOS\",\"fields\":[{\"title\":\"iOS\"}]}";
    private static final String ANDROID = "{\"description\":\"ANDROID\",\"fields\":[{\"title\":\"Android\"},{\"body\":\"Text\"}]}";
    private static final String OTHER = "{\"description\":\"web\",\"fields\":[{\"title\":\"Web\"}]}";

    @Test
    public void androidComponentWinsAndIosIsNeverUsed() {
        // The ANDROID component wins even though it is listed last; without it the web component
        // is used, and an IOS component alone yields an empty map.
        assertEquals("Android", map(IOS, OTHER, ANDROID).get("title"));
        assertEquals("Text", map(IOS, OTHER, ANDROID).get("body"));
        assertEquals("Web", map(IOS, OTHER).get("title"));
        assertTrue(map(IOS).isEmpty());
    }

    private static Map<String, String> map(String... components) {
        // Wraps the components in page.content, the shape AemPageResponse is parsed from.
        AemPageResponse page = new Gson().fromJson("{\"page\":{\"content\":[" + String.join(",", components) + "]}}", AemPageResponse.class);
        return new AemScreenMapper().map(page);
    }
}
