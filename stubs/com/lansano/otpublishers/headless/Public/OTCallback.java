// Stand-in for the consent SDK (com.lansano.otpublishers.headless.Public, no artifact): the result
// of starting the SDK.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
