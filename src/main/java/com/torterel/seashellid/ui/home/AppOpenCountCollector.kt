/*
 * Reacts to the first app-open count it receives. A count of 1 shows a loading dialog, waits two
 * seconds, opens the purchase screen and increments the count. Any other count runs the premium
 * check, but only once per process, guarded by the AppMemory flag. Both paths cancel the supplied
 * scope after handling that one value.
 */
package com.torterel.seashellid.ui.home

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.datastore.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AppOpenCountCollector(
    private val homeFragment: HomeFragment,
    private val userPreferences: UserPreferences,
    private val scope: CoroutineScope
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        if (value != 1) {
            if (AppMemory.isFirstOpen) {
                AppMemory.isFirstOpen = false
                homeFragment.lifecycleScope.launch(Dispatchers.Main) {
                    PremiumUserLauncher(homeFragment)(
                        scope = this
                    )
                }
            }
            scope.cancel()
            return
        }

        homeFragment.apply {
            showLoadingDialog()
            delay(2000L)
        }

        homeFragment.findNavController().navigate(R.id.action_global_iapFragment)

        // Incrementing means later opens see a count other than 1 and take the premium path.
        userPreferences.incrementAppOpenCount()
        AppMemory.isFirstOpen = false
        scope.cancel()
    }
}
