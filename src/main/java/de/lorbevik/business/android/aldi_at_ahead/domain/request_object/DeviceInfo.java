/*
 * Carries a device name, device type and platform type, which Gson writes under the annotated
 * keys; the constructor stores the three strings as given, and the class has no getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("deviceType")
    private String deviceType;

    @SerializedName("platformType")
    private String platformType;


    public DeviceInfo(String deviceName, String deviceType, String platformType) {
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.platformType = platformType;
    }

}
