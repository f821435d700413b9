package com.torterel.seashellid.ui.iap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.data.firebase.RemoteModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class PaywallViewModel @Inject constructor(private val pref: UserPreferences) : ViewModel() {

    val isEnableAdsLiveData = MutableLiveData<Boolean>()

    /**
     * Both this initial value and init set the same plan id.
     */
    val preniumTypeLiveData = MutableLiveData<String>("yearly_sub_3999")

    // LiveData to observe premium status
    val premiumStatusLiveData: MutableLiveData<Boolean> by lazy {
        // Built on first access, starting as not premium.
        MutableLiveData(false) // Default is false
    }

    val popPickImgLiveData = MutableLiveData(false)


    private val _iapCompleted = MutableLiveData(false)
    val iapCompleted: LiveData<Boolean> get() = _iapCompleted

    init {
        initializePremiumType()
    }


    // Function to initialize preniumTypeLiveData
    private fun initializePremiumType() {
        preniumTypeLiveData.value = "yearly_sub_3999"
    }

    fun setIapCompleted(completed: Boolean) {
        _iapCompleted.value = completed
    }

    // Expose the premium user flow
    val premiumUserFlow: Flow<Boolean> get() = pref.isPremiumUserFlow()

    // Premium comes from the subscriptions, so a premium user is Subscribed; a free user has no
    // success state and nothing is emitted.
    val uiState: Flow<PaywallUiState> get() = premiumUserFlow.filter { it }.map { PaywallUiState.Success.Subscribed }

    // Function to check if ads should be enabled based on free usage count
    fun checkIfAdsShouldBeEnabled() {
        viewModelScope.launch {
            // The predicate always returns true, so only the first emitted count is read;
            // collection then stops.
            pref.freeUsageCountFlow.first { usageCount ->
                isEnableAdsLiveData.value = usageCount < RemoteModel.freeUsageLimit
                true
            }
        }
    }

    // Function to save the premium status to the datastore
    fun setPremiumUserAndWait(value: Boolean) {
        // Returns at once without waiting. The write runs in viewModelScope and stops if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            pref.setPremiumUser(value)
        }
    }
}
