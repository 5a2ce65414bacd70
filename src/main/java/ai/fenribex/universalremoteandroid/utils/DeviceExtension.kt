/*
 * Extension helpers over ConnectableDevice that look up SDK capabilities, decide which remote
 * features the UI may offer, classify the TV brand by text matching, and turn app lists sent by
 * TVs into model objects. Each capability getter asks getCapability for one interface and returns
 * null when the device lacks it. Most has* checks return false for a null device but accept
 * featuresReady on its own, so callers must still handle a null capability from the getter. Brand
 * flags all go through anyDataContains, and the Roku icon path depends on them. JSON lists are
 * read with Gson and Sony lists with the JDK DOM parser, and each returns an empty or partial list
 * on failure instead of throwing.
 */
package ai.fenribex.universalremoteandroid.utils

import ai.fenribex.remoteSDK.firetv.data.FireTVDevice
import ai.fenribex.universalremoteandroid.data.TVAppInformation
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.WebOSTVService
import com.connectsdk.service.capability.ExternalInputControl
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.MouseControl
import com.connectsdk.service.capability.PlaylistControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.TextInputControl
import com.connectsdk.service.capability.ToastControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.WebAppLauncher
import com.connectsdk.service.command.ServiceCommandError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.json.JSONArray
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource
import org.xml.sax.SAXException

fun ConnectableDevice.volumeControl(): VolumeControl? = getCapability(VolumeControl::class.java)

/**
 * FireTV devices are always rejected before anything else. Otherwise the extra key control also
 * counts as volume support, besides featuresReady or a real VolumeControl.
 */
fun ConnectableDevice?.hasVolumeControl(): Boolean {
    if (this is FireTVDevice) {
        return false
    }
    return (this?.featuresReady == true) || (this?.volumeControl() != null) || (this?.keyExtraControl() != null)
}

fun ConnectableDevice.keyControl(): KeyControl? = getCapability(KeyControl::class.java)

fun ConnectableDevice.keyExtraControl(): ai.fenribex.remoteSDK.KeyControl? =
    getCapability(ai.fenribex.remoteSDK.KeyControl::class.java)

/**
 * True if featuresReady is set or either the SDK KeyControl or the extra KeyControl is present. A
 * null receiver gives false.
 */
fun ConnectableDevice?.hasKeyControl(): Boolean =
    (this?.featuresReady ?: false) || (this?.keyControl() != null || this?.keyExtraControl() != null)

fun ConnectableDevice?.hasKeyExtraControl(): Boolean =
    ((this?.featuresReady) ?: false) || (this?.keyExtraControl() != null)

fun ConnectableDevice.mediaControl(): MediaControl? = getCapability(MediaControl::class.java)

fun ConnectableDevice?.hasMediaControl(): Boolean = (this?.featuresReady ?: false) || (this?.mediaControl() != null)

fun ConnectableDevice.tvControl(): TVControl? = getCapability(TVControl::class.java)

/**
 * The FireTV exclusion is joined with AND after the OR group, so it wins even when featuresReady
 * is true. The extra key control also qualifies as TV control.
 */
fun ConnectableDevice?.hasTvControl(): Boolean =
    ((this?.featuresReady ?: false) || (this?.tvControl() != null || this?.keyExtraControl() != null)) && (this !is FireTVDevice)

fun ConnectableDevice.launcherControl(): Launcher? = getCapability(Launcher::class.java)

fun ConnectableDevice?.hasLauncherControl(): Boolean =
    (this?.featuresReady ?: false) || (this?.launcherControl() != null)

fun ConnectableDevice.textInputControl(): TextInputControl? = getCapability(TextInputControl::class.java)

fun ConnectableDevice?.hasTextInputControl(): Boolean =
    (this?.featuresReady ?: false) || (this?.textInputControl() != null)

fun ConnectableDevice.powerControl(): PowerControl? = getCapability(PowerControl::class.java)

fun ConnectableDevice.powerExtraControl(): ai.fenribex.remoteSDK.PowerControl? =
    getCapability(ai.fenribex.remoteSDK.PowerControl::class.java)

/**
 * As with volume, FireTV is always false. Otherwise either the SDK PowerControl or the extra
 * PowerControl is enough.
 */
fun ConnectableDevice?.hasPowerControl(): Boolean = if (this is FireTVDevice) {
    false
} else ((this?.featuresReady ?: false) || (this?.powerControl() != null || this?.powerExtraControl() != null))

fun ConnectableDevice.playlistControl(): PlaylistControl? = getCapability(PlaylistControl::class.java)

fun ConnectableDevice?.hasPlaylistControl(): Boolean =
    (this?.featuresReady ?: false) || (this?.playlistControl() != null)

fun ConnectableDevice.mouseControl(): MouseControl? = getCapability(MouseControl::class.java)

fun ConnectableDevice?.hasMouseControl() = (this?.featuresReady ?: false) || (this?.mouseControl() != null)

fun ConnectableDevice.mediaPlayerControl(): MediaPlayer? = getCapability(MediaPlayer::class.java)

fun ConnectableDevice?.hasMediaPlayerControl() = (this?.featuresReady ?: false) || (this?.mediaPlayerControl() != null)

fun ConnectableDevice.externalInputControl(): ExternalInputControl? = getCapability(ExternalInputControl::class.java)

fun ConnectableDevice.webOSServices(): WebOSTVService? = getCapability(WebOSTVService::class.java)

fun ConnectableDevice?.hasExternalInputControl() =
    (this?.featuresReady ?: false) || (this?.externalInputControl() != null)

fun ConnectableDevice.toastControl(): ToastControl? = getCapability(ToastControl::class.java)

fun ConnectableDevice?.hasToastControl() = (this?.featuresReady ?: false) || (this?.toastControl() != null)

fun ConnectableDevice.webAppLauncherControl(): WebAppLauncher? = getCapability(WebAppLauncher::class.java)

fun ConnectableDevice?.hasWebAppLauncherControl() =
    (this?.featuresReady ?: false) || (this?.webAppLauncherControl() != null)

/**
 * Picks the app id by which service the device exposes, checked in the order webOS, Netcast, Roku,
 * then the plain id. Roku goes through the generic launchApp, while the other cases pass the id to
 * launchYouTube. With no Launcher capability the call does nothing and the listener is never
 * invoked.
 */
fun ConnectableDevice.launchYoutubeCorrected(listener: Launcher.AppLaunchListener) {
    val roku = getServiceByName("Roku") != null
    val appId =
    when {
        getServiceByName("webOS TV") != null -> "youtube.leanback.v4"
        getServiceByName("Netcast TV") != null -> "0000000000017498"
        roku -> "837"
        else -> "YouTube"
    }

    if (roku) {
        launcherControl()?.launchApp(appId, listener)
    } else {
        launcherControl()?.launchYouTube(appId, listener)
    }
}

/**
 * Friendly name, model name and connected service names joined by single spaces, for display or
 * logging.
 */
val ConnectableDevice.deviceInfo
    inline get() = (friendlyName + " " + modelName + " " + connectedServiceNames)

/**
 * The name is compiled as a case-insensitive regular expression, so it matches anywhere inside a
 * field and any regex metacharacters in it take effect. For example, "cast" matches "Chromecast".
 * Fields are tested in a fixed order and the first hit returns true. Null fields never match.
 */
fun ConnectableDevice.anyDataContains(name: String): Boolean {
    // Create a case-insensitive Regex with the provided name
    val regex = Regex(name, RegexOption.IGNORE_CASE)

    // Helper function to check if a string contains the regex pattern
    fun String?.containsRegex(): Boolean = this?.contains(regex) == true

    // Check various properties and services for the regex pattern
    if (connectedServiceNames.containsRegex()) return true
    if (serviceId.containsRegex()) return true

    if (services.isNotEmpty()) {
        for (service in services) {
            if (service.serviceName.containsRegex()) return true
        }
    }

    if (friendlyName.containsRegex()) return true
    if (modelName.containsRegex()) return true
    if (modelNumber.containsRegex()) return true

    return false
}


val ConnectableDevice.isSamsungTV: Boolean
    get() = anyDataContains("samsung")

val ConnectableDevice.isLGTV: Boolean
    get() = anyDataContains("webos")

val ConnectableDevice.isRokuTV: Boolean
    get() = anyDataContains("roku")

val ConnectableDevice.isCastTV: Boolean
    get() = anyDataContains("cast")

val ConnectableDevice.isSonyTV: Boolean
    get() = anyDataContains("sony")

/**
 * True when the error message contains "pair" in any case. A null error or a null message gives
 * false.
 */
val ServiceCommandError?.isPairingFailed: Boolean
    get() {
        return this?.message?.contains("pair", true) ?: false
    }

/**
 * A Samsung TV whose features are ready counts as connected even while isConnected is still false.
 * Every other device relies on isConnected alone.
 */
val ConnectableDevice.isFullyConnected: Boolean
    get() {
        if (this.isSamsungTV && this.featuresReady) {
            return true
        }
        return isConnected
    }

/**
 * A Samsung TV needs only a non-empty IP address. Any other device is valid only once it has at
 * least one service.
 */
val ConnectableDevice.isValid: Boolean
    get() {
        return (this.isSamsungTV && !ipAddress.isNullOrEmpty()) || this.services.isNotEmpty()
    }

/**
 * Not symmetric: only the target's connection state is checked, never the receiver's. Name, IP and
 * service names must also be equal.
 */
fun ConnectableDevice.equal(target: ConnectableDevice): Boolean = target.isFullyConnected && friendlyName == target.friendlyName
        && ipAddress == target.ipAddress && connectedServiceNames == target.connectedServiceNames

/**
 * Any Gson failure, including a null result that makes the non-null assertion throw, yields an
 * empty list.
 */
fun getAppInformation(json: String): List<TVAppInformation> {
    return try {
        Gson().fromJson<List<TVAppInformation>>(json, object : TypeToken<List<TVAppInformation>>() {}.type)!!
    } catch (e: Exception) {
        listOf()
    }
}

/**
 * Only Roku devices get an icon URL, built as fullyIPAddress followed by "/query/icon/" and the
 * app id. All others get an empty string, never null.
 */
fun ConnectableDevice.parseIcon(appId: String): String? {
    if (this.isRokuTV) {
        return this.fullyIPAddress + "/query/icon/" + appId
    }
    return ""
}

fun String.parseLGAppIcon(): String {
    return this.replace("https", "http")
        .replace("3001", "3000")
}
val ConnectableDevice.fullyIPAddress: String
    get() {
        val info = services.firstOrNull()?.serviceDescription
        return if (info == null) ipAddress else "http://" + info.ipAddress + ":" + info.port + "/"
    }



/**
 * Serialises the JSONArray back to text so that Gson can map it. Any failure gives an empty list.
 */
fun JSONArray.getLGAppInfos(): List<LGAppInfo> {
    return try {
        Gson().fromJson<List<LGAppInfo>>(this.toString(), object : TypeToken<List<LGAppInfo>>() {}.type)!!
    } catch (e: Exception) {
        listOf()
    }
}

/**
 * Parses the string as XML and reads the app entries under the first "service" element. Each app
 * gets its id, name and icon_url filled from the matching child tags.
 */
fun String.getSonyAppInfos(): List<SonyAppIcon> {
    val result = mutableListOf<SonyAppIcon>()
    try {
        val factory = DocumentBuilderFactory.newInstance()
        val builder = factory.newDocumentBuilder()
        val document = builder.parse(InputSource(StringReader(this)))
        // A document with no "service" element returns the empty list at once.
        val element = document.getElementsByTagName("service").item(0) as? Element ?: return result
        val nodeList = element.getElementsByTagName("app")
        for (index in 0 until nodeList.length) {
            val node = nodeList.item(0)
            if (node.nodeType == Node.ELEMENT_NODE) {
                val app = SonyAppIcon()
                app.id = getNodeValue("id", nodeList.item(index) as Element)
                app.name = getNodeValue("name", nodeList.item(index) as Element)
                app.iconUrl = getNodeValue("icon_url", nodeList.item(index) as Element)
                result.add(app)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: ParserConfigurationException) {
        e.printStackTrace()
    } catch (e: SAXException) {
        e.printStackTrace()
    }
    // On an IO, parser or SAX error the stack trace is printed and the apps added so far are
    // returned. An error during parsing therefore yields an empty list.
    return result
}

/**
 * Takes the first descendant with the given tag and returns the value of its first direct text
 * child. For "<name>Player</name>" this is "Player". A missing tag, or one without a text child,
 * gives an empty string.
 */
fun getNodeValue(tag: String, element: Element): String {
    val tagNode = element.getElementsByTagName(tag).item(0)
    if (tagNode?.hasChildNodes() == true) {
        var child = tagNode.firstChild
        while (child != null) {
            if (child.nodeType == Node.TEXT_NODE) {
                return child.nodeValue
            }
            child = child.nextSibling
        }
    }
    return ""
}
