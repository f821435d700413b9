/*
 * Collects the view model's premium-user flow with a PremiumUserCollector, which cancels the
 * passed scope after handling a value.
 */
package com.torterel.seashellid.ui.home

import kotlinx.coroutines.CoroutineScope

class PremiumUserLauncher(
    private val homeFragment: HomeFragment
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        homeFragment.viewModel.premiumUserFlow.collect(
            PremiumUserCollector(
                homeFragment = homeFragment,
                scope = scope
            )
        )
    }
}
