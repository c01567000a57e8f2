// Stand-in for the Adobe Target extension (TargetProduct, not served by Maven Central).
package com.adobe.marketing.mobile.target;

public class TargetProduct {
    final String id;
    final String categoryId;

    public TargetProduct(String id, String categoryId) {
        this.id = id;
        this.categoryId = categoryId;
    }
}
