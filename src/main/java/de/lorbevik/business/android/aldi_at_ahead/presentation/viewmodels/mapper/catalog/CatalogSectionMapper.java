/*
 * Builds price badges from price details. map formats one detail into a text badge flagged false.
 * mapList groups the details by description in first-seen order. For each group it adds a header
 * badge flagged true that carries the description, followed by the formatted badges of that group.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.PriceDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductBadge;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class CatalogSectionMapper extends BaseMapper<PriceDetail, ProductBadge> {
    @Inject
    public CatalogSectionMapper() {
    }

    @NonNull
    @Override
    public ProductBadge map(@NonNull PriceDetail priceDetail) {
        String priceString;
        // A zero price with an empty label shows no amount. It shows the unit and the currency
        // when a unit is present, e.g. unit "kg" and currency "EUR" give "kg EUR", and otherwise
        // only the currency.
        if (priceDetail.getPrice() == 0 && priceDetail.getLabel().length() <= 0) {
            priceString = !TextFormatUtils.isNullOrEmpty(priceDetail.getUnit())
                    ? String.format(Locale.getDefault(), "%s %s", priceDetail.getUnit(), priceDetail.getCurrency())
                    : priceDetail.getCurrency();
        }else {
            // A label that is not blank after trimming replaces the numeric price; e.g. label
            // "from", unit "kg" and currency "EUR" give "from kg EUR".
            Object price = priceDetail.getLabel() != null && priceDetail.getLabel()!= "" && priceDetail.getLabel().trim().length() > 0
                    ? priceDetail.getLabel()
                    : priceDetail.getPrice();
            priceString = String.format(Locale.getDefault(), "%s %s %s", price, priceDetail.getUnit(), priceDetail.getCurrency());
        }
        return new ProductBadge(false, priceString);
    }

    @NonNull
    @Override
    public List<ProductBadge> mapList(@Nullable List<PriceDetail> list) {
        final List<ProductBadge> result = new ArrayList<>();
        Stream.<String, List<PriceDetail>>of(Stream.of(list).collect(Collectors.groupingBy(PriceDetail::getDescription, LinkedHashMap::new, Collectors.toList())))
                .forEach(productDetailListEntry -> addSection(result, productDetailListEntry));
        return result;
    }

    private void addSection(List<ProductBadge> result, Map.Entry<String, List<PriceDetail>> priceDetailsHashMap) {
        // An empty description produces no header badge, so its prices appear without a section
        // title.
        if (!priceDetailsHashMap.getKey().equals("")) {
            result.add(new ProductBadge(true, priceDetailsHashMap.getKey()));
        }
        priceDetailsHashMap.getValue().forEach(productDetail -> addItem(result, productDetail));
    }

    private void addItem(List<ProductBadge> result, PriceDetail productDetail) {
        // Delegates to map, so badges built by mapList are formatted exactly like single ones.
        result.add(map(productDetail));
    }
}
