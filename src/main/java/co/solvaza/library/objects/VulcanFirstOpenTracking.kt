/*
 * Builds the vulcan_first_open event with the fixed parameter FA_conversion set to "1".
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

class VulcanFirstOpenTracking : EventInfo("vulcan_first_open", mapOf(Pair("FA_conversion", "1")))
