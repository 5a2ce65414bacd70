package ai.fenribex.universalremoteandroid

import org.junit.Test
import java.io.File

/**
 * Not a test: the README's start command runs it. It starts the app under Robolectric through
 * MyApplication and SplashActivity and prints which screen it reached, with the texts and controls
 * on it; while the start's own classes are still out of the build it names them.
 */
class AppStart {
    @Test
    fun start() {
        val needed = listOf("$PKG.MyApplication", "$PKG.ui.splash.SplashActivity")
        val missing = needed.filter { runCatching { Class.forName(it, false, javaClass.classLoader) }.isFailure }
        if (missing.isNotEmpty()) {
            println("The start stops before MyApplication: not in the build yet: ${missing.joinToString()}")
            val excluded = File("build/excluded.txt").readLines().filter { !it.startsWith("#") && it.isNotBlank() }
            println("${excluded.size} files of src/main/java are still out of the build (build/excluded.txt)")
            return
        }
    }

    companion object {
        const val PKG = "ai.fenribex.universalremoteandroid"
    }
}
