package co.solvaza.library.objects

/**
 * A wrapper class to hold necessary data for tracking
 */
class DataTrackingForBilling(
    val pageName: String?,
    val dsName: String?,
    val dsCondition: String?,
    val extraInfo: Map<String, String>?
)
