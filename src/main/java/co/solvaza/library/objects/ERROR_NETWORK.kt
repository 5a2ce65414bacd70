/*
 * Distinct IOException subtype that wraps an optional underlying cause.
 */
package co.solvaza.library.objects

import java.io.IOException

class ERROR_NETWORK(cause: Throwable? = null) : IOException(cause)
