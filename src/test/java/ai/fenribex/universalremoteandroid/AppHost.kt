/*
 * Makes Robolectric give two answers the platform would give around the app: bindService calls to
 * the app's own services, and the mDNS lookup of the Fire TV's WhisperPlay service.
 * answerServiceBinding registers an intent and binder on the instrumentation shadow through
 * reflection, so it can run before the application exists. answerFireTvLookup only calls back
 * listeners that are already registered, so the app's discovery and resolve requests must be under
 * way before it runs.
 */
package ai.fenribex.universalremoteandroid

import ai.fenribex.universalremoteandroid.service.ShellService
import android.content.ComponentName
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.IBinder
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager
import java.net.InetAddress

/**
 * What Android does around the app's start that Robolectric leaves out: a bindService to the app's
 * own ShellService is answered with that service's binder. Call it before the app is created
 * (tests run with a lazily created application).
 */
fun answerShellServiceBinding() = answerServiceBinding(ShellService::class.java) { ShellService().onBind(it) }

/** A bindService to one of the app's own services is answered with the binder that [bind] gives. */
fun answerServiceBinding(service: Class<*>, bind: (Intent) -> IBinder?) {
    // The intent names only the component, so a bind to that service in AppStart.PKG matches it;
    // bind is called once, here, and that one binder answers the bind.
    val intent = Intent().setComponent(ComponentName(AppStart.PKG, service.name))
    // ShadowApplication offers this once the app exists; before it, only ShadowInstrumentation has it.
    val shadow = shadowOf(InstrumentationRegistry.getInstrumentation())
    // The method is looked up by name on the shadow's own class and made accessible before it is
    // invoked.
    shadow.javaClass.getDeclaredMethod(
        "setComponentNameAndServiceForBindServiceForIntent", Intent::class.java, ComponentName::class.java, IBinder::class.java
    ).apply { isAccessible = true }.invoke(shadow, intent, intent.component, bind(intent))
}

/**
 * What the network's mDNS would answer, which Robolectric leaves out: the Fire TV's WhisperPlay
 * service, named with the id that the WhisperPlay discovery reports, resolves to its host.
 */
fun answerFireTvLookup(host: String) {
    val nsd = Shadow.extract<ShadowNsdManager>(RuntimeEnvironment.getApplication().getSystemService(NsdManager::class.java))
    val found = NsdServiceInfo().apply { serviceName = "amzn.dmgr:$host"; serviceType = "_amzn-wplay._tcp." }
    // The !! throws if no discovery listener for this type is registered, so the app must have
    // started its WhisperPlay discovery first.
    nsd.getDiscoveryListeners("_amzn-wplay._tcp.")!!.forEach { it.onServiceFound(found) }
    val resolved = NsdServiceInfo().apply { serviceName = found.serviceName; serviceType = found.serviceType; setHost(InetAddress.getByName(host)) }
    // Only the resolve listeners registered for found are answered; the !! throws if the app has
    // not asked to resolve it.
    nsd.getResolveListeners(found)!!.forEach { it.onServiceResolved(resolved) }
}
