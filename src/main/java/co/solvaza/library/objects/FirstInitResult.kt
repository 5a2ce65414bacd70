/*
 * Mutable result holder with success and timeout flags plus remote-config status and loaded-data
 * result.
 */
package co.solvaza.library.objects

class FirstInitResult(
    var isSuccess: Boolean = false,
    firebaseResult: RemoteConfigStatus = RemoteConfigStatus.START,
    billingResult: LoadDataResult = LoadDataResult(),
    var isTimeout: Boolean = false
) {
    /**
     * Stored as nullable even though the constructor requires values, so callers can clear them
     * later.
     */
    var firebaseResult: RemoteConfigStatus? = firebaseResult
    var billingResult: LoadDataResult? = billingResult
}
