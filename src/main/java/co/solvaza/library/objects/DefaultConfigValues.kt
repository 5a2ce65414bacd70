package co.solvaza.library.objects

/** Default of the force_update remote value: no update asked for. */
const val DEFAULT_FORCE_UPDATE = """{"isShowPopup":false,"isForceUpdate":false,"isRequire":false}"""

/** Default of the verify_param remote value: empty, so the signature check waits for the remote value. */
const val DEFAULT_VERIFY_PARAM = ""
