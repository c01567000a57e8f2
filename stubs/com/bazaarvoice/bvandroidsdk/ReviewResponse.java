// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): one page of reviews and the total count.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ReviewResponse {
    private final List<Review> results;
    private final int totalResults;

    ReviewResponse(List<Review> results, int totalResults) {
        this.results = results;
        this.totalResults = totalResults;
    }

    public List<Review> getResults() {
        return results;
    }

    public int getTotalResults() {
        return totalResults;
    }
}
