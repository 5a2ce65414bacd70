/*
 * Builds an ad_revenue_other_currency_code event, storing revenue as its Float string, so 1.5f
 * becomes "1.5".
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

class AdRevenueOtherType(
    currencyCode: String,
    revenue: Float
) : EventInfo(
    "ad_revenue_other_currency_code",
    mapOf("currencyCode" to currencyCode, "revenue" to revenue.toString())
)
