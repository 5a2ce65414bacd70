/*
 * Declares an empty class with no members, state or behaviour.
 */
package ai.fenribex.universalremoteandroid.castvideo

class OnAudioStart {
}
