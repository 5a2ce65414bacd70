/*
 * Immutable holder of a secret id and four Long info values.
 */
package co.solvaza.library.objects

class SdkSignatureModel(
    val secretId: Long,
    val info1: Long,
    val info2: Long,
    val info3: Long,
    val info4: Long
)
