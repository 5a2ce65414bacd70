// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which no registry here serves: a plain
// stand-in that keeps the user and properties it is given and opens no chat (nothing is sent).
package com.freshchat.consumer.sdk;

public class FreshchatMessage {
  private String tag;
  private String message;

  public FreshchatMessage setTag(String tag) { this.tag = tag; return this; }

  public String getTag() { return tag; }

  public FreshchatMessage setMessage(String message) { this.message = message; return this; }

  public String getMessage() { return message; }
}
