/*
 * Collects the stored app-open count flow with an AppOpenCountCollector; the caller should pass
 * the scope that runs this call, so that the collector's cancel ends the collection.
 */
package com.torterel.seashellid.ui.home

import com.torterel.seashellid.data.datastore.UserPreferences
import kotlinx.coroutines.CoroutineScope

class AppOpenCountLauncher(
    private val userPreferences: UserPreferences,
    private val homeFragment: HomeFragment,
) {

     suspend operator fun invoke(
         scope: CoroutineScope
     ) {
        userPreferences.appOpenCountFlow.collect(
            AppOpenCountCollector(
                homeFragment = homeFragment,
                userPreferences = userPreferences,
                scope = scope
            )
        )
    }

}
