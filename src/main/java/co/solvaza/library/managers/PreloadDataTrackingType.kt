/*
 * Gson TypeToken that captures the nullable DataTrackingForBilling type for deserialization.
 */
package co.solvaza.library.managers

import co.solvaza.library.objects.DataTrackingForBilling
import com.google.gson.reflect.TypeToken

class PreloadDataTrackingType : TypeToken<DataTrackingForBilling?>()
