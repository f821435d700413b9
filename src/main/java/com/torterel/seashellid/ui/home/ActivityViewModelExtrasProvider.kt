package com.torterel.seashellid.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Like the store provider, the fallback throws from requireActivity when the fragment has no
 * activity attached.
 */
class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Check if extrasProducer returns a non-null result.
        return extrasProducer?.invoke() ?:
        // If it returns null or extrasProducer itself is null,
        // fall back to the extras from the activity.
        fragment.requireActivity().defaultViewModelCreationExtras
    }
}
