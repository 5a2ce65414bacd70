/*
 * Holds the event name that RequestAppList sends to ask the host for installed apps.
 */
package ai.fenribex.remoteSDK.samsung.request

val REQUEST_APP_EVENT = "ed.installedApp.get"
