/*
 * Turns catalog options into rows of indexed items for display. map converts a single option and
 * keeps its own sort order as the index. mapList groups the options by description and keeps the
 * order in which each description first appears. For each group it emits a header row and then one
 * row per option in that group.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogIndexedItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class CatalogCategoryMapper extends BaseMapper<CatalogOption, CatalogIndexedItem> {


    @Inject
    public CatalogCategoryMapper() {
    }

    @NonNull
    @Override
    public CatalogIndexedItem map(@NonNull CatalogOption item) {
        return new CatalogIndexedItem(item.getSortOrder(), item.getName(), false);
    }

    @NonNull
    @Override
    public List<CatalogIndexedItem> mapList(@Nullable List<CatalogOption> list) {
        final List<CatalogIndexedItem> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        // One counter is shared by every group, so the numbering runs on across sections and
        // header rows never use it; e.g. group A with two options and group B with one give A
        // header 0, rows 1 and 2, then B header 0, row 3.
        final AtomicInteger index = new AtomicInteger(1);
        // Grouping into a LinkedHashMap keeps the descriptions in first-seen input order, so the
        // sections follow the order of the incoming list.
        Stream.<String, List<CatalogOption>>of(Stream.of(list).collect(Collectors.groupingBy(CatalogOption::getDescription, LinkedHashMap::new, Collectors.toList())))
                .forEach(catalogOptionEntry -> addSection(result, index, catalogOptionEntry));
        return result;
    }

    private static void addSection(List<CatalogIndexedItem> result, AtomicInteger index, Map.Entry<String, List<CatalogOption>> catalogOptionsHashMap) {
        // An empty description adds no header, and its options are listed directly with numbering
        // unaffected.
        if (!catalogOptionsHashMap.getKey().equals("")) {
            result.add(new CatalogIndexedItem(0, catalogOptionsHashMap.getKey(), true));
        }
        catalogOptionsHashMap.getValue().forEach(catalogOption -> addItem(result, index, catalogOption));
    }

    private static void addItem(List<CatalogIndexedItem> result, AtomicInteger index, CatalogOption productDetail) {
        result.add(new CatalogIndexedItem(index.getAndIncrement(), productDetail.getName(), false));
    }

}
