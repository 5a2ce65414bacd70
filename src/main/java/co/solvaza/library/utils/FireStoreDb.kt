/*
 * Records a device identifier in Firestore once per install, using a boolean preference flag to
 * skip later attempts. saveDeviceId picks a route. With a project id, it POSTs to the Firestore
 * REST endpoint through AsyncHttpClient. Without one, it uses the Firebase SDK: it queries the
 * devices collection for a matching device_id and writes an empty document when nothing is found.
 * Both routes finish in asynchronous callbacks, so @Synchronized only serialises starting the
 * requests, not their completion.
 */
package co.solvaza.library.utils

import android.content.Context
import co.solvaza.library.managers.BaseSharePreference
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import cz.msebera.android.httpclient.Header

object FireStoreDb {
    private const val DEVICE_ID_SAVED = "device_id_saved"

    fun saveDeviceId(databaseId: String?, id: String?, context: Context) {
        try {
            // A null or empty project id falls back to the SDK route, so saveDeviceId(null, "ABC",
            // ctx) calls saveDeviceIdV1.
            if (databaseId?.isNotEmpty() == true) {
                saveDeviceIdV2(databaseId, id, context)
            } else {
                saveDeviceIdV1(id, context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun saveDeviceIdV1(id: String?, context: Context) {
        try {
            val db = Firebase.firestore
            val collectionDevices = db.collection(Collection.DEVICES.value)
            if (id.isNullOrEmpty()) {
                return
            }
            val preference = BaseSharePreference(context)
            // The callback sets the flag whether or not a document was written, so later calls
            // skip the query.
            isDeviceCreated(id, context) { isCreated ->
                if (!isCreated) {
                    val data: Map<String, Any> = HashMap()
                    // Writes an empty map to devices/device_id/<id>/<generated id>, keying the
                    // subcollection by the device id itself.
                    val device = collectionDevices.document("device_id")
                    val collection = device.collection(id)
                    collection.document().set(data)
                }
                preference.storeData(DEVICE_ID_SAVED, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun saveDeviceIdV2(databaseId: String?, id: String?, context: Context) {
        if (databaseId.isNullOrEmpty() || id.isNullOrEmpty()) {
            return
        }
        try {
            val preference = BaseSharePreference(context)
            val saved: Boolean = preference.getData(DEVICE_ID_SAVED, false)
            if (!saved) {
                // The project id and device id go straight into the REST document path, mirroring
                // the devices/device_id/<id> layout of the SDK route.
                val url =
                    "https://firestore.googleapis.com/v1/projects/$databaseId/databases/(default)/documents/devices/device_id/$id"
                val client = AsyncHttpClient()
                client.post(url, object : AsyncHttpResponseHandler() {
                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?
                    ) {
                        // Only a successful response sets the flag; onFailure leaves it unset, so
                        // the next call posts again.
                        preference.storeData(DEVICE_ID_SAVED, true)
                    }

                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?,
                        error: Throwable?
                    ) {
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    private fun isDeviceCreated(id: String?, context: Context, callBack: (isCreated: Boolean) -> Unit) {
        val preference = BaseSharePreference(context)
        val saved: Boolean = preference.getData(DEVICE_ID_SAVED, false)
        // When the flag is already set the callback is never invoked, so saveDeviceIdV1 neither
        // writes nor stores anything.
        if (saved) {
            return
        }
        isDeviceIdCreated(id, callBack)
    }

    @Synchronized
    private fun isDeviceIdCreated(id: String?, callBack: (isCreated: Boolean) -> Unit) {
        queryDeviceId(id)
            .addOnSuccessListener { result ->
                callBack(!result.isEmpty)
            }
            .addOnFailureListener {
                // A failed query is reported as not created, which leads saveDeviceIdV1 to write a
                // new document.
                callBack(false)
            }
    }

    @Synchronized
    private fun queryDeviceId(id: String?): Task<QuerySnapshot> {
        val db = Firebase.firestore
        return db.collection(Collection.DEVICES.value)
            .whereEqualTo("device_id", id)
            .get()
    }

    enum class Collection(val value: String) {
        DEVICES("devices")
    }
}
