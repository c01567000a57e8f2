/*
 * Keeps one process-wide object holding screen width, height, a device type string and a feature
 * flag. Callers reach it through getInstance and fill it with the setters.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

public class DeviceConfig {

  private int width;
  private int height;
  private String deviceType;
  static DeviceConfig instance;
  private Boolean isAdobeTargetEnabled ;


  /**
   * Private, so instances come only from getInstance. The flag starts false, width and height
   * start at 0, and deviceType starts at null.
   */
  private DeviceConfig() {
    isAdobeTargetEnabled = false;
  }

  public static DeviceConfig getInstance() {
    if (instance == null) {
      instance = new DeviceConfig();
    }

    return instance;
  }


  public Boolean getAdobeTargetEnabled() {
    return isAdobeTargetEnabled;
  }

  public String getDeviceType() {
    return deviceType;
  }


  public int getHeight() {
    return height;
  }


  public int getWidth() {
    return width;
  }

  public void setAdobeTargetEnabled(Boolean adobeTargetEnabled) {
    isAdobeTargetEnabled = adobeTargetEnabled;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setWidth(int width) {
    this.width = width;
  }
}
