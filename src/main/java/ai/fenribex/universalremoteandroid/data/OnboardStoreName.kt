/*
 * Holds one string constant, V1, with a fixed identifier value.
 */
package ai.fenribex.universalremoteandroid.data

object OnboardStoreName {
    const val V1 = "DirectStoreOnboard1"
}
