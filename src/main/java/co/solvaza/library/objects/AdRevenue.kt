/*
 * Represents an ad_revenue event that always carries an empty parameter map.
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

class AdRevenue : EventInfo("ad_revenue", emptyMap())
