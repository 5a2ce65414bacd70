/*
 * Describes a choose_app event whose one parameter maps that key to itself.
 */
package ai.fenribex.universalremoteandroid.management

import co.solvaza.library.managers.EventInfo

class ChooseAppEvent : EventInfo(
    key = "choose_app",
    params = mapOf(
        "choose_app" to "choose_app"
    )
)
