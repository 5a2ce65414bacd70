// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which no registry here serves: a plain
// stand-in that keeps the user and properties it is given and opens no chat (nothing is sent).
package com.freshchat.consumer.sdk;

public class FreshchatUser {
  private String firstName;
  private String lastName;
  private String externalId;
  private String restoreId;

  public String getFirstName() { return firstName; }

  public void setFirstName(String firstName) { this.firstName = firstName; }

  public String getLastName() { return lastName; }

  public void setLastName(String lastName) { this.lastName = lastName; }

  public String getExternalId() { return externalId; }

  void setExternalId(String externalId) { this.externalId = externalId; }

  public String getRestoreId() { return restoreId; }

  void setRestoreId(String restoreId) { this.restoreId = restoreId; }
}
