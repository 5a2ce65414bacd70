// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry here
// serves: a query over the documents directly in one in-memory collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
  final FirebaseFirestore firestore;
  final String path;
  private final List<Object[]> equalities;

  Query(FirebaseFirestore firestore, String path, List<Object[]> equalities) {
    this.firestore = firestore;
    this.path = path;
    this.equalities = equalities;
  }

  public Query whereEqualTo(String field, Object value) {
    List<Object[]> more = new ArrayList<>(equalities);
    more.add(new Object[] {field, value});
    return new Query(firestore, path, more);
  }

  public Task<QuerySnapshot> get() {
    List<Map<String, Object>> found = new ArrayList<>();
    synchronized (firestore.documents) {
      for (Map.Entry<String, Map<String, Object>> doc : firestore.documents.entrySet()) {
        String key = doc.getKey();
        if (!key.startsWith(path + "/") || key.indexOf('/', path.length() + 1) >= 0) continue;
        boolean match = true;
        for (Object[] eq : equalities) {
          Map<String, Object> fields = doc.getValue();
          if (!fields.containsKey((String) eq[0]) || !Objects.equals(fields.get((String) eq[0]), eq[1])) {
            match = false;
          }
        }
        if (match) found.add(doc.getValue());
      }
    }
    // The task is already complete, unlike the SDK's, which reads from the server or cache.
    return Tasks.forResult(new QuerySnapshot(found));
  }
}
