/*
 * Builds Retrofit service proxies for one base URL, and each getService call creates a new
 * OkHttpClient from the constructor settings. Clients from one instance share a lazily created
 * disk cache in the app cache directory. Interceptors run in a fixed order: first the AppCached
 * cache interceptor when useCache is on, then the lambda interceptors, then listInterceptors.
 */
package co.solvaza.library.managers.network

import android.app.Application

import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.extension.isNetworkConnected

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

open class BaseNetwork(
    val app: Application,
    val url: String,
    val timeout: Int,
    val useCache: Boolean,
    val interceptors: List<(Interceptor.Chain) -> Response> = listOf(),
    val listConvertFactory: Set<Converter.Factory> = setOf(
        ScalarsConverterFactory.create(),
        GsonConverterFactory.create(gsonInstance),
    ),
    val listAdapterFactory: Set<CallAdapter.Factory> = setOf(
        RxJava3CallAdapterFactory.create(),
    ),
    val listAuthenticator: Set<Authenticator> = emptySet(),
    val listInterceptors: Set<Interceptor> = emptySet(),
    val cacheSize: Long = 5242880L, // 5Mb
    val retry: Boolean = false,
    val dispatcher: Dispatcher? = null
) {

    /**
     * PublishedApi lets the public inline getService read this internal property, and lazy delays
     * creating the cache until the first service is built.
     */
    @PublishedApi
    internal val sharedCache: Cache by lazy { Cache(app.cacheDir, cacheSize) }

    /**
     * Each call builds a new client; all clients of this instance share one cache over the directory.
     */
    inline fun <reified T> getService(): T {
        // adding cache to our network
        val cache = sharedCache

        // The single timeout value is read as seconds for connect, read and write alike.
        val client = OkHttpClient.Builder()
            .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(retry)

        if (dispatcher != null) client.dispatcher(dispatcher)

        if (useCache) {
            client.cache(cache).addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    val cacheBuilder = CacheControl.Builder()

                    // Offline, the request gets an empty CacheControl. Online, a non-blank
                    // AppCached header sets max-stale, so "30" allows a response up to 30 seconds
                    // stale and "abc" falls back to 5 seconds.
                    if (app.isNetworkConnected()) {
                        val cacheTime = request.header("AppCached")
                        if (!cacheTime?.trim().isNullOrEmpty()) {
                            val cacheTimeNumber = cacheTime?.trim()?.toIntOrNull()
                            cacheBuilder.maxStale(cacheTimeNumber ?: 5, TimeUnit.SECONDS)
                        }
                    }
                    // AppCached is removed so that it only steers caching and is never sent to the
                    // server.
                    request = request.newBuilder().cacheControl(cacheBuilder.build())
                        .removeHeader("AppCached").build()

                    return chain.proceed(request)
                }
            })
        }

        interceptors.forEach { interceptor ->
            client.addInterceptor { proceed ->
                interceptor.invoke(proceed)
            }
        }

        // The builder keeps only one authenticator, so when the set holds several, the last one
        // iterated is the one used.
        listAuthenticator.forEach { authenticator ->
            client.authenticator(
                authenticator
            )
        }
        listInterceptors.forEach { interceptor ->
            client.addInterceptor(interceptor)
        }


        // Factories are added in set iteration order, and Retrofit tries converters in that order,
        // so with the defaults the scalars converter is asked before Gson.
        val retrofit = Retrofit.Builder()
            .client(client.build())
            .baseUrl(url).also { builder ->
                listAdapterFactory.forEach { builder.addCallAdapterFactory(it) }
                listConvertFactory.forEach { builder.addConverterFactory(it) }
            }
            .build()

        // T must be an interface, as Retrofit.create requires.
        return retrofit.create(T::class.java)
    }
}
