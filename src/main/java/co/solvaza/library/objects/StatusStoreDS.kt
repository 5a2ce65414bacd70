/*
 * Three plain outcome values, SUCCESS, EMPTY and FAIL, with no data.
 */
package co.solvaza.library.objects

enum class StatusStoreDS { SUCCESS, EMPTY, FAIL }
