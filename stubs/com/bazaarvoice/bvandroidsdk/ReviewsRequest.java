// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): a page of a product's reviews, in the order of the first sort added.
package com.bazaarvoice.bvandroidsdk;

public class ReviewsRequest {
    final String productId;
    final int limit;
    final int offset;
    final ReviewOptions.Sort sort;
    final SortOrder order;

    ReviewsRequest(Builder builder) {
        this.productId = builder.productId;
        this.limit = builder.limit;
        this.offset = builder.offset;
        this.sort = builder.sort;
        this.order = builder.order;
    }

    public static class Builder {
        private final String productId;
        private final int limit;
        private final int offset;
        private ReviewOptions.Sort sort;
        private SortOrder order;

        public Builder(String productId, int limit, int offset) {
            this.productId = productId;
            this.limit = limit;
            this.offset = offset;
        }

        public Builder addSort(ReviewOptions.Sort sort, SortOrder order) {
            if (this.sort == null) {
                this.sort = sort;
                this.order = order;
            }
            return this;
        }

        public ReviewsRequest build() {
            return new ReviewsRequest(this);
        }
    }
}
