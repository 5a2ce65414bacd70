/*
 * Dagger module supplying app-wide singletons: ad, rating, billing, quota and work managers, TV
 * discovery, Samsung search and control objects, and preferences. Most are built from the
 * Application. Ad ids and billing keys come from the second half of RemoteConfigValues pairs, and
 * they are read only when each provider first runs.
 */
package ai.fenribex.universalremoteandroid.di

import ai.fenribex.remoteSDK.TVDeviceConnectableStore
import ai.fenribex.remoteSDK.samsung.SamsungControlManager
import ai.fenribex.universalremoteandroid.data.StoreConfigItem
import ai.fenribex.universalremoteandroid.database.UniversalSharePref
import ai.fenribex.universalremoteandroid.management.QuotaLimitReached
import ai.fenribex.universalremoteandroid.management.RemoteConfigValues
import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.AdsManager
import co.solvaza.library.managers.BillingClientManager
import co.solvaza.library.managers.ClientRatingManager
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.managers.MultiAdsManager
import co.solvaza.library.managers.QuotaManager
import com.connectsdk.discovery.DiscoveryManager
import com.samsung.multiscreen.Search
import com.samsung.multiscreen.Service
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import unnamed.BuildOption

@Module
class ApplicationModule {
    @Provides
    @Singleton
    fun provideAdsManager(app: Application): AdsManager {
        // Each ad id is the second half of a RemoteConfigValues pair passed through convert().
        // Because the result is a singleton, these ids are read once.
        return AdsManager(
            app, mutableMapOf(),
            BuildOption.SHOW_ADS, BuildOption.TESTING_ADS,
            RemoteConfigValues.ADS_INTERSTITIAL_ID.second.convert(),
            RemoteConfigValues.ADS_BANNER_ID.second.convert(),
            nativeAdsId = RemoteConfigValues.ADS_NATIVE_ID.second.convert(),
            openAppAdsId = RemoteConfigValues.ADS_APP_OPEN_ID.second.convert()
        )
    }

    @Provides
    @Singleton
    fun provideRatingManager(app: Application): ClientRatingManager {
        return ClientRatingManager(app)
    }

    @Provides
    @Singleton
    fun provideBillingClient(app: Application): BillingClientManager {
        // Parses the store-config text into items, each holding a list of product keys.
        val storeConfigItems = StoreConfigItem.getStoreConfigList(RemoteConfigValues.STORE_CONFIG.second.toString())
        val keyList = mutableListOf<String>()
        // Flattens every item's keys into one list, and distinct() then drops repeats, so items
        // [a,b] and [b,c] give [a,b,c].
        storeConfigItems.map { it.items }.forEach {
            keyList.addAll(it)
        }
        return BillingClientManager(
            app, keyList.distinct()
        )
    }

    @Provides
    @Singleton
    fun provideQuotaManager(app: Application): QuotaManager {
        val quotaLimit = BuildOption.QUOTA_LIMIT
        // The limit is passed to the constructor and set again through setQuotaLimit. The lambda
        // receives the reached value, logs it and sends a QuotaLimitReached event.
        return QuotaManager(
            app,
            quotaLimit,
            listOf()
        ) {
            showLog("OnQuotaReach: $it")
            logEventTracking(
                QuotaLimitReached(it)
            )
        }.apply {
            setQuotaLimit(quotaLimit)
        }
    }

    @Provides
    @Singleton
    fun provideDiscoveryManager(app: Application): DiscoveryManager {
        // init runs before getInstance, and the store is attached to the shared instance before it
        // is returned, so every injection gets the same configured manager.
        DiscoveryManager.init(app)
        DiscoveryManager.getInstance()
            .setConnectableDeviceStore(TVDeviceConnectableStore(app))
        return DiscoveryManager.getInstance()
    }

    @Provides
    @Singleton
    fun provideSamsungSearchManager(app: Application): Search {
        return Service.search(app)
    }

    @Provides
    @Singleton
    fun provideSamsungRemoteManager(app: Application): SamsungControlManager {
        return SamsungControlManager(app)
    }

    @Provides
    @Singleton
    fun providePreference(app: Application): UniversalSharePref {
        return UniversalSharePref(app)
    }

    @Provides
    @Singleton
    fun provideMultiAdsManager(app: Application): MultiAdsManager {
        return MultiAdsManager(app)
    }

    @Provides
    @Singleton
    fun provideWorkManager(
        @ApplicationContext context: Context
    ): WorkManager {
        // Takes the Hilt-qualified application context rather than the Application parameter the
        // other providers use.
        return WorkManager.getInstance(context)
    }
}
