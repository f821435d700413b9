/*
 * Reads the premium flag once and routes the user. Premium users, and free users whose view model
 * reports a completed purchase flow, get the image-only photo picker. Every other free user is
 * sent to the IAP screen.
 */
package com.torterel.seashellid.ui.home

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.R
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.utils.action.animation.navigateWithAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun CoroutineScope.checkIapStatus(userPreferences: UserPreferences, fragment: HomeFragment) {
    userPreferences.isPremiumUserFlow().collect { isPremium ->
        if (!isPremium) {
            // `!= true` also treats a null value (not yet set) as not completed.
            if (fragment.viewModel.iapCompleted.value != true) {
                fragment.findNavController().navigateWithAnimation(R.id.action_homeFragment_to_iapFragment)
            } else {
                fragment.pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        } else {
            fragment.pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        // cancel() cancels the receiver scope's Job. That ends this collect after the first value,
        // and it also cancels any other coroutine running in that scope.
        cancel() // Stop collecting after the first value
    }
}
