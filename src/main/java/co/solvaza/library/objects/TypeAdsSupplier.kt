/*
 * Names the ad networks; ad load failure events report the chosen one, ADMOB by default.
 */
package co.solvaza.library.objects

enum class TypeAdsSupplier {
    ADMOB,MAX,UNITY
}
