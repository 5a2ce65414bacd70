/*
 * Declares two top-level string constants, CONNECT and CAST, for shared use.
 */
package ai.fenribex.universalremoteandroid.data

const val CONNECT = "connect"

const val CAST = "cast"
