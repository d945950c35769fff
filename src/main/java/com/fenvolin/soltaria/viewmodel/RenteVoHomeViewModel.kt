/*
 * Holds home-screen state as LiveData: a boolean toggle, the travel history and commonly used
 * addresses. clearHistory deletes every stored plan from the local database inside launch, then
 * sets the history to null.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.soltaria.db.PlanHistoryDatabase
import com.fenvolin.soltaria.model.CommonlyAddress
import com.fenvolin.soltaria.model.TravelHistory
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.network.ApiClient
import app.soltaria.api.CommonlyAddressApi

class RenteVoHomeViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    private var apiService = ApiClient.getInstance()!!.createRetrofit(CommonlyAddressApi::class)

    val toggleLiveData = MutableLiveData(false)

    val historyLiveData = MutableLiveData<List<TravelHistory?>?>()

    val commonlyAddressesLiveData = MutableLiveData<List<CommonlyAddress>?>()


    fun clearHistory() {
        launch {
            PlanHistoryDatabase.getDatabase(mApplication).planDao().deleteAll()
            historyLiveData.value = null
        }
    }


    fun toggleValue() {
        // The !! relies on the initial value of false.
        toggleLiveData.value = !toggleLiveData.value!!
    }

}
