/*
 * Shows a full-height bottom sheet that lists collections from the activity's shared
 * CollectionViewModel and lets the user file the current seashell into one, or create, rename or
 * delete collections. AppMemory.isAddOrUpdateSeashellToCollection decides both which list is
 * loaded and what a tap on an item does. When the flag is false, a tap adds the seashell to the
 * tapped collection, deletes it from AppMemory.currentCollectionId, reloads and dismisses. After
 * each create, rename or delete, loadCollections runs so the LiveData observer can refresh the
 * adapter. onDestroyView sets the flag back to true, so the false mode applies to one showing
 * only.
 */
package com.torterel.seashellid.ui.collection_dialog

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.databinding.FragmentCollectionDialogBinding
import com.torterel.seashellid.ui.collection.CollectionAdapter
import com.torterel.seashellid.ui.collection.CollectionViewModel
import com.torterel.seashellid.utils.dialog.DialogManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CollectionDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentCollectionDialogBinding? = null
    /**
     * Non-null view only between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Taken from the hosting activity in onCreateView, so this dialog must be shown from
     * MainActivity or the cast throws.
     */
    lateinit var viewModel: CollectionViewModel
    private lateinit var collectionAdapter: CollectionAdapter
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.apply {
            setDimAmount(0.4f)

        }

        // Runs once the sheet is attached, when the internal design_bottom_sheet container exists;
        // clearing its background lets the layout's own background show, and STATE_EXPANDED opens
        // it fully instead of at peek height.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.let {
                it.setBackgroundResource(android.R.color.transparent)
                val behavior = BottomSheetBehavior.from(it)
                behavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Ẩn status bar
        val windowInsetsController = WindowInsetsControllerCompat(dialog.window!!, dialog.window!!.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        // Status bar stays hidden while the dialog is up; a swipe reveals it only temporarily.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionDialogBinding.bind(
            inflater.inflate(
                R.layout.fragment_collection_dialog,
                container,
                false
            )
        )
        Log.d("CollectionDialogFragment", "onCreateDialog: ${AppMemory.isAddOrUpdateSeashellToCollection}")
        viewModel = (activity as MainActivity).collectionViewModel
        // Requested before the adapter exists; results come back through collectionsLiveData,
        // which delivers its latest value once setupObserver starts observing.
        loadCollections()

        // Starts empty; the observer replaces the list on each emission.
        collectionAdapter = CollectionAdapter(emptyList())
        binding.RvCollectionList.adapter = collectionAdapter
        binding.RvCollectionList.layoutManager = LinearLayoutManager(requireContext())

        /** Setup UI And event */
        setupUI()
        setupObserver()
        return binding.root
    }



    private fun setupUI() {
        // Captured by the listener, so it persists between clicks: a tap at 1000 ms then one at
        // 1150 ms drops the second, while one at 1201 ms is handled.
        var cancelClickTime = 0L
        binding.cancelBtn.setOnClickListener {
            // Ignore clicks within 200 ms of the previous one
            if (SystemClock.uptimeMillis() <= cancelClickTime + 200) return@setOnClickListener
            cancelClickTime = SystemClock.uptimeMillis()
            // The dismiss waits for the 100 ms shrink to finish, so the press feedback is seen
            // first.
            it.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    dismiss()
                }.start()
        }
        var doneClickTime = 0L
        // Same debounce and animation as cancel, and also only dismisses, since item taps already
        // apply their change.
        binding.doneBtn.setOnClickListener {
            if (SystemClock.uptimeMillis() <= doneClickTime + 200) return@setOnClickListener
            doneClickTime = SystemClock.uptimeMillis()
            it.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    dismiss()
                }.start()

        }
    }

    private fun setupObserver() {
        // Null emissions are skipped; otherwise the whole list is swapped in and fully redrawn.
        viewModel.collectionsLiveData.observe(this) {
            if (it != null) {
                collectionAdapter.collectionWithSeashellsList = it
                collectionAdapter.notifyDataSetChanged()
            }
        }
        // Chosen once, when the observer is set up; a later change to the flag doesn't rebind
        // onTapItem.
        if (AppMemory.isAddOrUpdateSeashellToCollection) {
            collectionAdapter.onTapItem = {
                viewModel.addSeashellInCollection(
                    it.collection.id,
                )
                DialogManager.showErrorDialog(
                    requireContext(),
                    true,
                    "Added shells to Collection!"
                ) {

                }
            }
        }else {
            // Same add as above, plus a removal of AppMemory.currentSeashell from
            // AppMemory.currentCollectionId.
            collectionAdapter.onTapItem = {
                viewModel.addSeashellInCollection(
                    it.collection.id,

                )
                DialogManager.showErrorDialog(
                    requireContext(),
                    true,
                    "Added shells to Collection!"
                ) {

                }
                viewModel.deleteSeashellFromCollection(AppMemory.currentSeashell.id,AppMemory.currentCollectionId)
                lifecycleScope.launch {
                    // Runs in the fragment's lifecycleScope, so the reload and dismiss are
                    // cancelled if the fragment is destroyed during the 500 ms wait.
                    delay(500)
                    viewModel.loadCollectionWithSeashells()
                    viewModel.loadDataForCurrentCollection()
                    dismiss()
                }

            }
        }

        var newCollectionClickTime = 0L
        binding.btnNewCollection.setOnClickListener {
            if (SystemClock.uptimeMillis() <= newCollectionClickTime + 200) return@setOnClickListener
            newCollectionClickTime = SystemClock.uptimeMillis()
            it.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    it.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    // false opens the dialog for creating; the rename path below passes true.
                    DialogManager.showUpSertCollectionDialog(
                        false,
                        requireContext(),
                        Gravity.BOTTOM
                    ) { collectionName ->
                        viewModel.insertCollection(collectionName)
                        loadCollections()
                    }
                }.start()
        }
        collectionAdapter.onRenameAlbum = { collectionWithSeashells ->
            DialogManager.showUpSertCollectionDialog(
                true,
                requireContext(),
                Gravity.BOTTOM
            ) { newCollectionName ->
                collectionWithSeashells.collection.name = newCollectionName
                viewModel.update(collectionWithSeashells.collection)
                loadCollections()
            }
        }

        collectionAdapter.onDeleteAlbum = { collectionWithSeashells ->
            DialogManager.showDeleteDialog(
                "Are you sure you want to delete this album?",
                requireContext(),
                Gravity.CENTER
            ) {
                // Deletion happens only from the confirm callback; declining leaves the list
                // untouched.
                viewModel.deleteCollection(collectionWithSeashells.collection)
                loadCollections()
            }
        }
    }

    /**
     * Add mode loads every collection; otherwise
     * loadCollectionWithSeashellsWithoutCurrentCollection is used.
     */
    private fun loadCollections() {
        if (AppMemory.isAddOrUpdateSeashellToCollection) {
            viewModel.loadData()
        } else viewModel.loadCollectionWithSeashellsWithoutCurrentCollection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets to the default add mode so the next showing doesn't inherit the other mode.
        AppMemory.isAddOrUpdateSeashellToCollection = true
        _binding = null
    }


}
