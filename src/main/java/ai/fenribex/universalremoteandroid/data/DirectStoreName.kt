/*
 * Three compile-time string constants, inlined wherever they are referenced.
 */
package ai.fenribex.universalremoteandroid.data

object DirectStoreName {
    const val V1 = "DirectStore1"
    const val VA = "DirectStoreVA"
    const val VB = "DirectStoreVB"
}
