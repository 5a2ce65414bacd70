/*
 * Reports which ad network adapter served an ad: the mediation adapter class name, else the first
 * adapter response's, else the loaded one's, else an empty string.
 */
package co.solvaza.library.utils

import com.google.android.gms.ads.ResponseInfo

fun ResponseInfo.getAdapterNetwork(): String {
        val mediationAdapterClassName = mediationAdapterClassName.orEmpty()
        return mediationAdapterClassName.ifEmpty {
            val responseInfo = adapterResponses.firstOrNull()
            responseInfo?.adapterClassName.orEmpty()
                .ifEmpty { loadedAdapterResponseInfo?.adapterClassName.orEmpty() }
        }
    }
