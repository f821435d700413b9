/*
 * Shows a fragment whose view comes from the fragment_demo layout. inflateBinding hands
 * BaseFragment a FragmentDemoBinding, but onCreateView inflates the layout resource itself and
 * returns that view, so the screen comes from the direct inflation rather than the binding built
 * in inflateBinding.
 */
package com.torterel.seashellid.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torterel.seashellid.R
import com.torterel.seashellid.base.BaseFragment
import com.torterel.seashellid.databinding.FragmentDemoBinding

class DemoFragment : BaseFragment<FragmentDemoBinding>(){
        override fun inflateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
        ): FragmentDemoBinding {
            return FragmentDemoBinding.inflate(
                inflater,container,false
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_demo, container, false)
    }

}
