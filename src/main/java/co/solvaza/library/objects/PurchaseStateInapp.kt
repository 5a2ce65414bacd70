/*
 * Three in-app purchase outcomes, Purchased, Subscribed or Cancelled, without numeric codes.
 */
package co.solvaza.library.objects

enum class PurchaseStateInapp() {
    Purchased,
    Subscribed,
    Cancelled,
}
