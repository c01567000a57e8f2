/*
 * Reduces a page response to one flat string map. Components whose description is "IOS" are
 * dropped, the first remaining "ANDROID" component is preferred, and otherwise the first remaining
 * component of any kind is used. The chosen component's list of single-entry maps is then merged
 * into one map. The mapper holds no state between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.AemComponent
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.AemPageResponse
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import java.util.HashMap
import javax.inject.Inject

class AemScreenMapper @Inject constructor(): AbstractMapper<AemPageResponse, Map<String?, String?>?>() {

    override fun map(aemScreenResponseEntity: AemPageResponse): Map<String?, String?> {

        val filteredComponents = Stream.of(aemScreenResponseEntity.page.content)
                .filterNot(IosDescriptionPredicate).toList()

        // Example: descriptions [IOS, WEB, ANDROID] pick ANDROID, [IOS, WEB] pick WEB, and [IOS]
        // leaves nothing, so null is chosen. The fallback argument is computed even when an
        // ANDROID match exists.
        val singleScreenAemComponent = Stream.of(filteredComponents)
                .filter(AndroidDescriptionPredicate)
                .findFirst()
                .orElse(Stream.of(filteredComponents).findFirst().orElse(null))

        // Each map in fields adds only the key its iterator yields first, with that key's value,
        // and ignores its other entries. An empty map makes next() throw NoSuchElementException.
        // When no component was chosen, the result is an empty HashMap.
        return if (singleScreenAemComponent != null) Stream.of(singleScreenAemComponent.fields).collect(Collectors.toMap<Map<String, String>, String?, String?>(FirstKeyFunction,
                FirstValueFunction))!! else HashMap<String?, String?>()
    }

    companion object {

        private val ACCEPTED_DESCRIPTION = "ANDROID"
        private val IGNORE_DESCRIPTION = "IOS"
    }

    private object AndroidDescriptionPredicate : Predicate<AemComponent> {
        override fun test(aemComponent: AemComponent): Boolean {
            // Matching is exact and case-sensitive, so "android" or a null description does not
            // pass.
            return ACCEPTED_DESCRIPTION.equals(aemComponent.description)
        }
    }

    private object IosDescriptionPredicate : Predicate<AemComponent> {
        override fun test(aemComponent: AemComponent): Boolean {
            return IGNORE_DESCRIPTION.equals(aemComponent.description)
        }
    }

    private object FirstKeyFunction : Function<Map<String, String>, String> {
        override fun apply(map: Map<String, String>): String {
            return map.keys.iterator().next()
        }
    }

    private object FirstValueFunction : Function<Map<String, String>, String?> {
        override fun apply(map: Map<String, String>): String? {
            return map[map.keys.iterator().next()]
        }
    }
}
