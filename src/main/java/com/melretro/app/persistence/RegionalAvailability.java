/*
 * Links one availability string to a product by its numeric row id, the key
 * Product.getRegionalAvailabilities queries by.
 */
package com.melretro.app.persistence;

/**
 * Entity of table REGIONAL_AVAILABILITY_DB: one region (or store code) a product is offered in.
 */
public class RegionalAvailability {

    private Long id;
    /**
     * Primitive long, so 0 until set; it holds Product.getId(), not Product.getProductId().
     */
    private long productId;
    private String availability;

    public RegionalAvailability() {
    }

    public RegionalAvailability(Long id, long productId, String availability) {
        this.id = id;
        this.productId = productId;
        this.availability = availability;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public long getProductId() { return productId; }
    public void setProductId(long productId) { this.productId = productId; }
    public String getAvailability() { return availability; }
    public void setAvailability(String availability) { this.availability = availability; }
}
