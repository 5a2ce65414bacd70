/*
 * Runs the app's start outside the test suite. start first checks through the class loader that
 * the application and splash classes are in the build; if so, it runs the nested Run class through
 * JUnitCore and prints any failures. Run answers the shell service binding, builds SplashActivity
 * under AppTestRunner with a paused main looper and follows each activity started next for up to
 * ten rounds. It then prints the visible views on the screen reached that show text or are
 * clickable with an id.
 */
package ai.fenribex.universalremoteandroid

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Not a test: the README's start command runs it. It starts the app under Robolectric through
 * MyApplication and SplashActivity, follows the screens that the app opens, and prints the screen
 * it reached with the texts and controls on it. While the start's own classes are still out of
 * the build it names them.
 */
class AppStart {
    @Test
    fun start() {
        val needed = listOf("$PKG.MyApplication", "$PKG.ui.splash.SplashActivity")
        // With initialize set to false, forName only checks that the class loads and runs none of
        // its static initializers.
        val missing = needed.filter { runCatching { Class.forName(it, false, javaClass.classLoader) }.isFailure }
        if (missing.isNotEmpty()) {
            println("The start stops before MyApplication: not in the build yet: ${missing.joinToString()}")
            // Comment lines starting with # and blank lines are not counted; readLines throws if
            // build/excluded.txt does not exist.
            val excluded = File("build/excluded.txt").readLines().filter { !it.startsWith("#") && it.isNotBlank() }
            println("${excluded.size} files of src/main/java are still out of the build (build/excluded.txt)")
            return
        }
        // Run has its own runner, so JUnitCore sets up the Robolectric sandbox for it; start
        // itself runs outside the sandbox.
        val result = JUnitCore.runClasses(Run::class.java)
        result.failures.forEach { println("The start failed: ${it.exception}"); it.exception.printStackTrace(System.out) }
    }

    @RunWith(AppTestRunner::class)
    @LooperMode(LooperMode.Mode.PAUSED)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    class Run {
        @Test
        fun run() {
            answerShellServiceBinding()
            var activity: Activity = Robolectric.buildActivity(
                Class.forName("$PKG.ui.splash.SplashActivity").asSubclass(Activity::class.java)
            ).setup().get()
            println("Started ${activity.javaClass.simpleName}")
            // Each round idles three seconds of looper time, so the walk covers at most thirty; a
            // round with no new activity only skips to the next round, and the loop always runs
            // all ten.
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
                // Reading nextStartedActivity consumes the recorded intent, so the same start is
                // not followed twice.
                val next: Intent = shadowOf(activity).nextStartedActivity ?: return@repeat
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                // The new activity is built from the started intent itself, so the extras the app
                // put on it reach it.
                activity = Robolectric.buildActivity(cls, next).setup().get()
                println("Went on to ${cls.simpleName}")
            }
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen reached: ${activity.javaClass.simpleName}")
            printViews(activity.window.decorView, "")
        }

        private fun printViews(view: View, indent: String) {
            // An invisible view hides its whole subtree, because this return comes before the walk
            // into its children.
            if (view.visibility != View.VISIBLE) return
            // getResourceEntryName can throw for an id that has no resource entry; such a view
            // counts as having no id.
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            // A view is printed if it shows non-blank text, or if it is clickable and has a named
            // id, e.g. "LinearLayout #llMirroring" or "TextView: \"Connect\""; containers are
            // walked in either case.
            if (text != null || (view.isClickable && id != null)) {
                println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { ": \"$it\"" } ?: ""}")
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
        }
    }

    companion object {
        /**
         * Also used by AppHost to name the app's own service components.
         */
        const val PKG = "ai.fenribex.universalremoteandroid"
    }
}
