package ai.fenribex.universalremoteandroid

import ai.fenribex.remoteSDK.samsung.discovery.UPnpDiscoveryService
import ai.fenribex.universalremoteandroid.customviews.RecyclerDeviceView
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.ui.main.MainActivity
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.GalleryActivity
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.GalleryViewModel
import ai.fenribex.universalremoteandroid.ui.main.cast.gallery.MediaControllerState
import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import standin.tv.RokuTv
import standin.tv.SamsungTv
import standin.tv.StandInTvs
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * In PAUSED looper mode, posted main-thread work runs only when a test idles the looper, so nearly
 * every step below calls idle, idleFor or waitFor.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CastJobsTest {
    @Before
    fun host() = answerShellServiceBinding()

    @After
    fun stopTvs() {
        // Leaving the galleries stops their Roku polling timers.
        galleries.forEach { runCatching { it.pause().stop() } }
        StandInTvs.stop()
        System.clearProperty(StandInTvs.PROPERTY)
    }

    @Test
    fun mirroringButtonOpensTheSystemCastSettings() {
        // A free user within the mirroring quota; no interstitial fills, so the settings open at once.
        val main = mainShell()
        main.findViewById<View>(R.id.llMirroring).performClick()
        // Runs the click's posted work so the settings intent has been started before it is read.
        idle()
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun galleryGroupsMediaStoreIntoAlbumsAndOpensOne() {
        // With full access the albums come from MediaStore; an album opens its detail screen.
        System.setProperty(StandInTvs.PROPERTY, "lg|LG webOS|127.0.0.5|3000")
        putInMediaStore()
        grant(Manifest.permission.READ_MEDIA_IMAGES)
        val gallery = openGallery(connect(mainShell(), "LG webOS"), R.id.llCastPhoto)
        val albums = gallery.findViewById<RecyclerView>(R.id.rcvGallery)
        // Only images are granted, so the albums come from the images table: Camera holds cat.jpg
        // and Holiday holds sea.png and beach.jpg.
        assertEquals(listOf("Camera", "Holiday"), (0 until albums.adapter!!.itemCount).map { albumName(albums, it) })
        // With full image access the media-access banner is hidden.
        assertTrue(gallery.findViewById<View>(R.id.media_access_container).visibility != View.VISIBLE)

        // Position 1 is Holiday, as the assertion above fixed the order Camera, Holiday.
        clickItem(albums, 1)
        assertEquals(R.id.albumDetailFragment, navHost(gallery).navController.currentDestination!!.id)
        assertEquals("Holiday", currentFragment(gallery).requireView().findViewById<TextView>(R.id.tvTitle).text)
        // Holiday holds two photos, sea.png and beach.jpg, so the detail list has 2 items.
        assertEquals(2, currentFragment(gallery).requireView().findViewById<RecyclerView>(R.id.rcvGallery).adapter!!.itemCount)
    }

    @Test
    fun albumScreenFollowsTheMediaPermissionState() {
        // Partial access loads the selected media with a banner to widen it; after a denial the
        // banner offers the request again, and once the system won't ask, the app's settings.
        System.setProperty(StandInTvs.PROPERTY, "lg|LG webOS|127.0.0.5|3000")
        putInMediaStore()
        // Only the user-selected permission is granted, which is the partial-access case.
        grant(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val gallery = openGallery(connect(mainShell(), "LG webOS"), R.id.llCastPhoto)
        val banner = gallery.findViewById<TextView>(R.id.media_access_description)
        val button = gallery.findViewById<TextView>(R.id.media_access_button_text)
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.media_access_container).visibility)
        assertEquals(gallery.getString(R.string.msg_partial_access) to gallery.getString(R.string.msg_modify), banner.text to button.text)

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        shadowOf(gallery.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        // Pausing and resuming the latest gallery makes it read the permission state again, and
        // the banner text assertion depends on that.
        galleryController.pause().resume()
        assertEquals(gallery.getString(R.string.msg_denial) to gallery.getString(R.string.msg_manage), banner.text to button.text)

        // With the rationale flag now false, the button switches to the app-settings text and its
        // click opens the application details screen.
        shadowOf(gallery.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false)
        galleryController.pause().resume()
        assertEquals(gallery.getString(R.string.msg_go_setting), button.text)
        gallery.findViewById<View>(R.id.media_access_button).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(gallery).nextStartedActivity.action)
    }

    @Test
    fun photoAndVideoReachAConnectSdkTvThroughTheLocalFileServer() {
        // The LG MediaPlayer gets the TelevisionHTTPD address, and that address serves the file.
        System.setProperty(StandInTvs.PROPERTY, "lg|LG webOS|127.0.0.5|3000")
        val media = putInMediaStore()
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val main = connect(mainShell(), "LG webOS")
        // Album 1, item 1 is Holiday's beach.jpg, as the assertion on the fetched text expects.
        openAlbumAndCast(openGallery(main, R.id.llCastPhoto), 1, 1)
        val sent = waitFor { ShadowLog.getLogsForTag("StandInWebOSTVService").map { it.msg }.lastOrNull { "display image" in it } }
        // Fetching the first http URL in that message must return the "content of
        // Holiday/beach.jpg" text that putInMediaStore wrote, which proves the local server serves
        // that file.
        assertEquals(media.getValue("beach.jpg").readText(), URL(Regex("http://\\S+").find(sent)!!.value).readText())

        // In the video gallery, Camera's item 1 is dance.mp4, and item 0 is party.mp4 as the Roku
        // test expects.
        openAlbumAndCast(openGallery(main, R.id.llCastVideo), 0, 1)
        val played = waitFor { ShadowLog.getLogsForTag("StandInWebOSTVService").map { it.msg }.lastOrNull { "play media" in it } }
        assertEquals(media.getValue("dance.mp4").readText(), URL(Regex("http://\\S+").find(played)!!.value).readText())
    }

    @Test
    fun photoAndVideoReachTheRokuWhosePlayerIsPolled() {
        // Play-on-Roku gets the file server's address; the media-player poll drives the progress.
        val roku = StandInTvs.start("roku", "127.0.0.4") as RokuTv
        // The progress bar below is expected to reach a max of 60_000, the same number given here;
        // the Samsung test expects 60 for the same length.
        roku.videoLength(60_000)
        System.setProperty(StandInTvs.PROPERTY, "roku|Roku Ultra|127.0.0.4|8060")
        val media = putInMediaStore()
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val main = connect(mainShell(), "Roku Ultra")
        openAlbumAndCast(openGallery(main, R.id.llCastPhoto), 1, 1)
        val photo = waitFor { roku.received().lastOrNull { it.startsWith("cast photo") } }
        // A received entry reads "cast photo <url>", so split index 2 is the URL.
        assertEquals(media.getValue("beach.jpg").readText(), URL(photo.split(" ")[2]).readText())

        val gallery = openGallery(main, R.id.llCastVideo)
        val controller = openAlbumAndCast(gallery, 0, 0)
        val video = waitFor { roku.received().lastOrNull { it.startsWith("cast video") } }
        assertEquals(media.getValue("party.mp4").readText(), URL(video.split(" ")[2]).readText())
        val progress = controller.findViewById<ProgressBar>(R.id.seekBar)
        // The bar must have both the full length as max and a progress above 0, which only the
        // poll supplies.
        waitFor { progress.takeIf { it.max == 60_000 && it.progress > 0 } }

        // Paused by another remote, the player's state reaches the app.
        (URL("http://127.0.0.4:8060/keypress/Play").openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode
        val viewModel = ViewModelProvider(gallery)[GalleryViewModel::class.java]
        // Only the app's polling of the player can carry this pause into the view model.
        waitFor { viewModel.mediaControllerState.value.takeIf { it == MediaControllerState.Pause } }

        // A file gone from the phone cannot be had: the player answers with its error, the app warns.
        media.getValue("dance.mp4").delete()
        clickItem(currentFragment(gallery).requireView().findViewById(R.id.rcvGallery), 1)
        waitFor { roku.received().lastOrNull { it.startsWith("cast video") && "dance.mp4" in it }?.takeIf { it.endsWith("failed: HTTP 404") } }
        val warning = waitFor { gallery.supportFragmentManager.findFragmentByTag("CastWarningFragment") }
        val message = warning.requireView().findViewById<TextView>(R.id.txtPairingMsg).text.toString()
        assertTrue(message.isNotEmpty())

        // Rotated, the warning says the same.
        val restored = galleryController.recreate().get().supportFragmentManager.findFragmentByTag("CastWarningFragment")!!
        assertEquals(message, restored.requireView().findViewById<TextView>(R.id.txtPairingMsg).text.toString())
    }

    @Test
    fun controlsActOnTheCastUntilTheFreeQuotaIsUsed() {
        // Play/pause, previous and next of the mini controller act on the Roku's cast; a free
        // user has 3 cast actions, so the fourth opens the store and sends nothing.
        val roku = StandInTvs.start("roku", "127.0.0.4") as RokuTv
        System.setProperty(StandInTvs.PROPERTY, "roku|Roku Ultra|127.0.0.4|8060")
        putInMediaStore()
        grant(Manifest.permission.READ_MEDIA_VIDEO)
        val gallery = openGallery(connect(mainShell(), "Roku Ultra"), R.id.llCastVideo)
        val controller = openAlbumAndCast(gallery, 0, 0)
        // The initial cast from openAlbumAndCast must already be playing before the controls are
        // tapped.
        waitFor { roku.state().takeIf { it == "play" } }

        tap(controller, R.id.btnPlay)
        waitFor { roku.state().takeIf { it == "pause" } }
        tap(controller, R.id.btnPrevious)
        // Previous from party.mp4 (item 0) is expected to cast dance.mp4.
        waitFor { roku.received().lastOrNull()?.takeIf { it.startsWith("cast video") && "dance.mp4" in it } }
        // Counting the initial cast, play and previous as the three free actions, next is the
        // fourth, so the count taken here must not grow.
        val sent = roku.received().size
        tap(controller, R.id.btnNext)
        assertTrue(shadowOf(gallery).nextStartedActivity.component!!.className.contains("DirectStore"))
        Thread.sleep(500)
        assertEquals(sent, roku.received().size)
    }

    @Test
    fun photoAndVideoReachTheSamsungOverUpnpAndItsPositionDrivesTheProgress() {
        // After the Samsung connects, the UPnP search finds its renderer; the cast sets the file
        // server's address on the TV and plays it; the TV's position drives the progress, and the
        // controller's pause pauses the TV (a fourth cast action would open the store).
        val tv = StandInTvs.start("samsung", "127.0.0.3") as SamsungTv
        tv.videoLength(60_000)
        System.setProperty(StandInTvs.PROPERTY, "samsung|Samsung Tizen|127.0.0.3|8001")
        // Binding requests for UPnpDiscoveryService are answered with the binder of a fresh
        // instance, so the renderer search can run in the test.
        answerServiceBinding(UPnpDiscoveryService::class.java) { UPnpDiscoveryService().onBind(it) }
        val media = putInMediaStore()
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val main = connect(mainShell(), "Samsung Tizen")
        val gallery = openGallery(main, R.id.llCastPhoto)
        // The UPnP search runs in the background; until it finds the renderer the app asks to wait.
        waitFor { ViewModelProvider(gallery)[GalleryViewModel::class.java].castManager.mediaPlayerManager }
        openAlbumAndCast(gallery, 1, 1)
        // A received entry reads "SetAVTransportURI <url> <class>", so split index 1 is the URL;
        // the entry is read only once the transport reports PLAYING.
        val photo = waitFor { tv.received().takeIf { tv.transportState() == "PLAYING" }?.last { it.startsWith("SetAVTransportURI") } }
        assertEquals(media.getValue("beach.jpg").readText(), URL(photo.split(" ")[1]).readText())
        assertTrue(photo.endsWith(" object.item.imageItem"))

        val controller = openAlbumAndCast(openGallery(main, R.id.llCastVideo), 0, 0)
        waitFor { tv.received().lastOrNull { it.startsWith("SetAVTransportURI") }?.takeIf { "party.mp4" in it && tv.transportState() == "PLAYING" } }
        val progress = controller.findViewById<ProgressBar>(R.id.seekBar)
        // Here the max is 60 for the 60_000 given to videoLength.
        waitFor { progress.takeIf { it.max == 60 && it.progress > 0 } }
        tap(controller, R.id.btnPlay)
        // The controller's play button toggles the playing TV to PAUSED_PLAYBACK.
        waitFor { tv.transportState().takeIf { it == "PAUSED_PLAYBACK" } }
    }

    @Test
    fun chromecastRunsUpToTheCastFramework() {
        // A Chromecast is a supported TV and the tapped photo is served, but CastContext needs
        // Play services' dynamite module, which this host lacks, so nothing is loaded on the TV.
        System.setProperty(StandInTvs.PROPERTY, "cast|Living Room|127.0.0.8|8009")
        val media = putInMediaStore()
        grant(Manifest.permission.READ_MEDIA_IMAGES)
        val gallery = openGallery(connect(mainShell(), "Living Room"), R.id.llCastPhoto)
        // A Chromecast connects without the pairing-code dialog.
        assertNull(gallery.supportFragmentManager.findFragmentByTag("RequiredPairingCode"))
        openAlbumAndCast(gallery, 1, 1)
        val viewModel = ViewModelProvider(gallery)[GalleryViewModel::class.java]
        // fileUrl is the address the file server offers for the tapped item.
        assertEquals(media.getValue("beach.jpg").readText(), URL(viewModel.televisionHTTPD.fileUrl).readText())
        assertNull(viewModel.castManager.castContext)
        // Without a CastContext, the controller stays in Loading.
        assertEquals(MediaControllerState.Loading, viewModel.mediaControllerState.value)
    }

    // Helpers

    private val galleries = mutableListOf<ActivityController<GalleryActivity>>()
    /**
     * Throws NoSuchElementException if no gallery has been opened yet.
     */
    private val galleryController get() = galleries.last()

    /**
     * Runs only tasks already due, without moving the main looper's clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Tries up to seconds * 10 times (100 by default), returning the first non-null result through
     * a non-local return from the inline repeat. Each miss advances the paused main clock by 100
     * ms and sleeps 50 ms of real time for background threads. After the last try, one more call
     * either gives the value or throws AssertionError.
     */
    private fun <T : Any> waitFor(seconds: Int = 10, what: () -> T?): T {
        repeat(seconds * 10) {
            what()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        return what() ?: throw AssertionError("nothing arrived in $seconds s")
    }

    private fun mainShell(): MainActivity {
        val main = startMain()
        // Selecting the Cast tab and idling creates that fragment, whose buttons connect and
        // openGallery look up.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.castFragment
        idle()
        return main
    }

    /** Connects through the Cast tab's connect button and the device list, as a user does. */
    private fun connect(main: MainActivity, name: String): MainActivity {
        main.findViewById<View>(R.id.btnConnect).performClick()
        // The dialog's view is searched breadth-first for its RecyclerDeviceView; waitFor repeats
        // until both the fragment and its view exist.
        val list = waitFor { main.supportFragmentManager.findFragmentByTag("DevicesDialogFragment")?.view?.let { find<RecyclerDeviceView>(it) } }
        // getItem may yield null, and those entries are dropped; the wait lasts until discovery
        // lists a device with the given friendly name.
        val device = waitFor { (0 until list.pickerAdapter.itemCount).mapNotNull { list.pickerAdapter.getItem(it) }.find { it.device.friendlyName == name } }
        // The listener is called directly with the picked device, so no row has to be laid out.
        list.listener.onPickDevice(device)
        // Storing the device's id as recentDeviceID is the sign that the connection finished.
        waitFor { UniversalSharePref(main.application).recentDeviceID.takeIf { it == device.device.id } }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        return main
    }

    /**
     * Breadth-first search that includes the root itself and returns the first view of type T, or
     * null. The function is inline because the reified T needs it for the is-check.
     */
    private inline fun <reified T : View> find(root: View): T? {
        val views = ArrayDeque(listOf(root))
        while (views.isNotEmpty()) {
            val view = views.removeFirst()
            if (view is T) return view
            if (view is ViewGroup) (0 until view.childCount).forEach { views.add(view.getChildAt(it)) }
        }
        return null
    }

    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** Two photos in Holiday, one photo and two videos in Camera, as MediaStore lists them. */
    private fun putInMediaStore(): Map<String, File> {
        // Registering the provider under MediaStore.AUTHORITY routes the app's MediaStore queries
        // and inserts to MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        // DATE_ADDED is 1000 plus the list position: cat.jpg 1000, party.mp4 1001, sea.png 1002,
        // beach.jpg 1003, dance.mp4 1004. The map is keyed by bare file name, so the five names
        // must stay distinct.
        return listOf("Camera/cat.jpg", "Camera/party.mp4", "Holiday/sea.png", "Holiday/beach.jpg", "Camera/dance.mp4").withIndex().associate { (i, path) ->
            val file = File(app.getExternalFilesDir(null), path).apply { parentFile!!.mkdirs(); writeText("content of $path") }
            // Files ending in mp4 go to the video table and all others to the images table.
            val uri = if (path.endsWith("mp4")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            app.contentResolver.insert(uri, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
                put(MediaStore.MediaColumns.DATE_ADDED, 1000 + i)
            })
            file.name to file
        }
    }

    /** MediaStore's images and video tables, as the system's media provider answers queries. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * The database is in memory, since create(null) opens no file. The column names match the
         * MediaColumns constants the inserts use: _data, _display_name, title and date_added.
         */
        private val db = SQLiteDatabase.create(null).apply {
            for (table in listOf("images", "video")) {
                execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, date_added INTEGER)")
            }
        }

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            db.query(uri.pathSegments[1], projection, selection, args, null, null, sort)
        /**
         * The new row id is appended to the given URI, as the system provider's insert result
         * does.
         */
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert(uri.pathSegments[1], null, values))
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Taps Cast photos or Cast videos and opens the gallery it starts, once its albums are loaded. */
    private fun openGallery(main: MainActivity, button: Int): GalleryActivity {
        // Advances the clock a second so the tab's pending work settles before the button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        main.findViewById<View>(button).performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)
        // Builds the gallery from the intent the main shell started and records its controller,
        // both for teardown and for galleryController.
        galleries += Robolectric.buildActivity(GalleryActivity::class.java, intent).setup()
        val gallery = galleryController.get()
        // The albums load asynchronously, so the wait lasts until the list adapter has at least
        // one item.
        waitFor { gallery.findViewById<RecyclerView>(R.id.rcvGallery).adapter!!.itemCount.takeIf { it > 0 } }
        return gallery
    }

    private fun tap(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        // Advances 500 ms so the click's delayed work runs.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
    }

    private fun navHost(gallery: GalleryActivity) = gallery.supportFragmentManager.findFragmentById(R.id.galleryContainer) as NavHostFragment

    /**
     * The primary navigation fragment of the nav host is the destination now shown.
     */
    private fun currentFragment(gallery: GalleryActivity): Fragment = navHost(gallery).childFragmentManager.primaryNavigationFragment!!

    private fun clickItem(list: RecyclerView, position: Int) {
        // A RecyclerView binds view holders only during layout, so it is measured and laid out at
        // 480x800 first. A position outside that area would have no holder and fail on the !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
    }

    private fun albumName(albums: RecyclerView, position: Int): String {
        albums.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        albums.layout(0, 0, 480, 800)
        return albums.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
    }

    /** Opens an album and taps one of its items: the cast starts. */
    private fun openAlbumAndCast(gallery: GalleryActivity, album: Int, item: Int): View {
        clickItem(gallery.findViewById(R.id.rcvGallery), album)
        // Read after the album click, this is the album detail fragment, whose own list and
        // controller are used next.
        val detail = currentFragment(gallery).requireView()
        clickItem(detail.findViewById(R.id.rcvGallery), item)
        return detail.findViewById(R.id.controllerView)
    }
}
