/*
 * Builds a GenericMobileTileModel from a generic mobile item. The item's fields list of
 * single-entry maps is merged into one map, and the linkToScreen, hybrisId and title values are
 * looked up in it. The description and trackingID come from the entity itself, and any missing
 * value becomes "".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.recipe.GenericMobileItemEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.aem.tiles.GenericMobileTileModel
import javax.inject.Inject

class RecipeTileMapper @Inject constructor() :
    AbstractMapper<GenericMobileItemEntity, GenericMobileTileModel>() {

    override fun map(genericMobileItemEntity: GenericMobileItemEntity): GenericMobileTileModel {
        val fields = genericMobileItemEntity.fields
        if (fields != null) {
            val fieldsMap = Stream.of(fields)
                .collect(Collectors.toMap(MapFirstKeyFunction, MapFirstValueFunction))!!
            return GenericMobileTileModel(
                genericMobileItemEntity.description ?: "",
                fieldsMap[LINK_TO_SCREEN] ?: "",
                fieldsMap[HYBRIS_ID] ?: "",
                fieldsMap[TITLE] ?: "",
                genericMobileItemEntity.trackingID ?: ""
            )
        }
        // With no fields, every value except the description is empty, trackingID included.
        return GenericMobileTileModel(genericMobileItemEntity.description ?: "", "", "", "", "")
    }

    private object MapFirstKeyFunction : (Map<String, String>) -> String {
        override fun invoke(map: Map<String, String>): String {
            return map.keys.iterator().next()
        }
    }

    private object MapFirstValueFunction : (Map<String, String>) -> String? {
        override fun invoke(map: Map<String, String>): String? {
            return map[map.keys.iterator().next()]
        }
    }

    companion object {
        private const val LINK_TO_SCREEN = "linkToScreen"
        private const val HYBRIS_ID = "hybrisId"
        private const val TITLE = "title"
    }
}
