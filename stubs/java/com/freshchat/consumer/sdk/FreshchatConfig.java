// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which no registry here serves: a plain
// stand-in that keeps the user and properties it is given and opens no chat (nothing is sent).
package com.freshchat.consumer.sdk;

public class FreshchatConfig {
  private final String appId;
  private final String appKey;
  private String domain;
  private boolean cameraCaptureEnabled;
  private boolean gallerySelectionEnabled;
  private boolean responseExpectationEnabled;

  public FreshchatConfig(String appId, String appKey) {
    this.appId = appId;
    this.appKey = appKey;
  }

  public String getAppId() { return appId; }

  public String getAppKey() { return appKey; }

  public String getDomain() { return domain; }

  public void setDomain(String domain) { this.domain = domain; }

  public boolean isCameraCaptureEnabled() { return cameraCaptureEnabled; }

  public void setCameraCaptureEnabled(boolean enabled) { cameraCaptureEnabled = enabled; }

  public boolean isGallerySelectionEnabled() { return gallerySelectionEnabled; }

  public void setGallerySelectionEnabled(boolean enabled) { gallerySelectionEnabled = enabled; }

  public boolean isResponseExpectationEnabled() { return responseExpectationEnabled; }

  public void setResponseExpectationEnabled(boolean enabled) { responseExpectationEnabled = enabled; }
}
