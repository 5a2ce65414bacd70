/*
 * Builds the vulcan_by_mod event, whose only parameter is the given version string.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

class VulcanByMod(version: String) :
    EventInfo("vulcan_by_mod", mapOf(Pair("version", version)))
