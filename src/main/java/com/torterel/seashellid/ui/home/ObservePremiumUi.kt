package com.torterel.seashellid.ui.home

import android.view.View

internal suspend fun HomeFragment.observePremiumUi() {
    viewModel.premiumUserFlow.collect { isPremium ->
        if (!isPremium) {
            binding.includeIapLink.root.visibility = View.VISIBLE
            binding.btnPro.visibility = View.VISIBLE // Show Pro button for free users
        } else {
            binding.includeIapLink.root.visibility = View.GONE
            binding.btnPro.visibility = View.GONE // Hide Pro button for premium users
        }
    }
}
