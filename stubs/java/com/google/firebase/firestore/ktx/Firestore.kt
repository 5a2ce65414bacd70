// Stand-in for the Kotlin extension of Cloud Firestore (com.google.firebase:firebase-firestore-ktx),
// which no registry here serves: Firebase.firestore.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
