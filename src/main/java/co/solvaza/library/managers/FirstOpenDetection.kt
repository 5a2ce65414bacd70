/*
 * Keeps one shared instance, built from the first Application passed in; later calls ignore their
 * argument, and isFirstOpen is read once from BaseSharePreference during construction.
 */
package co.solvaza.library.managers

import android.app.Application

class FirstOpenDetection private constructor(val app: Application) {
    companion object {
        private var instance: FirstOpenDetection? = null
        fun getInstance(app: Application): FirstOpenDetection {
            return instance ?: FirstOpenDetection(app).also {
                instance = it
            }
        }
    }

    val isFirstOpen = BaseSharePreference(app).isFirstOpen()

}
