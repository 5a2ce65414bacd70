// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here
// serves. Documents are kept in memory for the life of the process; nothing leaves the machine.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
  private static FirebaseFirestore instance;

  /** Document path ("a/b/c/d") to its fields. */
  final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

  public static synchronized FirebaseFirestore getInstance() {
    if (instance == null) instance = new FirebaseFirestore();
    return instance;
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(this, collectionPath);
  }
}
