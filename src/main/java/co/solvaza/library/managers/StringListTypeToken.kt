/*
 * Captures List<String> as a Gson TypeToken, keeping the element type past erasure.
 */
package co.solvaza.library.managers

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
