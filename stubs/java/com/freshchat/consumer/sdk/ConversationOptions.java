// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which no registry here serves: a plain
// stand-in that keeps the user and properties it is given and opens no chat (nothing is sent).
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.List;

public class ConversationOptions {
  private List<String> tags = new ArrayList<>();
  private String filteredViewTitle;

  public ConversationOptions filterByTags(List<String> tags, String filteredViewTitle) {
    this.tags = tags;
    this.filteredViewTitle = filteredViewTitle;
    return this;
  }

  public List<String> getTags() { return tags; }

  public String getFilteredViewTitle() { return filteredViewTitle; }
}
