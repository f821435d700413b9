package com.torterel.seashellid.ui.iap

/**
 * The paywall's state as screens read it: a success state names the plan the user owns.
 */
sealed interface PaywallUiState {
    sealed interface Success : PaywallUiState {
        data object Subscribed : Success
        data object Lifetime : Success
    }
}
