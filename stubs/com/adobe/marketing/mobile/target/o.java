// Stand-in for the Adobe Target extension (minified TargetParameters with its builder, not served
// by Maven Central).
package com.adobe.marketing.mobile.target;

import java.util.HashMap;
import java.util.Map;

public class o {
    final Map<String, String> parameters;
    final n order;
    final u product;

    o(b builder) {
        this.parameters = builder.parameters;
        this.order = builder.order;
        this.product = builder.product;
    }

    public static class b {
        private Map<String, String> parameters = new HashMap<>();
        private n order;
        private u product;

        public b() {
        }

        /** Sets the mbox parameters. */
        public b g(Map<String, String> parameters) {
            this.parameters = new HashMap<>(parameters);
            return this;
        }

        /** Sets the order. */
        public b f(n order) {
            this.order = order;
            return this;
        }

        /** Sets the product. */
        public b h(u product) {
            this.product = product;
            return this;
        }

        /** Builds the parameters. */
        public o e() {
            return new o(this);
        }
    }
}
