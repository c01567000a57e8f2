package com.melretro.app.shoppinglist;

import android.content.Context;
import android.text.TextUtils;

import com.melretro.app.product.model.Product;
import com.melretro.app.product.model.ProductInfo;
import com.melretro.app.shoppinglist.model.SectionModel;
import com.melretro.app.shoppinglist.model.ShoppingListItem;

import de.lorbevik.business.android.aldi_de.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Groups the shopping list into sections and keeps their order: offer sections by offer date, then
 * the typed-in items, the done items last. Items keep their sort order within a section.
 */
public class ShoppingListMapper {

    private final Context context;
    private final ShoppingListRepository repository;

    @Inject
    public ShoppingListMapper(Context context, ShoppingListRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    private String doneTitle() {
        return context.getString(R.string.SHOPPINGLIST_SECTION_DONE_TITLE);
    }

    private String customTitle() {
        return context.getString(R.string.SHOPPINGLIST_SECTION_CUSTOM_TITLE);
    }

    /** The section an item belongs to while it is open: its product's section, or the custom one. */
    String sectionTitleOf(ShoppingListItem item) {
        Product product = item.getProduct();
        if (product == null) {
            return customTitle();
        }
        return TextUtils.isEmpty(product.getSectionTitle()) ? product.getName() : product.getSectionTitle();
    }

    private static long dateOf(ShoppingListItem item) {
        Product product = item.getProduct();
        return product == null || product.getDate() == null ? 0 : product.getDate().getTime();
    }

    public List<ShoppingListSection> map(List<ShoppingListItem> items) {
        Map<String, List<ShoppingListItem>> grouped = new LinkedHashMap<>();
        Map<String, Long> dates = new LinkedHashMap<>();
        List<ShoppingListItem> done = new ArrayList<>();
        for (ShoppingListItem item : items) {
            if (item.isDone()) {
                done.add(item);
                continue;
            }
            String title = sectionTitleOf(item);
            if (!grouped.containsKey(title)) {
                grouped.put(title, new ArrayList<>());
                dates.put(title, dateOf(item));
            }
            grouped.get(title).add(item);
        }
        List<ShoppingListSection> sections = new ArrayList<>();
        for (Map.Entry<String, List<ShoppingListItem>> entry : grouped.entrySet()) {
            sections.add(new ShoppingListSection(new SectionModel(entry.getKey(), dates.get(entry.getKey()), entry.getValue()), false));
        }
        if (!done.isEmpty()) {
            sections.add(new ShoppingListSection(new SectionModel(doneTitle(), 0, done), false));
        }
        return sections;
    }

    public List<ShoppingListSection> toSections(List<ShoppingListItem> items) {
        List<ShoppingListSection> sections = map(items);
        sortSections(sections);
        return sections;
    }

    public boolean hasKnownProducts(Map<String, ProductInfo> products) {
        return products != null && !products.isEmpty();
    }

    private int rank(ShoppingListSection section) {
        if (section.a().equals(doneTitle())) {
            return 2;
        }
        return section.a().equals(customTitle()) ? 1 : 0;
    }

    /** Offer sections by offer date, then the custom section, then done. */
    public void sortByKnownProducts(List<? extends com.f.a.b.a_2> sections) {
        Collections.sort(cast(sections), Comparator.comparingInt(this::rank)
                .thenComparingLong(ShoppingListSection::getDate));
    }

    /** Offer sections by title, then the custom section, then done. */
    public void sortByDefault(List<? extends com.f.a.b.a_2> sections) {
        Collections.sort(cast(sections), Comparator.comparingInt(this::rank)
                .thenComparing(section -> section.a()));
    }

    public void sortSections(List<? extends com.f.a.b.a_2> sections) {
        sortByDefault(sections);
    }

    /** Orders the items of every section by their sort order. */
    public void groupSections(List<? extends com.f.a.b.a_2> sections) {
        for (ShoppingListSection section : cast(sections)) {
            sortItems(section);
        }
    }

    public void sortItems(ShoppingListSection section) {
        Collections.sort(section.c(), Comparator.comparingInt(ShoppingListItem::getSortOrder));
    }

    @SuppressWarnings("unchecked")
    private static List<ShoppingListSection> cast(List<? extends com.f.a.b.a_2> sections) {
        return (List<ShoppingListSection>) sections;
    }

    public ShoppingListSection findCurrentSection(ShoppingListItem item, List<? extends com.f.a.b.a_2> sections) {
        for (ShoppingListSection section : cast(sections)) {
            if (section.c().contains(item)) {
                return section;
            }
        }
        return null;
    }

    /** The open section the item belongs to, or null when there is none yet. */
    public ShoppingListSection findMatchingSection(ShoppingListItem item, List<? extends com.f.a.b.a_2> sections) {
        String title = item.isDone() ? doneTitle() : sectionTitleOf(item);
        for (ShoppingListSection section : cast(sections)) {
            if (section.a().equals(title)) {
                return section;
            }
        }
        return null;
    }

    /** Puts a new item into its section, adding the section when needed. */
    public void attachProduct(List<? extends com.f.a.b.a_2> sections, ShoppingListItem item, Map<String, ProductInfo> products) {
        if (products != null && item.getProductCode() != null && products.containsKey(item.getProductCode())) {
            item.setProduct(products.get(item.getProductCode()).getProduct());
        }
        ShoppingListSection section = findMatchingSection(item, sections);
        if (section == null) {
            section = new ShoppingListSection(new SectionModel(item.isDone() ? doneTitle() : sectionTitleOf(item),
                    dateOf(item), new ArrayList<>()), false);
            cast(sections).add(section);
        }
        section.c().add(item);
        sortItems(section);
    }

    /** A new list with the section added (unless it is there already), in section order. */
    public List<ShoppingListSection> addSection(List<? extends com.f.a.b.a_2> sections, ShoppingListSection section,
                                                boolean hasKnownProducts) {
        List<ShoppingListSection> result = new ArrayList<>(cast(sections));
        if (!result.contains(section)) {
            result.add(section);
        }
        if (hasKnownProducts) {
            sortByKnownProducts(result);
        } else {
            sortByDefault(result);
        }
        return result;
    }

    /** Removes the item from its section, and the section once it is empty. */
    public void removeItem(List<? extends com.f.a.b.a_2> sections, ShoppingListItem item, Map<String, ProductInfo> products) {
        ShoppingListSection section = findCurrentSection(item, sections);
        if (section == null) {
            return;
        }
        section.c().remove(item);
        if (section.c().isEmpty()) {
            sections.remove(section);
        }
    }

    /** Moves an item within its section and stores the new order. */
    public void moveItem(ShoppingListSection section, int from, int to) {
        List<ShoppingListItem> items = section.c();
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return;
        }
        items.add(to, items.remove(from));
        repository.saveOrder(items);
    }

    /** The flat list position of a section (child -1) or of an item of it. */
    public int positionOf(com.f.a.b.b_2 list, int section, int child) {
        if (section < 0 || section >= list.a.size()) {
            return -1;
        }
        return list.a(com.f.a.b.c_2.obtain(child < 0 ? com.f.a.b.c_2.GROUP : com.f.a.b.c_2.CHILD, section, child, -1));
    }
}
