/*
 * Ad display states: progress states first, then failures grouped by ad state and ad option.
 */
package co.solvaza.library.objects

enum class StatusShowAds {
    START,
    LOADING,
    SUCCESS,

    // ad state
    FAIL,
    FAIL_BY_LOAD,
    FAIL_BY_INIT,

    // ad option
    FAIL_BY_ID,
    FAIL_BY_IS_SHOW,
    FAIL_BY_THRESHOLD_NOW,
}
