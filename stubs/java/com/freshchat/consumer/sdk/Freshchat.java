// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which no registry here serves: a plain
// stand-in that keeps the user and properties it is given and opens no chat (nothing is sent).
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

import java.util.HashMap;
import java.util.Map;

public class Freshchat {
  private static final String TAG = "FreshchatStandIn";
  private static Freshchat instance;

  private FreshchatConfig config;
  private FreshchatUser user = new FreshchatUser();
  private final Map<String, String> userProperties = new HashMap<>();

  public static synchronized Freshchat getInstance(Context context) {
    if (instance == null) instance = new Freshchat();
    return instance;
  }

  public void init(FreshchatConfig config) {
    this.config = config;
  }

  public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
    user.setExternalId(externalId);
    user.setRestoreId(restoreId);
  }

  public FreshchatUser getUser() {
    return user;
  }

  public Freshchat setUser(FreshchatUser user) throws MethodNotAllowedException {
    this.user = user;
    return this;
  }

  public void setUserProperty(String key, String value) throws MethodNotAllowedException {
    userProperties.put(key, value);
  }

  public void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
    userProperties.putAll(properties);
  }

  public static void showConversations(Context context, ConversationOptions options) {
    // This only logs the tags, whereas the SDK opens its conversation screen.
    Log.i(TAG, "showConversations " + options.getTags());
  }

  public static void sendMessage(Context context, FreshchatMessage message) {
    // This only logs, whereas the SDK delivers the message to the chat.
    Log.i(TAG, "sendMessage [" + message.getTag() + "] " + message.getMessage());
  }
}
