/*
 * Stages of remote config loading, from START through LOADING to failure, success or default.
 */
package co.solvaza.library.objects

enum class RemoteConfigStatus() {
    START,
    LOADING,
    LOAD_FAIL,
    LOAD_SUCCESS,
    LOAD_DEFAULT
}
