/*
 * Event keyed Successful_connection_at_remote, capital S kept, with one parameter repeating that
 * exact string as key and value.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class SuccessfulConnectionAtRemoteEventMotion : EventInfo(
    key = "Successful_connection_at_remote",
    mapOf("Successful_connection_at_remote" to "Successful_connection_at_remote")
)
