/*
 * Controls the AVTransport service of a UPnP media renderer through a Cling control point and
 * polls its playback position. The support flags are read once when the object is built. play,
 * pause, stop and setUri each report back through a callback that carries the invocation,
 * response, message and a success flag. launchMedia starts polling, then chains stop, setUri and
 * play. A background thread running run() asks for position info every POSITION_UPDATE_INTERVAL
 * until stopStatusListener clears updatingStatus.
 */
package ai.fenribex.remoteSDK.samsung.mediaPlayer

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import org.fourthline.cling.controlpoint.ControlPoint
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.meta.RemoteService
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo
import org.fourthline.cling.support.avtransport.callback.Pause
import org.fourthline.cling.support.avtransport.callback.Play
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI
import org.fourthline.cling.support.avtransport.callback.Stop
import org.fourthline.cling.support.model.PositionInfo

class MediaPlayerManager(val device: RemoteDevice, val controlPoint: ControlPoint) : Runnable {

    /**
     * Receives each non-null PositionInfo returned by a poll, and is not called when a poll fails.
     */
    var statusListener: ((positionInfo: PositionInfo) -> Unit)? = null
    private var updateCount: Int = 0

    /**
     * These flags are computed once at construction, and each one looks up the service again. A
     * device without an AVTransport service gets false for every flag.
     */
    val supportPlayAction: Boolean = getAVTransportService()?.getAction("Play") != null
    val supportPauseAction: Boolean = getAVTransportService()?.getAction("Pause") != null
    val supportStopAction: Boolean = getAVTransportService()?.getAction("Stop") != null
    val supportSetAVTransportURIAction: Boolean = getAVTransportService()?.getAction("SetAVTransportURI") != null
    val supportGetMediaInfoAction: Boolean = getAVTransportService()?.getAction("GetMediaInfo") != null
    val supportGetPositionInfoAction: Boolean = getAVTransportService()?.getAction("GetPositionInfo") != null
    val supportGetTransportInfoAction: Boolean = getAVTransportService()?.getAction("GetTransportInfo") != null

    /**
     * Read by the loop in run on every pass. Clearing it ends the loop after the current pass.
     */
    private var updatingStatus: Boolean = true
    /**
     * A Thread cannot be restarted, so once run has ended startStatusListener replaces it with a
     * new one before starting.
     */
    private var thread: Thread = Thread(this)

    private fun getAVTransportService(): RemoteService? {
        return device.findService(UDAServiceType("AVTransport"));
    }

    fun startStatusListener() {
        // The flag is set before the isAlive check. If stopStatusListener was called but the old
        // thread has not yet left its loop, that thread just keeps polling and no second thread is
        // started.
        updatingStatus = true
        if(!thread.isAlive) {
            if(thread.state != Thread.State.NEW) thread = Thread(this)
            thread.start()
        }
    }

    fun stopStatusListener() {
        updatingStatus = false
        // Interrupting wakes the thread from Thread.sleep, so it sees the cleared flag within one
        // pass instead of after the full interval.
        thread.interrupt()
    }

    fun play(result: ((ActionInvocation<*>?, UpnpResponse?, String?, Boolean) -> Unit)? = null) {
        if(!supportPlayAction) {
            // An unsupported action is reported right away and on the calling thread, with all
            // nulls and false, and nothing is sent to the device.
            result?.invoke(null,null,null,false) ;
            return
        }
        val avTransportService = getAVTransportService()
        avTransportService?.let {
            // The result callback is called from Cling's success or failure path. Success passes
            // the invocation with true, and failure forwards the response and the default message
            // with false.
            controlPoint.execute(object : Play(it) {
                override fun failure(
                    p0: ActionInvocation<*>,
                    p1: UpnpResponse?,
                    p2: String?
                ) {
                    result?.invoke(p0,p1,p2,false)
                }

                override fun success(invocation: ActionInvocation<*>) {
                    super.success(invocation)
                    result?.invoke(invocation,null,null,true)
                }
            })
        }
    }

    fun stop(result: ((ActionInvocation<*>?, UpnpResponse?, String?, Boolean) -> Unit)? = null) {
        if(!supportStopAction) {
            result?.invoke(null,null,null,false) ;
            return
        }
        val avTransportService = getAVTransportService()
        controlPoint.execute(object : Stop(avTransportService) {
            override fun failure(
                p0: ActionInvocation<*>,
                p1: UpnpResponse?,
                p2: String?
            ) {
                result?.invoke(p0,p1,p2,false)
            }

            override fun success(invocation: ActionInvocation<*>) {
                super.success(invocation)
                result?.invoke(invocation,null,null,true)
            }
        })
    }

    fun pause(result: ((ActionInvocation<*>?, UpnpResponse?, String?, Boolean) -> Unit)? = null) {
        if(!supportPauseAction) {
            result?.invoke(null,null,null,false) ;
            return
        }
        val avTransportService = getAVTransportService()
        controlPoint.execute(object : Pause(avTransportService) {
            override fun failure(
                p0: ActionInvocation<*>,
                p1: UpnpResponse?,
                p2: String?
            ) {
                result?.invoke(p0,p1,p2,false)
            }

            override fun success(invocation: ActionInvocation<*>) {
                super.success(invocation)
                result?.invoke(invocation,null,null,true)
            }
        })
    }

    /**
     * isSuccess receives only the Play outcome. It is not called when SetAVTransportURI is
     * unsupported or when setting the URI fails.
     */
    fun launchMedia(url: String, fileName: String, type: String = "videoItem", isSuccess: ((Boolean) -> Unit)? = null) {
        if(!supportSetAVTransportURIAction)   return

        startStatusListener()

        // The outcome of stop is ignored, so the URI is set even when stop failed or is
        // unsupported. Play runs only after the URI is accepted.
        stop { _, _, _, _ ->
            setUri(url, { _, _, _, setUriSuccess ->
                if(setUriSuccess)   play { _,_,_, playSuccess ->  isSuccess?.invoke(playSuccess)}
            }, metaData = MediaInfoMetaData(fileName, fileName, "&lt;unknown&gt;", "", "", "", "object.item.${type}"))
        }
    }

    private fun setUri(
        url: String, callback: (ActionInvocation<*>?, UpnpResponse?, String?, Boolean) -> Unit,
        metaData: MediaInfoMetaData
    ) {
        showLog(url)
        if(!supportSetAVTransportURIAction) {
            callback(null,null,null,false)
            return
        }

        val avTransportService = getAVTransportService()
        avTransportService?.let {
            // The metadata is turned into XML with getXML and sent with the URL in a single
            // SetAVTransportURI request.
            val meta = metaData.getXML()
            controlPoint.execute(object : SetAVTransportURI(it, url, meta) {
                override fun failure(
                    invocation: ActionInvocation<*>,
                    operation: UpnpResponse?,
                    defaultMsg: String?
                ) {
                    showLog("Fail to set URI ! $defaultMsg")
                    callback(invocation,operation,defaultMsg,false)
                }

                override fun success(invocation: ActionInvocation<*>) {
                    super.success(invocation)
                    callback(invocation,null,null,true)
                }
            })
        }
    }

    private fun updatePositionInfo() {
        if(!supportGetPositionInfoAction)   return;
        val avTransportService = getAVTransportService()
        controlPoint.execute(object : GetPositionInfo(avTransportService) {
            override fun received(
                p0: ActionInvocation<*>?,
                positionInfo: PositionInfo?
            ) {
                if(positionInfo != null)   {
                    showLog("position :  ${positionInfo.trackDurationSeconds} , elap :  ${positionInfo.trackElapsedSeconds}", TAG)
                    statusListener?.invoke(positionInfo)
                }
            }

            // Failed polls are dropped without a message, and the next pass in run tries again.
            override fun failure(
                p0: ActionInvocation<*>?,
                p1: UpnpResponse?,
                p2: String?
            ) {
            }
        })


    }
    override fun run() {
        // updatePositionInfo does not wait for the reply, so requests go out once per interval no
        // matter how slow the device answers.
        while (updatingStatus) {
            try {
                updateCount++
                updatePositionInfo()
                // Keeps the counter between 0 and 6000: for example, 6000 increments to 6001 and
                // wraps to 0.
                updateCount %= 6001
                Thread.sleep(POSITION_UPDATE_INTERVAL)
            } catch (e: InterruptedException) {
                showLog("State updater interrupt: " + e.message, TAG)
                handleExecption(e)
            }
        }
        showLog("Stop updating status", TAG)
    }

    companion object {
        /**
         * Milliseconds passed to Thread.sleep, so the position is polled about once per second.
         */
        const val POSITION_UPDATE_INTERVAL:Long = 1000
        const val TAG = "MediaPlayerManager"
    }
}
