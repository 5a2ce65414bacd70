// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here
// serves: the documents a query found.
package com.google.firebase.firestore;

import java.util.List;
import java.util.Map;

public class QuerySnapshot {
  private final List<Map<String, Object>> documents;

  QuerySnapshot(List<Map<String, Object>> documents) {
    this.documents = documents;
  }

  public boolean isEmpty() {
    return documents.isEmpty();
  }
}
