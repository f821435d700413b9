/*
 * Shows the user's recently viewed seashells as a list split under date headings, and opens a
 * chosen shell's match screen after an ad. onViewCreated asks the activity's collection view model
 * to load recent shells, then on each emission flattens them with groupSeashellsByDate into
 * headings followed by their shells and gives that list to a new RecentAdapter. isToday and
 * isYesterday choose each heading by comparing calendar year and day of year with the current
 * time.
 */
package com.torterel.seashellid.ui.recent

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.databinding.FragmentRecentBinding
import com.torterel.seashellid.ui.collection.CollectionViewModel
import com.torterel.seashellid.ui.loading.IdentifyViewModel
import com.torterel.seashellid.utils.ads.AdSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class RecentFragment : Hilt_RecentFragment() {

    private var _binding: FragmentRecentBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private lateinit var recentAdapter: RecentAdapter

    /**
     * Set in onCreateView by casting the host to MainActivity, so onViewCreated depends on that
     * running first.
     */
    lateinit var viewModel: CollectionViewModel
    private val identifyViewModel: IdentifyViewModel by activityViewModels()
    private val adSharedViewModel: AdSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Initialize ViewModel from Activity
        viewModel = (activity as MainActivity).collectionViewModel

        _binding = FragmentRecentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load recent shells and observe LiveData
        viewModel.loadRecent()
        // Null emissions are skipped, and each non-null one rebuilds the adapter and replaces the
        // back button listener.
        viewModel.recentShellsLiveData.observe(viewLifecycleOwner) { seashells ->
            if (seashells != null) {
                Log.d("RecentFragment", "Seashells: $seashells")

                val groupedItems = groupSeashellsByDate(seashells.filterNotNull())
                Log.d("RecentFragment", "Grouped Items: $groupedItems")

                // On a tap, lastViewed is updated at once, but the shell is stored in AppMemory
                // and the identify view model only once the ad callback runs, just before
                // navigating, so the next screen can read it.
                recentAdapter = RecentAdapter(groupedItems) { seashell ->
                    viewModel.updateLastViewed(seashell.id)
                    // Show ad first, then navigate
                    adSharedViewModel.showAd {
                        AppMemory.currentSeashell = seashell
                        identifyViewModel.seashellLiveData.value = seashell
                        findNavController().navigate(R.id.action_recentFragment_to_bestMatchesFragment)
                    }
                }

                binding.rvRecent.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = recentAdapter
                }
                val backBtn = binding.backBtn
                // Local to one emission, so a later emission installs a new listener whose counter
                // starts again at zero.
                var lastClickTime = 0L
                backBtn.setOnClickListener {
                    val now = SystemClock.uptimeMillis()
                    // Taps within 200 ms of the last accepted one are dropped: after an accepted
                    // tap at 1000, a tap at 1150 is ignored and one at 1201 goes through.
                    if (now <= lastClickTime + 200) return@setOnClickListener
                    lastClickTime = now

                    backBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                        .withEndAction {
                            backBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                            // Navigation runs only when the 100 ms shrink animation ends.
                            findNavController().navigateUp()
                        }.start()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding while the fragment may stay on the back stack releases the view;
        // the observer is tied to viewLifecycleOwner, so it stops before this.
        _binding = null
    }

    /**
     * Returns a mixed list of String headings and Seashell items that the adapter must tell apart
     * by type. Shells with no lastViewed are dropped. Groups keep the order in which their first
     * shell appears in the input, since mutableMapOf keeps insertion order, and shells are not
     * sorted here.
     */
    fun groupSeashellsByDate(seashells: List<Seashell>): List<Any> {
        val currentDate = Date()

        val validSeashells = seashells.filter { it.lastViewed != null }
        Log.d("RecentFragment", "Valid Seashells: $validSeashells")

        // Used only for days before yesterday, with the full English month name whatever the
        // device locale.
        val dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
        val groupedItems = mutableMapOf<String, MutableList<Seashell>>()

        for (shell in validSeashells) {
            val date = shell.lastViewed
            val dateString = when {
                date != null && isToday(date, currentDate) -> "Today"
                date != null && isYesterday(date, currentDate) -> "Yesterday"
                date != null -> dateFormat.format(date)
                else -> "Unknown Date"
            }
            // Shells viewed at different hours of the same older day share one heading.
            groupedItems.getOrPut(dateString) { mutableListOf() }.add(shell)
        }

        val result = mutableListOf<Any>()
        for ((dateString, shells) in groupedItems) {
            result.add(dateString)
            result.addAll(shells)
        }
        Log.d("RecentFragment", "Grouped Result: $result")
        return result
    }

    /**
     * Both dates are read in the default time zone, so any two times on the same calendar day
     * count as the same day.
     */
    fun isToday(date1: Date, date2: Date): Boolean {
        val calendarDate = Calendar.getInstance().apply { time = date1 }
        val calendarCurrent = Calendar.getInstance().apply { time = date2 }
        return calendarDate.get(Calendar.YEAR) == calendarCurrent.get(Calendar.YEAR) &&
                calendarDate.get(Calendar.DAY_OF_YEAR) == calendarCurrent.get(Calendar.DAY_OF_YEAR)
    }

    fun isYesterday(date1: Date, date2: Date): Boolean {
        val calendarDate = Calendar.getInstance().apply { time = date1 }
        // Step back one day so the comparison also works across a year boundary
        val calendarYesterday = Calendar.getInstance().apply {
            time = date2
            add(Calendar.DAY_OF_YEAR, -1)
        }
        return calendarDate.get(Calendar.YEAR) == calendarYesterday.get(Calendar.YEAR) &&
                calendarDate.get(Calendar.DAY_OF_YEAR) == calendarYesterday.get(Calendar.DAY_OF_YEAR)
    }
}
