// Stand-in for the consent SDK (com.lansano.otpublishers.headless.Public, no artifact): the answer
// to starting the SDK.
package com.lansano.otpublishers.headless.Public.Response;

/**
 * Carries the outcome that startSDK passes to its callback; toString gives the type, code and
 * message, but not the data.
 */
public class OTResponse {
    private final String responseType;
    private final int responseCode;
    private final String responseMessage;
    private final String responseData;

    public OTResponse(String responseType, int responseCode, String responseMessage, String responseData) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    public String getResponseData() {
        return responseData;
    }

    @Override
    public String toString() {
        return responseType + " " + responseCode + ": " + responseMessage;
    }
}
