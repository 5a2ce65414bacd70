/*
 * Holds a SecurityType with a title and content, both defaulting empty.
 */
package co.solvaza.library.security

class SecurityResult(
    var type: SecurityType,
    var title: String = "",
    var content: String = "",
)
