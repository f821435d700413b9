/*
 * Shows the shells of the current collection in a two-column grid, where tapping a cell opens it
 * full screen and its edit menu renames, moves or deletes it. New photos come from the system
 * photo picker, and the sort and back buttons act after a short press animation. All data goes
 * through the activity's shared CollectionViewModel, whose LiveData fills the grid. Other values
 * pass through the AppMemory singleton. onCreateView must run first, since it sets viewModel and
 * the binding that onViewCreated and the top-level helpers rely on.
 */
package com.torterel.seashellid.ui.collection.collectiondetail

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torterel.seashellid.MainActivity
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.databinding.FragmentCollectionDetailBinding
import com.torterel.seashellid.ui.collection.CollectionViewModel
import com.torterel.seashellid.ui.collection_dialog.CollectionDialogFragment
import com.torterel.seashellid.utils.dialog.DialogManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class CollectionDetailFragment : Fragment() {

    /**
     * Taken from the host activity, so every screen of MainActivity sees the same shells and sort
     * key; reading it before onCreateView throws.
     */
    lateinit var viewModel: CollectionViewModel

    /**
     * Throws outside the span from onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentCollectionDetailBinding? = null

    /**
     * Set in onViewCreated; the rename callback also calls notifyDataSetChanged on it.
     */
    lateinit var seashellAdapter: SeashellAdapter


    // Declare dialog at the class level (outside of any function)
    lateinit var dialog: CollectionDialogFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        viewModel = (activity as MainActivity).collectionViewModel

        _binding = FragmentCollectionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty; the seashellsLiveData observer below supplies the rows.
        seashellAdapter = SeashellAdapter(
            emptyList(), // Start with an empty list
            onItemClick = { selectedShell, _ ->
               viewModel.updateLastViewed(selectedShell.id)
               AppMemory.fullScreenImgPath = if (selectedShell.imagePath.isEmpty()) {
                        // With no imagePath, the first inline image's thumbnail is used, or an
                        // empty string when there are no inline images.
                        selectedShell.inlineImages.map { it.thumbnail }.firstOrNull() ?: ""
               } else {
                    selectedShell.imagePath
               }
              findNavController().navigate(R.id.action_collectionDetailFragment_to_fullScreenImageFragment)
            },
            onEditClick = { shell, action ->
                when (action) {
                    "Rename" -> {

                    // renameShellCallback is handed to the dialog, and it writes the new name to
                    // the shell, the database and the grid.
                    DialogManager.showUpSertCollectionDialog(true, requireContext(), Gravity.BOTTOM, renameShellCallback(shell,this))
                    }
                    "Move" -> {
                         // The shell to move reaches CollectionDialogFragment through AppMemory
                         // rather than fragment arguments, so it is set before the sheet is shown.
                         AppMemory.isAddOrUpdateSeashellToCollection= false
                        AppMemory.currentSeashell = shell
                         dialog = CollectionDialogFragment()
                         dialog.show(parentFragmentManager, "tag")
                        seashellAdapter.notifyDataSetChanged()
                    }
                    "Delete" -> {
                        // deleteShellCallback is passed for the dialog to run; it both unlinks the
                        // shell and filters it out of the LiveData.
                        DialogManager.showDeleteDialog("Are you sure you want to delete this image?", requireContext(), Gravity.CENTER, deleteShellCallback(this, shell))
                    }
                }
            }
        )

        //recycler view
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2) // grid with 2 columns
            adapter = seashellAdapter
        }

       // Each cell gets 6 dp on every side, so neighbouring cells are 12 dp apart and the outer
       // edges 6 dp.
       binding.recyclerView.addItemDecoration(collectionItemDecoration())

        // Bound to viewLifecycleOwner so updates stop at onDestroyView, before binding becomes
        // unusable.
        viewModel.seashellsLiveData.observe(viewLifecycleOwner) { seashells ->
            seashells?.let {

                seashellAdapter.updateData(it)
                seashellAdapter.notifyDataSetChanged()

                // Only a count above one takes "photos": 3 gives "3 photos", while 1 and 0 give "1
                // photo" and "0 photo".
                binding.numberOfPhotos.text = if (it.size > 1) it.size.toString() + " photos" else it.size.toString() + " photo"
            }
        }

        // Re-sorts whenever a non-null sort key is posted.
        viewModel.sortByTypeLiveData.observe(viewLifecycleOwner) {sortBy ->
            sortBy?.let {
                viewModel.sortShells()
            }
        }

        //back button
        binding.backBtn.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // Ignores a click within 200 ms of the last accepted one, on the uptime clock:
                // after 1000, a click at 1150 is dropped and one at 1201 passes.
                if (SystemClock.uptimeMillis() <= lastClickTime + 200){
                    return
                }
                lastClickTime = SystemClock.uptimeMillis()

                // Shrinks to 95% over 100 ms, then starts the restore and navigates when the
                // shrink ends.
                v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                    .withEndAction {
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                        findNavController().navigateUp()
                    }.start()
            }
        })

        //upload button
        binding.btnUploadPhoto.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own lastClickTime, so the 200 ms guard is per button.
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.uptimeMillis() <= lastClickTime + 200){
                    return
                }

                lastClickTime = SystemClock.uptimeMillis()
                v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                    .withEndAction {
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                        // The two loads below run at once, before a photo is chosen; pickMedia
                        // reloads again after a pick.
                        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        viewModel.loadCollectionWithSeashells()
                        viewModel.loadDataForCurrentCollection()
                    }.start()
            }
        })

        //sort button
        binding.sortBtn.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.uptimeMillis() <= lastClickTime + 200){
                    return
                }
                lastClickTime = SystemClock.uptimeMillis()
                v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                    .withEndAction {
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                        DialogManager.showSortBy(requireContext(), viewModel, this@CollectionDetailFragment, sortByCallback(this@CollectionDetailFragment))
                    }.start()
            }
        })
    }

    //single image upload
    val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                // Keeps read access to the picked URI beyond this session, because the shell
                // stores only the URI string.
                context?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                AppMemory.currentImagePath = uri.toString()

                // Insert the seashell and add it to the current collection
                val seashell = Seashell(imagePath = AppMemory.currentImagePath, createdAt = Date(), lastViewed = Date())
                AppMemory.currentSeashell = seashell
                // Inserts the shell, then links it to the collection whose id is in AppMemory.
                viewModel.insertSeashellToDatabase(seashell)
                viewModel.addSeashellInCollection(AppMemory.currentCollectionId)

                // The coroutine is tied to the fragment's lifecycle and is cancelled if the
                // fragment is destroyed during the delay.
                lifecycleScope.launch {
                    pickMediaCoroutine(this@CollectionDetailFragment)
                }
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }
}

// Helpers of CollectionDetailFragment's rename, delete, sort, grid and photo picker.

// Renames the shell shown in the grid and stores the new name.
fun renameShellCallback(shell: Seashell, fragment: CollectionDetailFragment): (String) -> Unit = { name ->
    shell.productName = name
    fragment.viewModel.updateSeashell(shell)
    fragment.seashellAdapter.notifyDataSetChanged()
}

// Unlinks the shell from the open collection (the repository removes a shell no collection holds)
// and drops it from the grid.
fun deleteShellCallback(fragment: CollectionDetailFragment, shell: Seashell): () -> Unit = {
    val viewModel = fragment.viewModel
    viewModel.deleteSeashellFromCollection(shell.id, AppMemory.currentCollectionId)
    viewModel.seashellsLiveData.value = viewModel.seashellsLiveData.value?.filter { it.id != shell.id }
}

// After a sort key is picked: the shells in that order.
fun sortByCallback(fragment: CollectionDetailFragment): () -> Unit = {
    fragment.viewModel.sortShells()
}

// Even spacing around each cell of the two-column grid.
fun collectionItemDecoration(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converts 6 dp to pixels: at density 2.0 that is 12 px on each side.
        val space = (6 * view.resources.displayMetrics.density).toInt()
        outRect.set(space, space, space, space)
    }
}

// After a picked photo is stored and linked (both run in the background), the grid and the
// collections are read again, with the same pause the collection sheet gives its writes.
suspend fun pickMediaCoroutine(fragment: CollectionDetailFragment) {
    // A fixed wait rather than a completion signal; delay suspends without blocking the main
    // thread.
    delay(500)
    fragment.viewModel.loadCollectionWithSeashells()
    fragment.viewModel.loadDataForCurrentCollection()
}
