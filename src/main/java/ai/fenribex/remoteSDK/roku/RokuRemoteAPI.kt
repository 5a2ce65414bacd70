/*
 * Declares the Retrofit endpoints for a Roku device, each returned as an RxJava Observable. They
 * cover generic action/key posts, image and video launches through the PLAY_ON_ROKU input path,
 * and a media-player status query.
 */
package ai.fenribex.remoteSDK.roku

import io.reactivex.rxjava3.core.Observable

import kotlin.Unit

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RokuRemoteAPI {
    @Headers("Content-Type: application/json")
    @POST("{action}/{key}")
    fun sendRemoteControl(@Path("action") action: String, @Path("key") key: String): Observable<Unit>

    /**
     * Optional parameters left unset default to the literal text "(null)", so they still appear in
     * the query string; t is "p" for images and "v" for videos.
     */
    @POST("input/$PLAY_ON_ROKU")
    fun launchImage(
        @Query("u") url: String,
        @Query("t") type: String = "p",
        @Query("tr") transition: String = "crossfade",
        @Query("h") h: String = "(null)",
    ): Observable<Unit>

    @POST("input/$PLAY_ON_ROKU")
    fun launchVideo(
        @Query("u") url: String,
        @Query("videoFormat") videoFormat: String,
        @Query("videoName") videoName: String = "(null)",
        @Query("t") type: String = "v",
        @Query("k") k: String = "(null)",
        @Query("h") h: String = "(null)",
    ): Observable<Unit>

    @GET("query/media-player")
    fun queryMediaPlayer(): Observable<String>
}
