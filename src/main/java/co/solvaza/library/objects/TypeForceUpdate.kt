/*
 * Enumerates the three kinds of forced update the program distinguishes.
 */
package co.solvaza.library.objects

enum class TypeForceUpdate {
    LIKE,
    FROM_TO,
    TO
}
