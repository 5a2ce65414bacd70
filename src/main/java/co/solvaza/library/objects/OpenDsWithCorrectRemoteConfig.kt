/*
 * Analytics event reporting whether remote config was loaded, sent as the string "true" or
 * "false".
 */
package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

class OpenDsWithCorrectRemoteConfig(
    isCorrect: Boolean
) : EventInfo(
    key = "open_first_ds_with_correct_remote_config",
    params = mapOf(
        "is_remote_config_loaded" to isCorrect.toString()
    )
)
