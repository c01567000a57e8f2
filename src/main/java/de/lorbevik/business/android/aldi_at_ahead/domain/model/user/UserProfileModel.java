/*
 * Holds one customer's profile exactly as passed to the constructor: customer id, e-mail, names,
 * title, phone, address parts and three marketing opt-in flags, each read through its own getter.
 * Nothing is checked or converted on the way in. The AndroidX nullness annotations are only hints
 * for lint and Kotlin callers, so a null given for a @NonNull parameter is stored and returned
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Read-only user profile. There are no setters, so values stay as built.
 */
public class UserProfileModel {

  @NonNull private String customerId;
  @NonNull private String email;
  @NonNull private String firstName;
  private boolean smsOptIn;
  private boolean pushOptIn;
  private boolean newsletterOptIn;
  @NonNull private String lastName;
  @NonNull private String zipCode;
  /**
   * This is the only annotated field that may hold null, and getMiddleName passes that null on, so
   * callers must handle it.
   */
  @Nullable private String middleName;
  @NonNull private String title;
  @NonNull private String city;
  @NonNull private String phone;
  /**
   * Street, house number and address line carry no nullness annotation, so callers should not
   * assume they are set.
   */
  private String street;
  private String houseNumber;
  private String addressLine;

  /**
   * The parameter order differs from the field order: title comes before middleName here.
   * Positional callers must follow this signature, not the field list.
   */
  public UserProfileModel(
      @NonNull String customerId,
      @NonNull String email,
      @NonNull String firstName,
      boolean smsOptIn,
      boolean pushOptIn,
      boolean newsletterOptIn,
      @NonNull String lastName,
      @NonNull String zipCode,
      @NonNull String title,
      @Nullable String middleName,
      @NonNull String city,
      @NonNull String phone,
      String street,
      String houseNumber,
      String addressLine) {
    // Values are kept as given, with no trimming or defaults, so an empty string passed in comes
    // back empty.
    this.customerId = customerId;
    this.email = email;
    this.firstName = firstName;
    this.smsOptIn = smsOptIn;
    this.pushOptIn = pushOptIn;
    this.newsletterOptIn = newsletterOptIn;
    this.lastName = lastName;
    this.zipCode = zipCode;
    // Each field is set from the parameter of the same name, so title and middleName still land in
    // the right fields even though the parameter order differs.
    this.middleName = middleName;
    this.title = title;
    this.city = city;
    this.phone = phone;
    this.street = street;
    this.houseNumber = houseNumber;
    this.addressLine = addressLine;
  }

  @NonNull
  public String getFirstName() {
    return firstName;
  }

  @NonNull
  public String getEmail() {
    return email;
  }

  @NonNull
  public String getLastName() {
    return lastName;
  }

  @NonNull
  public String getPhone() {
    return phone;
  }

  @NonNull
  public String getZipCode() {
    return zipCode;
  }

  @NonNull
  public String getCity() {
    return city;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  public String getHouseNumber() {
    return houseNumber;
  }

  @Nullable
  public String getMiddleName() {
    return middleName;
  }

  public String getStreet() {
    return street;
  }

  public String getAddressLine() {
    return addressLine;
  }

  @NonNull
  public String getCustomerId() {
    return customerId;
  }

  public boolean isSmsOptIn() {
    return pushOptIn;
  }

  public boolean isPushOptIn() {
    return newsletterOptIn;
  }

  public boolean isNewsletterOptIn() {
    return smsOptIn;
  }
}
