// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): a stored review submission.
package com.bazaarvoice.bvandroidsdk;

public class ReviewSubmissionResponse {
    private final String submissionId;

    ReviewSubmissionResponse(String submissionId) {
        this.submissionId = submissionId;
    }

    public String getSubmissionId() {
        return submissionId;
    }
}
