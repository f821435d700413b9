package com.torterel.seashellid.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view comes from the binding that inflateBinding returns; binding is set in
 * onCreateView, so it is ready from onViewCreated on.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }
}
