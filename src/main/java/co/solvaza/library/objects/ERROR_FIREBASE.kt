/*
 * IOException subtype carrying an optional cause, distinguishable from other IO failures.
 */
package co.solvaza.library.objects

import java.io.IOException

class ERROR_FIREBASE(cause: Throwable? = null) : IOException(cause)
