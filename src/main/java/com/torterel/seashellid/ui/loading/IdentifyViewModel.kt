/*
 * Sends the picture held in AppMemory to the identification API and publishes the outcome through
 * LiveData for the loading screen. callAPI clears the old state and uploads the image as multipart
 * form data. It converts the reply with DNConverter, then either flags an empty result or gives
 * the seashell a fresh id and time, saves it and posts it. Every path inside the launched
 * coroutine ends with loading set to false.
 */
package com.torterel.seashellid.ui.loading

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.data.remote.api.ApiHelper
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.data.repository.AppRepository
import com.torterel.seashellid.utils.MultipartUtil
import com.torterel.seashellid.utils.api.DNConverter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class IdentifyViewModel @Inject constructor(
    private val apiHelper: ApiHelper,
    private val repo: AppRepository,
    private val pref: UserPreferences
) : ViewModel() {

    /**
     * Holds the latest converted result; the same object is also stored in
     * AppMemory.currentSeashell.
     */
    var seashell: Seashell? = null
    var seashellLiveData: MutableLiveData<Seashell?> = MutableLiveData(null)
    /**
     * Starts as true so the screen shows loading before callAPI has run.
     */
    var isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    var emptyItemsLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    var userImageFile: MutableLiveData<File?> = MutableLiveData()
    var errorLiveData: MutableLiveData<String?> = MutableLiveData(null)

    fun loadIdentifyImage() {
        this.userImageFile.value = AppMemory.userImageFile // To get image directly from AppMemory
    }

    /**
     * copy keeps every other field, so only the id and creation time change from the converted
     * reply.
     */
    private fun generateIdsForSeashells(seashell: Seashell): Seashell {
        return seashell.copy(
            id = "id" + UUID.randomUUID(),
            createdAt = Date()
        )
    }

    /** The request under way and its picture; a view recreated meanwhile starts no second one. */
    private var identifyJob: Job? = null
    private var identifyFile: File? = null

    fun callAPI() {
        // A request still running for the same picture is reused. A different picture starts a new
        // job while the earlier one keeps running.
        if (identifyJob?.isActive == true && identifyFile == AppMemory.userImageFile) return
        identifyFile = AppMemory.userImageFile

        // Resetting values before making the call
        seashellLiveData.value = null
        isLoadingLiveData.value = true
        errorLiveData.value = null

        // Start a coroutine to make the API call
        identifyJob = viewModelScope.launch {
            val imageFile = AppMemory.userImageFile
            if (imageFile == null) {
                Log.d("IdentifyViewModel", "AppMemory.userImageFile is null")
                errorLiveData.value = "No image file selected."
                isLoadingLiveData.value = false
                return@launch
            }
            try {

                val multipart = MultipartUtil.createFormData(imageFile)
                val response = apiHelper.identify(multipart)

                if (response.isSuccessful) {
                    response.body()?.let { apiResponse ->
                        // Handle the response
                        Log.d("IdentifyViewModel", "API Response: $apiResponse")
                        seashell = DNConverter.convert(apiResponse)

                        // This is set before the empty check, so a result with no match is also
                        // kept as the current seashell.
                        AppMemory.currentSeashell = seashell!! // Setting up current seashell

                        // An empty productName counts as a successful reply with no match. Such a
                        // result is neither saved nor posted to seashellLiveData.
                        if(seashell!!.productName == ""){
                            // If the server response was a success but there is no seashell
                            Log.d("IdentifyViewModel", "Empty Seashells")
                            emptyItemsLiveData.value = true
                            errorLiveData.value = "No Seashells found."

                        } else {
                            seashell = seashell?.let { generateIdsForSeashells(it) }
                            seashell?.let {
                                // The insert runs in its own coroutine, so the result is posted
                                // without waiting for the database write.
                                insertSeashellToDatabase(it)
                            }

                            seashellLiveData.value = seashell
                            Log.d("IdentifyViewModel", "seashells received: ${seashellLiveData.value}")
                            emptyItemsLiveData.value = false
                        }
                    }
                    // This is reached for any successful HTTP reply, including an empty result or
                    // a null body.
                    incrementFreeCount()
                } else {
                    // Handle the error response; the error body can only be read once
                    val errorBody = response.errorBody()?.string()
                    Log.d("IdentifyViewModel", "API call failed: $errorBody")
                    errorLiveData.value = "API call failed: $errorBody"
                }

            } catch (e: Exception) {
                Log.e("IdentifyViewModel", "Exception during API call", e)
                errorLiveData.value = "Error: ${e.message}"

            } finally {
                // Runs after success, error reply or exception, so the loading indicator is
                // cleared in each case.
                isLoadingLiveData.value = false
            }
        }
    }

    /**
     * Launches separately, so the preference write does not delay the rest of the request
     * coroutine.
     */
    private fun incrementFreeCount() {
        viewModelScope.launch {
            pref.incrementFreeUsageCount()
        }
    }

    fun insertSeashellToDatabase(currentSeashell: Seashell) {
        viewModelScope.launch {
            repo.insertSeashell(currentSeashell)
        }
    }
}
