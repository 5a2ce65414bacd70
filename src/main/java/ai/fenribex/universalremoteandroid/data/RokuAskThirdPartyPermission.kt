/*
 * Declares an empty class with no members, state or behavior.
 */
package ai.fenribex.universalremoteandroid.data

class RokuAskThirdPartyPermission
