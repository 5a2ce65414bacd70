package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.service.ShellService
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf

/**
 * What Android does around the app's start that Robolectric leaves out: a bindService to the app's
 * own ShellService is answered with that service's binder. Call it before the app is created
 * (tests run with a lazily created application).
 */
fun answerShellServiceBinding() {
    val intent = Intent().setComponent(ComponentName(AppStart.PKG, ShellService::class.java.name))
    // ShadowApplication offers this once the app exists; before it, only ShadowInstrumentation has it.
    val shadow = shadowOf(InstrumentationRegistry.getInstrumentation())
    shadow.javaClass.getDeclaredMethod(
        "setComponentNameAndServiceForBindServiceForIntent", Intent::class.java, ComponentName::class.java, IBinder::class.java
    ).apply { isAccessible = true }.invoke(shadow, intent, intent.component, ShellService().onBind(intent))
}
