/*
 * Top-level constants for the library: two policy URLs, request and notification ids, vibration
 * length in milliseconds, retry and query limits, and string keys for stored or bundled values.
 */
package co.solvaza.library

val TERM_AND_CONDITIONS = "http://company.example/terms-of-use/"
val PRIVACY_POLICY = "http://company.example/privacy-policy/"
val REQUEST_ALARM_TRIAL = 101
val WARING_NOTIFICATION_ID = 2
/**
 * Used as the single entry of the default pattern in the vibrator extension.
 */
val VIBRATION_DURATION = 35L
val MAX_QUERY_PURCHASE = 2
val MAX_RETRY_FLOW = 2
val MAX_RETRY_QUERY_PURCHASE = 2
val STRING_TRIAL_TOKEN = "trial_token"
val STRING_VERIFY_SUCCESS_ORDER_ID = "verify_success_order_id"
val STRING_TRACKING_PARAM = "string_tracking_param"
val STRING_ORDERID = "orderId"
val BUNDLE_DATA = "DATA"
val STRING_VULCAN_ORDERID = "vulcan_orderID"
val LIFE_TIME_SKU = "lifetime"
