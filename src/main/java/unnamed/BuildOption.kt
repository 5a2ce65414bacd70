/*
 * Groups fixed boolean switches and one token string as companion values, read without creating an
 * instance.
 */
package unnamed

class BuildOption {
    companion object {
        /**
         * Declared as val, not const val, so each flag is read through a companion getter.
         */
        val APPLY_TEST_VERSION = false

        /**
         * 광고 테스트를 위한 옵션
         */
        val TESTING_ADS = false

        val TESTING_PURCHASE = false

        val DEBUG_NETWORKING = true

        val SHOW_ADS = true

        val QUOTA_LIMIT = true

        val LOG_EVENT_TRACKING = true

        val ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN"
    }
}
