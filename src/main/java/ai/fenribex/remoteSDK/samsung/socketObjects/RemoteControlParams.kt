/*
 * Key-command parameters; only DataOfCmd must be supplied, the other fields have defaults.
 */
package ai.fenribex.remoteSDK.samsung.socketObjects

data class RemoteControlParams(
    val Cmd: String = "Click",
    val DataOfCmd: String,
    val TypeOfRemote: String = "SendRemoteKey",
    val Option: Boolean = false,
)
