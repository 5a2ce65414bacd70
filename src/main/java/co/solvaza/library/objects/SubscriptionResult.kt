/*
 * Mutable holder for a payment or verification outcome. Every field starts at a default
 * (VERIFY_START, START, DEFAULT, empty result), and each constructor overwrites only the fields it
 * takes.
 */
package co.solvaza.library.objects

class SubscriptionResult {
    var verifyStatus = VerifyStatus.VERIFY_START
    var paymentStatus = BillingStatus.START
    var paymentState = PaymentState.DEFAULT
    var purchaseState = PurchaseState.DEFAULT
    var purchaseType = PurchaseType.DEFAULT
    var result = ""

    constructor() {}
    constructor(paymentStatus: BillingStatus) {
        this.paymentStatus = paymentStatus
    }

    constructor(paymentStatus: BillingStatus, result: String) {
        this.paymentStatus = paymentStatus
        this.result = result
    }

    constructor(
        verifyStatus: VerifyStatus,
        paymentState: PaymentState = PaymentState.DEFAULT,
        purchaseState: PurchaseState = PurchaseState.DEFAULT,
        purchaseType: PurchaseType = PurchaseType.DEFAULT,
        result: String = "Error"
    ) {
        this.verifyStatus = verifyStatus
        this.paymentState = paymentState
        this.purchaseType = purchaseType
        this.purchaseState = purchaseState
        this.result = result
    }

    /**
     * A call with only a VerifyStatus resolves here, and result becomes "Error", not the empty
     * default that the no-argument and payment-status constructors keep.
     */
    constructor(verifyStatus: VerifyStatus, result: String = "Error") {
        this.verifyStatus = verifyStatus
        this.result = result
    }

    constructor(result: String) {
        this.result = result
    }
}
