/*
 * Marks an ad load's stage, from START through success, failure or retry.
 */
package co.solvaza.library.objects

enum class TypeLoadAds {
    START,
    LOADING,
    LOAD_FAIL,
    LOAD_SUCCESS,
    LOAD_FAIL_RETRY
}
