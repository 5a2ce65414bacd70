// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here
// serves: a document in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
  private final FirebaseFirestore firestore;
  private final String path;

  DocumentReference(FirebaseFirestore firestore, String path) {
    this.firestore = firestore;
    this.path = path;
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(firestore, path + "/" + collectionPath);
  }

  public Task<Void> set(Map<String, ?> data) {
    synchronized (firestore.documents) {
      // Written in memory at once, and the task is already done, unlike the SDK's write.
      firestore.documents.put(path, new HashMap<>(data));
    }
    return Tasks.forResult(null);
  }
}
