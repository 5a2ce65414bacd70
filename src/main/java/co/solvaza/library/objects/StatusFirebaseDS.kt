/*
 * Three bare outcome values, REMOTE, LOCAL and NONE, carrying no data.
 */
package co.solvaza.library.objects

enum class StatusFirebaseDS { REMOTE, LOCAL, NONE }
