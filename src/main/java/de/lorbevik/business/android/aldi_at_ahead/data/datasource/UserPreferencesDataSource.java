/*
 * Contract for getting and setting single string values of the stored user: access and refresh
 * tokens, email, password, postcode, customer id and store id, each as a setter and getter pair.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

public interface UserPreferencesDataSource {

    void setAccessToken(String token);

    String getAccessToken();

    void setRefreshToken(String token);

    String getRefreshToken();

    void setPassword(String password);

    void setEmail(String email);

    String getEmail();

    String getPassword();

    void setPostcode(String zip);

    String getPostcode();

    void setCustomerId(String customerId);

    String getCustomerId();

    void setStoreId(String storeId);

    String getStoreId();

}
