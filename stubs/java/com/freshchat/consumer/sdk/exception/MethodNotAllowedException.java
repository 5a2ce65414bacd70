// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which no registry here serves: a plain
// stand-in that keeps the user and properties it is given and opens no chat (nothing is sent).
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
  public MethodNotAllowedException(String message) {
    super(message);
  }
}
