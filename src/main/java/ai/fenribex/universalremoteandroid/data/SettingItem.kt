/*
 * Pairs an icon resource Int and name with a click callback; data-class equality also compares the
 * callback.
 */
package ai.fenribex.universalremoteandroid.data

data class SettingItem(val icon: Int, val name: String, val onClick: () -> Unit)
