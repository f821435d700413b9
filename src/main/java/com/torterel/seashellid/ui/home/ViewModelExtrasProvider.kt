package com.torterel.seashellid.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Check if extrasProducer returns a non-null result.
        return extrasProducer?.invoke() ?:
        // If it returns null or extrasProducer itself is null,
        // fall back to extras from owner if it's an instance of HasDefaultViewModelProviderFactory,
        // otherwise use CreationExtras.Empty.
        ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
