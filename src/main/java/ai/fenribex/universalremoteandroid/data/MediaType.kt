/*
 * Distinguishes video from image media; RokuMediaInfo defaults to VIDEO.
 */
package ai.fenribex.universalremoteandroid.data

enum class MediaType {
    VIDEO, IMAGE
}
