package com.torterel.seashellid.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Throws IllegalStateException from requireActivity when the fragment is not attached to an
 * activity.
 */
class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Returns the default view model provider factory of the activity
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
