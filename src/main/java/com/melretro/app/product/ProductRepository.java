/*
 * Reads offer products and their regional prices from the device database and turns the stored
 * rows into Product and ProductPrice models for the screens. Every public lookup goes through the
 * DAO session of the injected database. findEntity is the single-row lookup by product id, and
 * toModel maps a row to a model. Prices are picked by region, either the one the market manager
 * reports or one passed in with a preloaded ProductInfo; the product's own price is the fallback
 * when no price row matches.
 */
package com.melretro.app.product;

import android.text.TextUtils;

import com.melretro.app.market.MarketManager;
import com.melretro.app.persistence.DaoSession;
import com.melretro.app.persistence.ImageUrl;
import com.melretro.app.persistence.MelretroDatabase;
import com.melretro.app.persistence.Price;
import com.melretro.app.persistence.PriceDBDao;
import com.melretro.app.persistence.ProductDBDao;
import com.melretro.app.persistence.RegionalAvailability;
import com.melretro.app.product.model.Product;
import com.melretro.app.product.model.ProductInfo;
import com.melretro.app.product.model.ProductPrice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the synced offer products and their prices from the device database. Prices of the region
 * the user picked take precedence over a product's own price.
 */
@Singleton
public class ProductRepository {

    private final MelretroDatabase database;
    private final MarketManager marketManager;

    @Inject
    public ProductRepository(MelretroDatabase database, MarketManager marketManager) {
        this.database = database;
        this.marketManager = marketManager;
    }

    /**
     * Fetched from the database on every call, so no session is held in this object between
     * queries.
     */
    private DaoSession session() {
        return database.getDaoSession();
    }

    private com.melretro.app.persistence.Product findEntity(String productId) {
        // A null or empty id returns null without querying.
        if (TextUtils.isEmpty(productId)) {
            return null;
        }
        // limit(1) keeps only the first row the query returns when several rows share the id.
        List<com.melretro.app.persistence.Product> rows = session().getProductDBDao().queryBuilder()
                .where(ProductDBDao.Properties.ProductId.eq(productId)).limit(1).list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The product with the given id, with the other products of its section; null when unknown. */
    public Product findById(String productId) {
        com.melretro.app.persistence.Product entity = findEntity(productId);
        if (entity == null) {
            return null;
        }
        Product product = toModel(entity);
        // The section lookup also returns the product itself, so it is filtered out by id; a
        // product without a list or section title gets an empty related list.
        List<Product> related = new ArrayList<>();
        for (com.melretro.app.persistence.Product other : findSection(entity)) {
            if (!TextUtils.equals(other.getProductId(), productId)) {
                related.add(toModel(other));
            }
        }
        return product.setRelatedProducts(related);
    }

    private List<com.melretro.app.persistence.Product> findSection(com.melretro.app.persistence.Product entity) {
        // Both titles are needed to define a section; if either is null, no query runs.
        if (entity.getSectionHeaderTitle() == null || entity.getProductListTitle() == null) {
            return new ArrayList<>();
        }
        return session().getProductDBDao().queryBuilder()
                .where(ProductDBDao.Properties.ProductListTitle.eq(entity.getProductListTitle()),
                        ProductDBDao.Properties.SectionHeaderTitle.eq(entity.getSectionHeaderTitle()))
                .orderAsc(ProductDBDao.Properties.Id).list();
    }

    /** True when the product is in the device database. */
    public boolean isSynced(String productId) {
        return findEntity(productId) != null;
    }

    /** The titles of the product lists, in the order their first product was stored. */
    public List<String> getProductListTitles() {
        // Walks every stored product in id order and keeps each non-null title at its first
        // appearance; e.g. rows 1 A, 2 B, 3 A give [A, B].
        List<String> titles = new ArrayList<>();
        for (com.melretro.app.persistence.Product entity : session().getProductDBDao().queryBuilder()
                .orderAsc(ProductDBDao.Properties.Id).list()) {
            String title = entity.getProductListTitle();
            if (title != null && !titles.contains(title)) {
                titles.add(title);
            }
        }
        return titles;
    }

    /** The products of one list in stored order. */
    public List<Product> findByList(String listTitle) {
        List<Product> products = new ArrayList<>();
        for (com.melretro.app.persistence.Product entity : session().getProductDBDao().queryBuilder()
                .where(ProductDBDao.Properties.ProductListTitle.eq(listTitle))
                .orderAsc(ProductDBDao.Properties.Id).list()) {
            products.add(toModel(entity));
        }
        return products;
    }

    /** The products with the given ids and their regional prices; unknown ids are left out. */
    public Map<String, ProductInfo> findInfos(Collection<String> productIds) {
        // LinkedHashMap keeps the order of the given ids. An id listed twice is looked up again
        // but kept once, and an unknown id is skipped; e.g. [p1, x, p1] with x unknown gives only
        // p1. Each kept id costs one product query and one price query.
        Map<String, ProductInfo> infos = new LinkedHashMap<>();
        for (String productId : productIds) {
            com.melretro.app.persistence.Product entity = findEntity(productId);
            if (entity != null && !infos.containsKey(productId)) {
                infos.put(productId, new ProductInfo(toModel(entity), findPrices(productId)));
            }
        }
        return infos;
    }

    private List<Price> findPrices(String productId) {
        return session().getPriceDBDao().queryBuilder()
                .where(PriceDBDao.Properties.ProductId.eq(productId)).list();
    }

    /**
     * Null flags become false through Boolean.TRUE.equals, and a row without its own offer date
     * takes the offer date of its product list.
     */
    Product toModel(com.melretro.app.persistence.Product entity) {
        List<String> imageUrls = new ArrayList<>();
        for (ImageUrl imageUrl : entity.getImageUrls()) {
            imageUrls.add(imageUrl.getUrl());
        }
        List<String> regions = new ArrayList<>();
        for (RegionalAvailability availability : entity.getRegionalAvailabilities()) {
            regions.add(availability.getAvailability());
        }
        return new Product(entity.getProductId(), entity.getCmsInternalId(), entity.getTitle())
                .setPrices(entity.getPrice(), entity.getPriceAsDouble(), entity.getOldPrice(), entity.getBasePrice(),
                        entity.getAmount())
                .setDetails(entity.getDescription(), entity.getSectionHeaderTitle(), entity.getProductListTitle(),
                        entity.getProductOfferDate() != null ? entity.getProductOfferDate() : entity.getProductListOfferDate())
                .setFlags(Boolean.TRUE.equals(entity.getRegionalAvailable()), Boolean.TRUE.equals(entity.getShowAnnotation()),
                        Boolean.TRUE.equals(entity.getHasVideo()), entity.getVideoUrl())
                .setImageUrls(imageUrls)
                .setStoreIds(regions)
                .setUrl(entity.getProductUrl());
    }

    private static ProductPrice fromPrice(Price price) {
        return new ProductPrice(price.getPrice(), price.getFormattedPrice(), price.getFormattedFormerPrice(),
                price.getBasePrice(), price.getAmount(), price.getPriceText(), price.getDisplayAsterisk());
    }

    /**
     * Used when no regional price matches: the product's numeric and text prices fill the fields,
     * there is no price text, and the asterisk reflects only the annotation flag, not regional
     * availability.
     */
    private static ProductPrice fromProduct(Product product) {
        return new ProductPrice(product.getPriceAsDouble(), product.getPrice(), product.getOldPrice(),
                product.getBasePrice(), product.getAmount(), null, product.isDisplayAsterix(false));
    }

    /** The price in the user's region, else the product's own price. */
    public ProductPrice getPrice(Product product) {
        // Without a region, no price rows are read; with one, the first row whose region
        // identifier equals it wins, else the product's own price is used.
        String region = marketManager.getRegionId();
        if (region != null) {
            for (Price price : findPrices(product.getId())) {
                if (region.equals(price.getRegionIdentifier())) {
                    return fromPrice(price);
                }
            }
        }
        return fromProduct(product);
    }

    /** As getPrice, or null when the product has no price at all. */
    public ProductPrice calculatePrice(Product product) {
        ProductPrice price = getPrice(product);
        // Null only when there is neither a numeric price nor a price text, e.g. priceAsDouble
        // null and price empty; a price of 0 still counts as a price.
        return price.getPrice() == null && TextUtils.isEmpty(price.getFormattedPrice()) ? null : price;
    }

    /** The price of the product in the given region, else its own price; null without a product. */
    public ProductPrice getPrice(String region, ProductInfo info) {
        if (info == null) {
            return null;
        }
        // Uses the prices already loaded into the ProductInfo, so unlike the other getPrice no
        // query runs; a null region goes straight to the product's own price.
        Price price = region == null ? null : info.getPrice(region);
        return price != null ? fromPrice(price) : fromProduct(info.getProduct());
    }

    /**
     * Same result as getPrice(region, info).
     */
    public ProductPrice createPrice(String region, ProductInfo info) {
        return getPrice(region, info);
    }
}
