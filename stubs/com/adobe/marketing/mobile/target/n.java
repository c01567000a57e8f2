// Stand-in for the Adobe Target extension (minified TargetOrder, not served by Maven Central).
package com.adobe.marketing.mobile.target;

import java.util.List;

public class n {
    final String id;
    final double total;
    final List<String> purchasedProductIds;

    public n(String id, double total, List<String> purchasedProductIds) {
        this.id = id;
        this.total = total;
        this.purchasedProductIds = purchasedProductIds;
    }
}
