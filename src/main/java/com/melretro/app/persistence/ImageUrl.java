package com.melretro.app.persistence;

/**
 * Entity of table IMAGE_URL_DB: one image of a product (PRODUCT_ID is the product's row id).
 */
public class ImageUrl {

    private Long id;
    private long productId;
    private String url;

    public ImageUrl() {
    }

    public ImageUrl(Long id, long productId, String url) {
        this.id = id;
        this.productId = productId;
        this.url = url;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public long getProductId() { return productId; }
    public void setProductId(long productId) { this.productId = productId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
