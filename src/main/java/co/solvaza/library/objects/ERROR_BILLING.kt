/*
 * Wraps an optional cause in a distinct IOException subtype for separate catching.
 */
package co.solvaza.library.objects

import java.io.IOException

class ERROR_BILLING(cause: Throwable? = null) : IOException(cause)
