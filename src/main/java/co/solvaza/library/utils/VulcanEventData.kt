/*
 * Serializable event record holding its name, token and debug flag.
 */
package co.solvaza.library.utils

import kotlinx.serialization.Serializable

@Serializable
data class VulcanEventData(
    val name: String,
    val token: String,
    val isDebug: Boolean,
)
