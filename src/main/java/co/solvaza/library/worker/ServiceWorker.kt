/*
 * A WorkManager job that calls the application's checkReloadData with the application context and
 * reports success once that call returns, so the job is not retried.
 */
package co.solvaza.library.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.solvaza.library.extension.checkReloadData
import co.solvaza.library.views.BaseApplication

/**
 * Queued by checkReloadData(context) to run once a network is connected: starts the app's reload
 * of remote config and billing data.
 */
class ServiceWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        BaseApplication.getInstance().checkReloadData(applicationContext)
        return Result.success()
    }
}
