// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): the result of a submission.
package com.bazaarvoice.bvandroidsdk;

public interface ConversationsSubmissionCallback<T> {
    void onSuccess(T response);

    void onFailure(ConversationsSubmissionException exception);
}
