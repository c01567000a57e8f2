/*
 * Holds a service activation as plain Java fields with no Gson annotations. The fields are a code,
 * a list of additional services, a PIN code and a flag marking whether a PIN is present.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The Model Class for Service Activation Request.
 */
public class ServiceActivationRequest {

    @NonNull
    private String code;
    @NonNull
    private List<String> additionalServices;
    private String pinCode;
    /**
     * The constructor sets pinCode and hasPinCode independently, and no check links the two
     * values.
     */
    private boolean hasPinCode;

    public ServiceActivationRequest(@NonNull String code, @NonNull List<String> additionalServices, boolean hasPinCode,
                                    String pinCode) {
        this.code = code;
        // The services list is stored by reference, so later changes to the caller's list show up
        // through getAdditionalServices.
        this.additionalServices = additionalServices;
        this.hasPinCode = hasPinCode;
        this.pinCode = pinCode;
    }

    @NonNull
    public List<String> getAdditionalServices() {
        return additionalServices;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getPinCode() {
        return pinCode;
    }

    public boolean getHasPinCode() {
        return hasPinCode;
    }
}
