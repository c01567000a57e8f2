// Stand-in for the Bazaarvoice Conversations SDK (com.bazaarvoice.bvandroidsdk, not served by Maven
// Central): a review to submit, sent as JSON to the backend stand-in.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewSubmissionRequest {
    final JSONObject body;

    ReviewSubmissionRequest(JSONObject body) {
        this.body = body;
    }

    public static class Builder {
        private final JSONObject body = new JSONObject();
        private final JSONObject contextDataValues = new JSONObject();

        public Builder(Action action, String productId) {
            put("action", action.name());
            put("productId", productId);
        }

        public Builder authenticationProvider(BVHostedAuthenticationProvider provider) {
            put("uas", provider.getUas());
            put("hostedAuthenticationEmail", provider.getEmail());
            put("hostedAuthenticationCallbackUrl", provider.getCallbackUrl());
            return this;
        }

        public Builder reviewText(String reviewText) {
            return put("reviewText", reviewText);
        }

        public Builder title(String title) {
            return put("title", title);
        }

        public Builder rating(int rating) {
            return put("rating", rating);
        }

        public Builder addContextDataValueString(String key, String value) {
            try {
                contextDataValues.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Builder userNickname(String userNickname) {
            return put("userNickname", userNickname);
        }

        public Builder agreedToTermsAndConditions(boolean agreed) {
            return put("agreedToTermsAndConditions", agreed);
        }

        public Builder sendEmailAlertWhenPublished(boolean send) {
            return put("sendEmailAlertWhenPublished", send);
        }

        public Builder userEmail(String userEmail) {
            return put("userEmail", userEmail);
        }

        public ReviewSubmissionRequest build() {
            put("contextDataValues", contextDataValues);
            return new ReviewSubmissionRequest(body);
        }

        private Builder put(String key, Object value) {
            try {
                body.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
