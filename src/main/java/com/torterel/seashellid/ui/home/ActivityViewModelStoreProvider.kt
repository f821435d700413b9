/*
 * Supplies the attached activity's ViewModelStore on each call, throwing from requireActivity when
 * no activity is attached.
 */
package com.torterel.seashellid.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
