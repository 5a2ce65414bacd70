/*
 * Mutable two-value holder; toPair returns a Kotlin Pair with caller-chosen type parameters.
 */
package co.solvaza.library.objects

data class MyPair<T, R>(var first: T, var second: R) {
    fun <X, Y> toPair(): Pair<X, Y> {
        return Pair(first as X, second as Y)
    }
}
