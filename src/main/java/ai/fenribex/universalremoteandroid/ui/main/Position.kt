/*
 * Holds a point's x and y, stamped with its creation time.
 */
package ai.fenribex.universalremoteandroid.ui.main

data class Position(val x: Float,
                    val y: Float,
                    val time: Long = System.currentTimeMillis())
