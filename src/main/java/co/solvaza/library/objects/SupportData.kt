/*
 * Holds mutable, nullable billing, ad and remote-config load flags together with separate lists of
 * SKUs, order ids and purchase tokens.
 */
package co.solvaza.library.objects

data class SupportData(
    var billingConnect:Boolean? = false,
    var isLoadBilling:Boolean? = false,
    var skusListFirebase:List<String>? = null,
    var skuProducts:List<String>? = null,
    var skuPayments: List<String>? = null,
    var orderIds: List<String>? = null,
    var tokenPayments: List<String>? = null,
    var isLoadAds: Boolean? = false,
    var isLoadRemoteConfig: Boolean? = false
)
