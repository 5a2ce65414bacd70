/*
 * Event named "vulcan_verify_purchase_fail" whose "error" parameter carries isGoogle as "true" or
 * "false".
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

class VulcanVerifyPurchaseFail(type: TypeVerify, isGoogle: Boolean = false) :
    EventInfo("vulcan_verify_purchase_fail", params = mapOf("type" to type.name, "error" to isGoogle.toString()))
