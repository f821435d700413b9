/*
 * Supplies the four onboarding page fragments to the ViewPager2 in a fixed order, creating a new
 * fragment whenever the pager asks for a position.
 */
package com.torterel.seashellid.ui.onboard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingAdapter(fm : Fragment) : FragmentStateAdapter(fm) {
    /**
     * Must match the cases in createFragment and OnboardFragment's last-index check of 3.
     */
    override fun getItemCount() =4

    override fun createFragment(position: Int): Fragment {
        // A position outside 0 to 3 throws IndexOutOfBoundsException.
        return when (position) {
            0 -> OnboardPage1Fragment()
            1 -> OnboardPage2Fragment()
            2 -> OnboardPage3Fragment()
            3 -> OnboardPage4Fragment()
            else -> throw IndexOutOfBoundsException("Invalid position: $position")
        }
    }

}
