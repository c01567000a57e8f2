/*
 * Picks one component from an AEM page's content and flattens its fields into a string map.
 * Components described as "IOS" are removed first. Among the rest, the first one described as
 * "ANDROID" wins; failing that, the first one with a non-null fields list is used; with neither,
 * an empty HashMap is returned.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.AemComponent;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.aem.AemPageResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AbstractMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DescriptionMapper extends AbstractMapper<AemPageResponse, Map<String, String>> {

  private static final String IGNORE_DESCRIPTION = "IOS";
  private static final String ACCEPTED_DESCRIPTION = "ANDROID";

  @Inject
  public DescriptionMapper() {
  }

  @NonNull
  @Override
  public Map<String, String> map(@NonNull AemPageResponse aemEntity) {
    // iOS entries are filtered out up front, so the fallback search below can never pick them,
    // even when they carry fields.
    List<AemComponent> descriptionComponents = Stream.of(aemEntity.getPage().getContent())
        .filterNot(DescriptionMapper::isIosEntry)
        .toList();

    AemComponent aemComponent = Stream.of(descriptionComponents)
        .filter(DescriptionMapper::isAndroidEntry)     //search for android description
        .findFirst()
        .orElse(null);
    if (aemComponent == null) {
      //if not found search for descriptions with map
      aemComponent = Stream.of(descriptionComponents)
          .filter(DescriptionMapper::hasDescriptionMap)
          .findFirst()
          .orElse(null);
    }

    // Each field map is reduced to the key its iterator yields first and that key's value. For
    // fields [{"title": "Hi"}, {"body": "Text"}], the result is {"title": "Hi", "body": "Text"}.
    // Any further entries in a field map are ignored.
    return aemComponent == null ? new HashMap<>()
        : Stream.of(aemComponent.getFields())
            .collect(Collectors.toMap(DescriptionMapper::firstKey, DescriptionMapper::firstValue));
  }

  private static boolean isIosEntry(AemComponent aemComponent) {
    return IGNORE_DESCRIPTION.equals(aemComponent.getDescription());
  }

  private static boolean isAndroidEntry(AemComponent aemComponent) {
    return ACCEPTED_DESCRIPTION.equals(aemComponent.getDescription());
  }

  private static boolean hasDescriptionMap(AemComponent aemComponent) {
    return aemComponent.getFields() != null;
  }

  private static String firstKey(Map<String, String> map) {
    // An empty field map has no first key, so iterator().next() throws NoSuchElementException
    // here.
    return map.keySet().iterator().next();
  }

  private static String firstValue(Map<String, String> map) {
    return map.get(firstKey(map));
  }
}
