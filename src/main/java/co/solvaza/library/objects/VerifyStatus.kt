/*
 * States of a verification attempt, including skipped retries and ignored results.
 */
package co.solvaza.library.objects

enum class VerifyStatus {
    VERIFY_START,
    VERIFY_LOADING,
    VERIFY_FAIL,
    VERIFY_SUCCESS,
    VERIFY_SKIP_RETRY,
    VERIFY_IGNORE
}
