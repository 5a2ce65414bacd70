/*
 * Builds StoreViewModelCommon with the application and billing manager it needs.
 */
package co.solvaza.library.views.store

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.solvaza.library.managers.BillingClientManager

class StoreVMFactory(val app: Application, private val billingClientManager: BillingClientManager) :
    ViewModelProvider.AndroidViewModelFactory(app) {
    /**
     * Ignores modelClass; the unchecked cast means a request for another type fails only where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StoreViewModelCommon(app, billingClientManager) as T
    }
}
