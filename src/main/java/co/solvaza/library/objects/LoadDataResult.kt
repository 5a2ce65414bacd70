/*
 * Tracks connect, product and purchase billing statuses, all starting at START, plus a thread-safe
 * purchase counter.
 */
package co.solvaza.library.objects

import java.util.concurrent.atomic.AtomicInteger

class LoadDataResult(
    var connect: BillingStatus = BillingStatus.START,
    var product: BillingStatus = BillingStatus.START,
    var purchase: BillingStatus = BillingStatus.START
) {
    var countPurchase = AtomicInteger(0)
}
