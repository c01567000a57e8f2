// Stand-in for the Adobe Target extension (minified TargetProduct, not served by Maven Central).
package com.adobe.marketing.mobile.target;

public class u {
    final String id;
    final String categoryId;

    public u(String id, String categoryId) {
        this.id = id;
        this.categoryId = categoryId;
    }
}
