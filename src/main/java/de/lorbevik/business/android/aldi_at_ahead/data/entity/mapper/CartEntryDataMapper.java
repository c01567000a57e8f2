/*
 * Turns cart entries into CartLine objects, each holding a ProductDetails item built from the
 * entry and its product. Prices, stock and product pricing are delegated to the injected mappers,
 * and missing optional product fields are replaced with fallback values. mapAll is the list entry
 * point: it keeps only PRODUCT entries and, for each one, also sets a highlighted flag and
 * attaches related SERVICE entries as ProductSummary attributes, which map() on its own does not
 * do.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.cart.CartEntry;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.cart.CartProduct;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.ProductStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.cart.CartLine;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Responsible for mapping DTO {@link CartEntry} to Domain {@link CartLine}.
 */
public class CartEntryDataMapper extends AbstractMapper<CartEntry, CartLine> {
    @NonNull
    private PriceMapper priceDataMapper;

    @NonNull
    private StockDataMapper stockDataMapper;
    private ProductPriceDataMapper productPriceDataMapper;

    /**
     * The constructor is package-private, so instances come from injection or from
     * CartEntryDataMapperFactory, which shares this package.
     */
    @Inject
    CartEntryDataMapper(@NonNull PriceMapper priceDataMapper, @NonNull StockDataMapper stockDataMapper, ProductPriceDataMapper productPriceDataMapper) {
        this.priceDataMapper = priceDataMapper;
        this.stockDataMapper = stockDataMapper;
        this.productPriceDataMapper = productPriceDataMapper;
    }

    @NonNull
    @Override
    public List<CartLine> mapAll(@Nullable Collection<CartEntry> cartEntries) {
        // A null collection yields an empty list instead of a failure.
        if (cartEntries == null) {
            return Collections.emptyList();
        }

        // The copy keeps every entry at its original position, services included. mapCartEntry
        // resolves related entry numbers against this full list by index, so the list must not be
        // filtered before that lookup.
        List<CartEntry> allCartEntries = new ArrayList<>(cartEntries);
        return Stream.of(allCartEntries)
                .filter(this::isProduct)
                .map(cartEntry -> mapCartEntry(allCartEntries, cartEntry))
                .toList();
    }

    @NonNull
    @Override
    public CartLine map(@NonNull CartEntry cartEntry) {
        CartProduct cartProduct = cartEntry.getProduct();
        // Most arguments are fixed literals or defaults. When the product omits order limits, the
        // minimum becomes 1, the maximum Integer.MAX_VALUE and the ancestor maximum -1, and a
        // missing main image, marketing name or energy field becomes an empty string or false.
        ProductDetails product = new ProductDetails(cartProduct.getCode(),
                cartProduct.getContentType(),
                cartProduct.getName(),
                ValueUtils.firstNonNull(cartProduct.getMainImage(), ""),
                0.0,
                0,
                cartProduct.getAncestorProduct(),
                cartProduct.getAncestorProductName(),
                priceDataMapper.map(cartEntry.getBasePrice()),
                ValueUtils.mapNullable(priceDataMapper, cartEntry.getTotalPrice()),
                ValueUtils.mapNullable(priceDataMapper, cartEntry.getTotalWithServices()),
                "",
                cartProduct.getProductType(),
                null,
                stockDataMapper.map(cartEntry.getProduct().getStock()),
                true,
                ValueUtils.firstNonNull(cartEntry.getProduct().getMinOrderQuantity(), 1),
                ValueUtils.firstNonNull(cartEntry.getProduct().getMaxOrderQuantity(), Integer.MAX_VALUE),
                ValueUtils.firstNonNull(cartEntry.getProduct().getAncestorMaxOrderQuantity(), -1),
                cartProduct.hasVariantsOrAdditionalServices(),
                cartEntry.getQuantity(),
                false,
                ProductStatus.fromStatus(cartEntry.getProduct().getApprovalStatus()),
                cartEntry.getPinCode(),
                null,
                null,
                null,
                true,
                true,
                ValueUtils.firstNonNull(cartProduct.getMarketingName(), ""),
                productPriceDataMapper.map(cartEntry.getProduct().getProductPriceEntity()),
                null,
                cartProduct.getAncestorProductMarketingName(),
                cartProduct.getVariantLongDescription(),
                ValueUtils.firstNonNull(cartProduct.getEnergyRating(), ""),
                ValueUtils.firstNonNull(cartProduct.getSpectrum(), ""),
                false,
                false,
                ValueUtils.firstNonNull(cartProduct.isEnergyClassLegacy(), false),
                ValueUtils.firstNonNull(cartProduct.getEnergyLabelImage(), ""),
                ValueUtils.firstNonNull(cartProduct.getEnergyRatingSheetLink(), ""),
                "",
                "",
                "",
                false,
                "",
                ValueUtils.firstNonNull(cartEntry.getProduct().getGenericProductCode(), ""),
                "",
                false);
        return new CartLine(cartEntry.getEntryNumber(), product);
    }

    /**
     * Maps one product entry, then fills the two fields that depend on the rest of the cart.
     */
    private CartLine mapCartEntry(List<CartEntry> allCartEntries, CartEntry cartEntry) {
        CartLine cartLine = map(cartEntry);
        // Highlighted is true when any PRODUCT entry in the whole cart has a product code equal to
        // this line's item title and carries a pin code. For example, an item titled X is
        // highlighted if some product entry with code X has a pin code.
        cartLine.getItem().setHighlighted(
                Stream.of(allCartEntries)
                        .filter(this::isProduct)
                        .filter(singleCartEntry -> matchesCartItem(cartLine, singleCartEntry))
                        .findFirst()
                        .isPresent()
        );
        List<ProductSummary> relatedCartItems;
        if (cartEntry.getRelatedEntries() != null) {
            // Related entries are indices into allCartEntries. Only those that point at SERVICE
            // entries become ProductSummary attributes, and an index outside the list throws
            // IndexOutOfBoundsException.
            relatedCartItems = Stream.of(cartEntry.getRelatedEntries())
                    .map(allCartEntries::get)
                    .filter(this::isService)
                    .map(this::toProduct)
                    .toList();
        } else {
            relatedCartItems = null;
        }

        // Without related entries, the attributes become an empty list rather than null.
        cartLine.getItem().setAttributes(ValueUtils.firstNonNull(relatedCartItems, Collections.emptyList()));

        return cartLine;
    }

    /**
     * Builds a summary of a related service entry. The price falls back to ProductDetails.EMPTY
     * from the mabe model package, written out in full because the ProductDetails imported by this
     * file is the items class.
     */
    private ProductSummary toProduct(CartEntry cartEntry) {
        return new ProductSummary(cartEntry.getProduct().getCode(),
                cartEntry.getProduct().getName(),
                ValueUtils.mapNullableOrDefault(priceDataMapper, cartEntry.getBasePrice(), de.lorbevik.business.android.aldi_at_ahead.domain.model.mabe.ProductDetails.EMPTY),
                cartEntry.getProduct().getLongDescription(),
                false
        );
    }

    private static boolean matchesCartItem(CartLine cartLine, CartEntry cartEntry) {
        return cartLine.getItem().getTitle().equals(cartEntry.getProduct().getCode()) && cartEntry.hasPinCode();
    }

    /**
     * The content type comparison ignores case, so "service" also matches; a null content type
     * throws NullPointerException.
     */
    private boolean isService(CartEntry cartEntry) {
        return cartEntry.getProduct().getContentType().equalsIgnoreCase("SERVICE");
    }

    private boolean isProduct(CartEntry cartEntry) {
        return cartEntry.getProduct().getContentType().equalsIgnoreCase("PRODUCT");
    }
}
