/*
 * Loads the device's photos or videos, groups them into albums for display, and casts a chosen
 * item to the TV that the recently used device turns out to be: LG, Roku, Google Cast or Samsung.
 * Each cast first hands the file to the local TelevisionHTTPD server, and that server's URL is
 * what the device-specific path sends to the TV. Every path reports progress through
 * mediaControllerState, which starts as Loading and moves to Success, Play, Pause or Error as
 * callbacks arrive. One-shot SingleLiveEvents tell the screen to hide its loading view, wait for
 * the Samsung player or open expanded controls. Roku, LG and Samsung playback can be paused and
 * resumed here, and Roku status is read by parsing the XML report its player returns.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery

import ai.fenribex.remoteSDK.roku.RokuRemoteAPI
import ai.fenribex.remoteSDK.samsung.localhttp.TelevisionHTTPD
import ai.fenribex.universalremoteandroid.base.BaseViewModel
import ai.fenribex.universalremoteandroid.data.MediaAlbum
import ai.fenribex.universalremoteandroid.data.MediaItem
import ai.fenribex.universalremoteandroid.data.RokuAskThirdPartyPermission
import ai.fenribex.universalremoteandroid.data.RokuMediaPlayerStatus
import ai.fenribex.universalremoteandroid.data.RokuMediaStatus
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.CastManager
import ai.fenribex.universalremoteandroid.utils.bitmapToFile
import ai.fenribex.universalremoteandroid.utils.defaultFalse
import ai.fenribex.universalremoteandroid.utils.getDuration
import ai.fenribex.universalremoteandroid.utils.isCastTV
import ai.fenribex.universalremoteandroid.utils.isLGTV
import ai.fenribex.universalremoteandroid.utils.isRokuTV
import ai.fenribex.universalremoteandroid.utils.isSamsungTV
import ai.fenribex.universalremoteandroid.utils.lazySubscribe
import ai.fenribex.universalremoteandroid.utils.mediaControl
import ai.fenribex.universalremoteandroid.utils.mediaPlayerControl

import android.app.Application
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.isNetworkConnected
import co.solvaza.library.extension.mySubscribe
import co.solvaza.library.extension.runOnNewThread
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.network.BaseNetwork
import co.solvaza.library.objects.SingleLiveEvent

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage

import io.reactivex.rxjava3.core.Observable

import java.io.File
import java.io.StringReader
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.xml.parsers.DocumentBuilderFactory

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

import org.fourthline.cling.support.model.PositionInfo
import org.w3c.dom.Node
import org.xml.sax.InputSource

import retrofit2.Retrofit

class GalleryViewModel @Inject constructor(
    app: Application,
    val sharePref: UniversalSharePref,
    val mDiscoveryManager: DiscoveryManager,
    val televisionHTTPD: TelevisionHTTPD,
    val castManager: CastManager
) :
    BaseViewModel(app) {

    /**
     * Assigned when an LG video launch succeeds, from the launch object's media control.
     */
    var lgMediaControl: MediaControl? = null
    /**
     * Retrofit client for the Roku device; it stays null until initMediaController runs for a Roku
     * device, and while it is null the Roku calls in this class do nothing.
     */
    var rokuMediaControlManager: RokuRemoteAPI? = null

    private val _listMediasLiveData = MutableLiveData<List<MediaAlbum>>()
    val listMediasLiveData: LiveData<List<MediaAlbum>> = _listMediasLiveData

    private val _currentMediaType = MutableLiveData<String>()
    val currentMediaType: MutableLiveData<String> = _currentMediaType

    private val _cancelLoadingEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val cancelLoadingEvent: SingleLiveEvent<Unit> = _cancelLoadingEvent

    private val _waitingForLoadSamsungMediaEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val waitingForLoadSamsungMediaEvent: SingleLiveEvent<Unit> = _waitingForLoadSamsungMediaEvent

    private val _startExpandedControlsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val startExpandedControlsEvent: SingleLiveEvent<Unit> = _startExpandedControlsEvent

    private val _castToLGDeviceSuccessfully: SingleLiveEvent<Unit> = SingleLiveEvent()
    val castToLGDeviceSuccessfully: SingleLiveEvent<Unit> = _castToLGDeviceSuccessfully

    /**
     * Starts as Loading; every cast path writes its outcome here through setMediaState, and the LG
     * timeout in onPlayEvent reads it back.
     */
    private val _mediaControllerState = MutableStateFlow<MediaControllerState>(MediaControllerState.Loading)
    val mediaControllerState: StateFlow<MediaControllerState> = _mediaControllerState.asStateFlow()

    private val _currentMediaDetail = MutableLiveData<RokuMediaStatus>()
    val currentMediaDetail: MutableLiveData<RokuMediaStatus> = _currentMediaDetail

    /**
     * Index of the item most recently passed to onPlayEvent.
     */
    private val _currentMediaPosition = MutableLiveData<Int>()
    val currentMediaPosition: LiveData<Int> = _currentMediaPosition

    /**
     * Filled from the Samsung media player's status listener, which is installed when a Samsung
     * cast is launched.
     */
    private var _samsungMediaPositionInfo = MutableLiveData<PositionInfo?>()
    val samsungMediaPositionInfo: MutableLiveData<PositionInfo?> = _samsungMediaPositionInfo

    var shouldRecast: Boolean = false

    /**
     * Looked up once, when the view model is built, from the recent device ID in shared
     * preferences; if no device is found it is null and onPlayEvent casts nothing.
     */
    var connectableDevice: ConnectableDevice? =
        mDiscoveryManager.connectableDeviceStore.getDevice(sharePref.recentDeviceID)

    /**
     * Reading the photo or video list runs on a new thread; the result or error comes back through
     * mySubscribe to onLoadMediaComplete or onLoadMediaError, and both of those emit
     * cancelLoadingEvent.
     */
    fun loadItemsFromGallery(isPhoto: Boolean) {
        (if (isPhoto) MediaItem.getPhotoList(app)
        else MediaItem.getVideoList(app)).runOnNewThread().mySubscribe(
            this,
            ::onLoadMediaComplete,
            ::onLoadMediaError
        )
    }

    fun setCurrentMediaType(mediaType: String) {
        _currentMediaType.value = mediaType
    }

    private fun onLoadMediaComplete(medias: List<MediaItem>) {

        // Items whose album name is exactly "0" are dropped before grouping, so they never show up
        // in any album.
        _listMediasLiveData.value = filterItem(medias.filter { it.albumName != "0" })
        _cancelLoadingEvent.value = Unit
    }

    private fun onLoadMediaError(throwable: Throwable) {
        _cancelLoadingEvent.value = Unit
        handleExecption(throwable)
    }

    /**
     * Groups items by album name in a LinkedHashMap, so albums keep the order in which each name
     * first appears, and items keep their input order within an album. For example, items 1, 2 and
     * 3 with albums A, B and A give [A: 1, 3] and [B: 2]. An empty input gives an empty list.
     */
    private fun filterItem(itemList: List<MediaItem>): List<MediaAlbum> {
        val albumMap = LinkedHashMap<String, ArrayList<MediaItem>>()
        itemList.forEach {
            val albumItems = albumMap[it.albumName]
            if (albumItems == null) {
                albumMap[it.albumName] = arrayListOf(it)
            } else {
                albumItems.add(it)
            }
        }

        return albumMap.map { MediaAlbum(it.key, it.value) }
    }

    fun setCancelLoadingView() {
        _cancelLoadingEvent.value = Unit
    }

    /**
     * State is reset to Loading before anything else, so each device path only has to report the
     * outcome. The file goes to the HTTP server, and the server is started if it is not running,
     * before any branch reads televisionHTTPD.file or fileUrl. Device checks run in the order LG,
     * Roku, Cast, Samsung, and the first match wins. If the device is null or matches none of
     * them, nothing is cast and the state stays Loading.
     */
    fun onPlayEvent(mediaItem: MediaItem, isPhoto: Boolean, position: Int) {
        setMediaState(MediaControllerState.Loading)
        _currentMediaPosition.value = position
        val mediaFile = mediaItem.getMediaFile(app)
        televisionHTTPD.setFile(mediaFile)
        if (!televisionHTTPD.isAlive) {
            televisionHTTPD.start()
        }
        connectableDevice?.let { device ->
            if (device.isLGTV) {
                startCastingToLGDevice(
                    televisionHTTPD.file,
                    televisionHTTPD.fileUrl,
                    isPhoto = isPhoto
                )
            } else if (device.isRokuTV) {
                startCastingToRokuDevice(mediaFile, televisionHTTPD.fileUrl, isPhoto)
            } else if (device.isCastTV) {
                startCastingToCastTV(mediaItem, televisionHTTPD.fileUrl, isPhoto)
            } else if (device.isSamsungTV) {
                startCastToSamsungDevice(mediaItem, isPhoto)
            }
        }

        // Only LG gets a watchdog. If no callback has moved the state off Loading within
        // TIMEOUT_CASTING_LG (2,000 ms), it becomes an Error with this message. This also covers
        // LG video failures, since their onError sets no state.
        if (defaultFalse(connectableDevice?.isLGTV)) {
            viewModelScope.launch {
                delay(TIMEOUT_CASTING_LG)
                if (_mediaControllerState.value is MediaControllerState.Loading) {
                    setMediaState(MediaControllerState.Error("Casting Failed due to a recent LG TV update."))
                }
            }
        }
    }

    /**
     * If the Cast API is unavailable, or there is no current session with a remote media client,
     * this returns without touching state, so the state stays Loading.
     */
    private fun startCastingToCastTV(mediaFile: MediaItem, fileUrl: String, isPhoto: Boolean) {
        if (!castManager.isCastApiAvailable()) {
            return
        }

        castManager.castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.let { remoteMediaClient ->
            remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    setMediaState(MediaControllerState.Success)
                }
            })

            // A photo is loaded as a non-streamed MediaInfo with autoplay from position 0. A video
            // first emits startExpandedControlsEvent and then loads through MediaLoadRequestData
            // starting at time 0.
            if (isPhoto) {
                val mediaLoadOptions = MediaLoadOptions.Builder()
                    .setAutoplay(true)
                    .setPlayPosition(0)
                    .build()
                remoteMediaClient.load(
                    buildCastPhotoMediaInfo(
                        mediaFile, fileUrl
                    ), mediaLoadOptions
                )
            } else {
                _startExpandedControlsEvent.value = Unit
                remoteMediaClient.load(
                    MediaLoadRequestData.Builder()
                        .setMediaInfo(
                            buildCastVideoMediaInfo(
                                mediaFile, fileUrl
                            )
                        )
                        .setAutoplay(true)
                        .setCurrentTime(0).build()
                )
            }
        }
    }

    /**
     * The stream duration comes from getDuration on the served URL. A mini-kind thumbnail is made
     * from the item's path; if the bitmap or the file cannot be made, setFilePicture is skipped.
     */
    private fun buildCastVideoMediaInfo(media: MediaItem, url: String): MediaInfo {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(MediaMetadata.KEY_TITLE, media.name)
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, "Casting...")
        val uri = Uri.parse(url)
        val time = getDuration(app, uri)
        val fileThumbnail = ThumbnailUtils.createVideoThumbnail(
            media.path, MediaStore.Video.Thumbnails.MINI_KIND
        )?.let { bitmap ->
            bitmapToFile(app, bitmap, "thumbnail")
        }
        if (fileThumbnail != null) {
            televisionHTTPD.setFilePicture(fileThumbnail)
        }
        // The receiver's image address is the media URL with every "media" substring replaced by
        // "picture", alongside the thumbnail just given to setFilePicture.
        movieMetadata.addImage(WebImage(
            Uri.parse(url.replace("media", "picture"))
        ))
        return MediaInfo.Builder(
            url
        )
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("video/mp4")
            .setMetadata(movieMetadata)
            .setStreamDuration(time).build()
    }

    /**
     * The Roku client is built on first use. Photos go through launchImage with only the URL;
     * videos also send the file extension as the format and the file name as the title. If the
     * client is still null, no request is made and the state stays Loading.
     */
    private fun startCastingToRokuDevice(file: File, fileUrl: String, isPhoto: Boolean) {
        if (rokuMediaControlManager == null)
            initMediaController()
        val observable = if (isPhoto) {
            rokuMediaControlManager?.launchImage(url = fileUrl)

        } else {
            rokuMediaControlManager?.launchVideo(
                url = fileUrl,
                videoFormat = file.extension,
                videoName = file.name
            )
        }
        // Of the four lazySubscribe callbacks, only the third (Error) and fourth (Success then
        // Play) change state. The returned disposable is kept in compositeDisposable.
        observable?.let { observ ->
            observ.lazySubscribe({
            }, {

            }, {
                setMediaState(MediaControllerState.Error())
            }, {
                setMediaState(MediaControllerState.Success)
                setMediaState(MediaControllerState.Play)
            })?.let {
                compositeDisposable.add(
                    it
                )
            }
        }
    }

    /**
     * A photo uses displayImage: an error is reported and sets Error, and success sets Success
     * then Play. A video uses playMedia with looping off. Its onError only reports and logs, so
     * the state is left for the LG timeout, and its onSuccess keeps the launch's media control and
     * sets only Success.
     */
    private fun startCastingToLGDevice(file: File, url: String, isPhoto: Boolean) {
        if (isPhoto) {
            connectableDevice?.let {
                it.mediaPlayerControl()?.displayImage(buildLGMediaInfo(file, url, isPhoto = true),
                    object : MediaPlayer.LaunchListener {
                        override fun onError(error: ServiceCommandError?) {
                            handleExecption(Exception(error.toString()))
                            setMediaState(MediaControllerState.Error())
                        }

                        override fun onSuccess(launcher: MediaPlayer.MediaLaunchObject?) {
                            setMediaState(MediaControllerState.Success)
                            setMediaState(MediaControllerState.Play)
                        }
                    })
            }
        } else {
            connectableDevice?.let { device ->
                device.mediaPlayerControl()
                    ?.playMedia(buildLGMediaInfo(file, url, isPhoto = false),
                        false,
                        object : MediaPlayer.LaunchListener {
                            override fun onError(error: ServiceCommandError) {
                                handleExecption(Exception(error.toString()))
                                Log.e("Error", "Error playing video", error)
                            }

                            override fun onSuccess(mediaLaunch: MediaPlayer.MediaLaunchObject) {
                                lgMediaControl = mediaLaunch.mediaControl
                                setMediaState(MediaControllerState.Success)
                            }

                        })
            }
        }
    }

    /**
     * For Roku, both pause and resume send the same "play" keypress to the device. The local state
     * is flipped between Play and Pause when the request succeeds. On the error callback it is
     * flipped, then overwritten with Error, and RokuAskThirdPartyPermission is posted on RxBus.
     * For LG, the state flips first and then pause or play is sent with no listener, so a failed
     * command is not reflected. Other devices are ignored.
     */
    fun onPauseMediaEvent() {
        if (connectableDevice?.isRokuTV == true) {
            val observable = rokuMediaControlManager?.sendRemoteControl(action = "keypress", key = "play")
            observable?.let { keypressRequest ->
                keypressRequest.lazySubscribe(
                    {
                        if (mediaControllerState.value == MediaControllerState.Play) {
                            setMediaState(MediaControllerState.Pause)
                        } else {
                            setMediaState(MediaControllerState.Play)
                        }

                    }, {},
                    {
                        if (mediaControllerState.value == MediaControllerState.Play) {
                            setMediaState(MediaControllerState.Pause)
                        } else {
                            setMediaState(MediaControllerState.Play)
                        }
                        setMediaState(MediaControllerState.Error())
                        RxBus.post(RokuAskThirdPartyPermission())
                    }) {

                }?.let {
                    compositeDisposable.add(it)
                }
            }
        } else if (connectableDevice?.isLGTV == true) {
            if (mediaControllerState.value == MediaControllerState.Play) {
                setMediaState(MediaControllerState.Pause)
                connectableDevice?.mediaControl()?.pause(null)
            } else {
                setMediaState(MediaControllerState.Play)
                connectableDevice?.mediaControl()?.play(null)
            }
        }
    }

    /**
     * For video, a thumbnail is made from the file path and registered with setFilePicture, and
     * the icon points at the URL with "media" replaced by "picture". For photos, the icon is the
     * photo URL itself. The MIME type is fixed at image/jpeg or video/mp4, and the title is the
     * file name without its extension.
     */
    private fun buildLGMediaInfo(file: File, url: String, isPhoto: Boolean): com.connectsdk.core.MediaInfo {
        if (!isPhoto) {
            ThumbnailUtils.createVideoThumbnail(
                file.path, MediaStore.Video.Thumbnails.MINI_KIND
            )?.let { bitmap ->
                bitmapToFile(
                    app,
                    bitmap, "thumbnail"
                )
            }?.let { thumbnailFile ->
                televisionHTTPD.setFilePicture(thumbnailFile)
            }
        }
        return com.connectsdk.core.MediaInfo.Builder(url, if (isPhoto) "image/jpeg" else "video/mp4")
            .setTitle(file.nameWithoutExtension)
            .setDescription("Universal Remote")
            .setIcon(
                if (!isPhoto) url.replace("media", "picture") else url
            ).build()
    }

    /**
     * Does nothing unless the current device is a Roku. It then builds a Retrofit client for port
     * 8060 on the device's IP, taking timeouts, retry, cache, interceptors, authenticators and
     * factories from a BaseNetwork with a 20-second timeout, retry off and cache on.
     */
    fun initMediaController() {
        if (connectableDevice?.isRokuTV == true) {
            val host: String = "http://" + connectableDevice?.ipAddress + ":8060/"
            val baseNetwork =
                BaseNetwork(app, host, timeout = 20, retry = false, useCache = true)
            val cacheDirectory = baseNetwork.app.cacheDir
            val cache = Cache(cacheDirectory, baseNetwork.cacheSize)
            val okBuilder: OkHttpClient.Builder =
                OkHttpClient.Builder()
                    .connectTimeout(baseNetwork.timeout.toLong(), TimeUnit.SECONDS)
                    .readTimeout(baseNetwork.timeout.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(baseNetwork.timeout.toLong(), TimeUnit.SECONDS)
                    .retryOnConnectionFailure(baseNetwork.retry)

            if (baseNetwork.dispatcher != null) {
                okBuilder.dispatcher(baseNetwork.dispatcher!!)
            }

            // When caching is on, this interceptor runs before the BaseNetwork interceptors. When
            // the network is up, an "AppCached" header sets max-stale in seconds: "30" gives 30,
            // and a value that isn't a number, such as "abc", falls back to 5. Without network, or
            // without the header, the cache control is empty. The header is always removed before
            // the request goes out.
            if (baseNetwork.useCache) {
                okBuilder
                    .cache(cache)
                    .addInterceptor { chain ->
                        val request = chain.request()
                        val cacheControlBuilder = CacheControl.Builder()
                        if (baseNetwork.app.isNetworkConnected()) {
                            val stringCache = request.header("AppCached")?.trim()
                            if (!stringCache.isNullOrEmpty()) {
                                val cacheTime = stringCache.toIntOrNull() ?: 5
                                cacheControlBuilder.maxStale(cacheTime, TimeUnit.SECONDS)
                            }
                        }
                        val strippedRequest: Request = request.newBuilder()
                            .cacheControl(cacheControlBuilder.build())
                            .removeHeader("AppCached")
                            .build()

                        chain.proceed(strippedRequest)
                    }
            }
            for (interceptor in baseNetwork.interceptors) {
                okBuilder.addInterceptor(
                    Interceptor { chain -> interceptor(chain) }
                )
            }
            // OkHttp keeps a single authenticator, so if the list has several entries, the last
            // one set is the one used.
            for (authenticator in baseNetwork.listAuthenticator) {
                okBuilder.authenticator(
                    authenticator

                )
            }
            for (interceptor in baseNetwork.listInterceptors) {
                okBuilder.addInterceptor(
                    interceptor
                )
            }
            val builder: Retrofit.Builder = Retrofit.Builder()
                .client(
                    okBuilder.build()
                )
                .baseUrl(baseNetwork.url)
            for (adapterFactory in baseNetwork.listAdapterFactory) {
                builder.addCallAdapterFactory(
                    adapterFactory
                )
            }

            for (adapterFactory in baseNetwork.listConvertFactory) {
                builder.addConverterFactory(
                    adapterFactory
                )
            }
            rokuMediaControlManager = builder
                .build()
                .create(RokuRemoteAPI::class.java)
        }
    }

    /**
     * Acts only when a cast session exists and is not connected. If castSession is null, the
     * comparison with false is false and nothing happens.
     */
    fun selectChromeCastRouter() {
        if (castManager.castSession?.isConnected == false) {
            castManager.reListenCast()
            castManager.initRoute()
        }
    }

    /**
     * The photo URL doubles as the metadata image. The stream type is NONE and the duration is 0
     * because a still image has no playback length.
     */
    private fun buildCastPhotoMediaInfo(media: MediaItem, url: String): MediaInfo {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO).apply {
            putString(MediaMetadata.KEY_TITLE, media.name)
            addImage(
                WebImage(
                    Uri.parse(url)
                )
            )
        }

        return MediaInfo.Builder(
            url
        )
            .setContentType("image/jpg").setMetadata(movieMetadata)
            .setStreamDuration(0)
            .setStreamType(MediaInfo.STREAM_TYPE_NONE)
            .build()
    }

    /**
     * Returns null if the Roku client has not been built. Otherwise, each XML reply is mapped to a
     * RokuMediaPlayerStatus, using only the first player, plugin, format, position and duration
     * elements. A missing element leaves its fields at their defaults, and a missing attribute
     * becomes an empty string.
     */
    fun queryMediaPlayerStatus(): Observable<RokuMediaPlayerStatus>? {
        return rokuMediaControlManager?.queryMediaPlayer()
            ?.map {
                val dbFactory = DocumentBuilderFactory.newInstance()
                // The response comes from the network, so keep DOCTYPEs and entity expansion out of parsing
                runCatching { dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
                dbFactory.isExpandEntityReferences = false
                val dBuilder = dbFactory.newDocumentBuilder()
                val doc = dBuilder.parse(InputSource(StringReader(it)))
                doc.documentElement.normalize()
                val rokuMediaPlayerStatus = RokuMediaPlayerStatus()

                var nNode: Node? = doc.getElementsByTagName("player")?.item(0)
                if (nNode != null) {
                    rokuMediaPlayerStatus.error = nNode.attributes.getNamedItem("error")?.nodeValue ?: ""
                    rokuMediaPlayerStatus.state = nNode.attributes.getNamedItem("state")?.nodeValue ?: ""
                    rokuMediaPlayerStatus.decoderState = nNode.attributes.getNamedItem("decoder_state")?.nodeValue ?: ""
                }
                nNode = doc.getElementsByTagName("plugin")?.item(0)
                if (nNode != null) {
                    rokuMediaPlayerStatus.bandWidth = nNode.attributes.getNamedItem("bandwidth")?.nodeValue ?: ""
                    rokuMediaPlayerStatus.pluginId = nNode.attributes.getNamedItem("id")?.nodeValue ?: ""
                    rokuMediaPlayerStatus.pluginName = nNode.attributes.getNamedItem("name")?.nodeValue ?: ""
                }
                nNode = doc.getElementsByTagName("format")?.item(0)
                if (nNode != null) {

                    rokuMediaPlayerStatus.audio = nNode.attributes.getNamedItem("audio")?.nodeValue ?: ""
                    rokuMediaPlayerStatus.captions = nNode.attributes.getNamedItem("captions")?.nodeValue ?: ""
                    rokuMediaPlayerStatus.container = nNode.attributes.getNamedItem("container")?.nodeValue ?: ""
                    rokuMediaPlayerStatus.drm = nNode.attributes.getNamedItem("drm")?.nodeValue ?: ""
                    rokuMediaPlayerStatus.video = nNode.attributes.getNamedItem("video")?.nodeValue ?: ""
                }
                nNode = doc.getElementsByTagName("position")?.item(0)
                if (nNode != null) {
                    // Removes "ms" and trims, so "12345 ms" becomes "12345". Duration below
                    // removes " ms" with its leading space instead.
                    rokuMediaPlayerStatus.position = nNode.textContent.orEmpty().replace("ms", "").trim { c -> c <= ' ' }
                }
                nNode = doc.getElementsByTagName("duration")?.item(0)
                if (nNode != null) {
                    rokuMediaPlayerStatus.duration = nNode.textContent.orEmpty().replace(" ms", "").trim { c -> c <= ' ' }
                }
                rokuMediaPlayerStatus
            }
            ?.doOnNext {
                // postValue is used because this runs on the subscription's worker thread, not the
                // main thread.
                _currentMediaDetail.postValue(
                    RokuMediaStatus(
                        it
                    )
                )
            }
            ?.runOnNewThread()
    }

    /**
     * Unbinds the cast manager, stops the local HTTP server so no further files are served, and
     * ends the current Cast session with casting stopped on the receiver, before the base class
     * clears its own state.
     */
    override fun onCleared() {
        castManager.unBind(app)
        televisionHTTPD.stop()
        castManager.castContext?.sessionManager?.endCurrentSession(true)
        super.onCleared()
    }

    /**
     * A StateFlow does not emit a value equal to the current one, so setting the same state twice
     * in a row notifies collectors only once.
     */
    fun setMediaState(mediaControllerState: MediaControllerState) {
        _mediaControllerState.value = mediaControllerState
    }

    /**
     * If the Samsung media player is not ready, the cast manager is unbound and bound again,
     * waitingForLoadSamsungMediaEvent is emitted, and this call casts nothing. Otherwise the
     * server file is set to the item's path, replacing the file onPlayEvent set, and the media is
     * launched as an image or video item.
     */
    private fun startCastToSamsungDevice(mediaItem: MediaItem, isPhoto: Boolean) {
        if (castManager.mediaPlayerManager == null) {
            castManager.unBind(app)
            castManager.bind(app)
            _waitingForLoadSamsungMediaEvent.value = Unit
            return
        }
        if (!televisionHTTPD.isAlive) {
            televisionHTTPD.start()
        }
        televisionHTTPD.file = File(mediaItem.path)
        castManager.mediaPlayerManager?.launchMedia(
            televisionHTTPD.fileUrl,
            televisionHTTPD.file.name,
            if (isPhoto) "imageItem" else "videoItem"
        ) {
            // A failed Samsung launch sets no state, so it stays Loading. The control point answers
            // on its own thread; on the main thread the controller's collector sees Success, which
            // starts the position updates, before Play replaces it.
            if (it) {
                Handler(Looper.getMainLooper()).post {
                    setMediaState(MediaControllerState.Success)
                    setMediaState(MediaControllerState.Play)
                }
            }
        }
        // This replaces any earlier status listener. Position updates arrive off the main thread,
        // so they are posted rather than set.
        castManager.mediaPlayerManager?.statusListener = {
            _samsungMediaPositionInfo.postValue(it)
        }

    }

    /**
     * The state changes only when the player reports success. A failed play or pause leaves the
     * previous state.
     */
    fun onSamsungMediaPlayCommand() {
        castManager.mediaPlayerManager?.play { _, _, _, success ->
            if (success) {
                setMediaState(MediaControllerState.Play)
            }
        }
    }

    fun onSamsungMediaPauseCommand() {
        castManager.mediaPlayerManager?.pause { _, _, _, success ->
            if (success) {
                setMediaState(MediaControllerState.Pause)
            }
        }
    }

    companion object {
        /**
         * Time in milliseconds that the LG watchdog in onPlayEvent waits before turning a
         * still-Loading cast into an Error.
         */
        private const val TIMEOUT_CASTING_LG: Long = 2_000
        private const val TIMEOUT_CASTING_OTHER: Long = 5_000
    }
}
