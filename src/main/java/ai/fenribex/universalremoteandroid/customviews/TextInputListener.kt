/*
 * Receiver for keyboard dialog input: typed text, single backspaces and enter.
 */
package ai.fenribex.universalremoteandroid.customviews

interface TextInputListener {

    fun sendText(text: String?)

    fun backSpace()

    fun enter()
}
