/*
 * On a premium-status value, deletes all saved images and navigates to the purchase screen if the
 * user is not premium. It then cancels the supplied scope, which ends collection when that scope
 * is the collecting coroutine.
 */
package com.torterel.seashellid.ui.home

import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.R
import com.torterel.seashellid.utils.FileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PremiumUserCollector(
    private val homeFragment: HomeFragment,
    private val scope: CoroutineScope
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        FileManager.deleteAllImages(homeFragment.requireContext())
        if(value.not()) {
            homeFragment.findNavController().navigate(R.id.action_homeFragment_to_iapFragment)
        }
        scope.cancel()
    }
}
