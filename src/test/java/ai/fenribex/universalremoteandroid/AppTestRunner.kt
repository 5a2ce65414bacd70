/*
 * Extends RobolectricTestRunner for the app's tests. Before each test it turns on content-provider
 * installation in the sandbox's test environment and installs a default handler for uncaught
 * exceptions, then hands over to the superclass.
 */
package ai.fenribex.universalremoteandroid

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric, with the manifest's content providers created before Application.onCreate as
 * Android creates them (Firebase's default app comes from its init provider), and a default
 * handler for uncaught exceptions as Android's runtime has.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is found by name on the environment's runtime class and called through
        // reflection, with true so the manifest's providers are installed.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // Android's runtime sets a default handler for uncaught exceptions; Crashlytics hands on to
        // it, and with none it ends the process. Here it reports the exception as the JVM would.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e"); e.printStackTrace() }
        // Called after both settings so they are in place when the superclass prepares the test.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
