// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here
// serves: a collection in the in-memory store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.UUID;

public class CollectionReference extends Query {
  CollectionReference(FirebaseFirestore firestore, String path) {
    super(firestore, path, new ArrayList<>());
  }

  public DocumentReference document(String documentPath) {
    return new DocumentReference(firestore, path + "/" + documentPath);
  }

  /** A document with a new random id, as the real store gives. */
  public DocumentReference document() {
    return document(UUID.randomUUID().toString().replace("-", ""));
  }
}
