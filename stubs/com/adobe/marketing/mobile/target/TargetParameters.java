// Stand-in for the Adobe Target extension (TargetParameters with its builder, not served by Maven
// Central).
package com.adobe.marketing.mobile.target;

import java.util.HashMap;
import java.util.Map;

public class TargetParameters {
    final Map<String, String> parameters;
    final n order;
    final TargetProduct product;

    TargetParameters(Builder builder) {
        this.parameters = builder.parameters;
        this.order = builder.order;
        this.product = builder.product;
    }

    public static class Builder {
        private Map<String, String> parameters = new HashMap<>();
        private n order;
        private TargetProduct product;

        public Builder() {
        }

        /** Sets the mbox parameters. */
        public Builder g(Map<String, String> parameters) {
            this.parameters = new HashMap<>(parameters);
            return this;
        }

        /** Sets the order. */
        public Builder f(n order) {
            this.order = order;
            return this;
        }

        /** Sets the product. */
        public Builder h(TargetProduct product) {
            this.product = product;
            return this;
        }

        /** Builds the parameters. */
        public TargetParameters build() {
            return new TargetParameters(this);
        }
    }
}
