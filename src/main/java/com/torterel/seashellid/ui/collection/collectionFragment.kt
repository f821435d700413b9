/*
 * Shows the user's albums in a list backed by a CollectionViewModel shared with the host activity,
 * switching between an empty-state panel and a "new collection" button as collectionsLiveData
 * changes. onCreateView builds the binding and adapter and asks the model to load. onViewCreated
 * then wires observers and click handlers, which need that binding to exist. Add, rename and
 * delete each go through a DialogManager dialog whose callback writes through the view model and
 * then calls loadCollectionWithSeashells. The adapter's list is set only from collectionsLiveData
 * emissions. Tapping an album stores its id in AppMemory and navigates to the detail screen.
 */
package com.torterel.seashellid.ui.collection

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.databinding.FragmentCollectionBinding
import com.torterel.seashellid.utils.action.animation.navigateWithAnimation
import com.torterel.seashellid.utils.dialog.DialogManager
import java.util.Date

class collectionFragment : Fragment() {

    private var _binding: FragmentCollectionBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance
     * and its LiveData.
     */
    internal val viewModel: CollectionViewModel by activityViewModels<CollectionViewModel>()
    /**
     * Recreated on every onCreateView with an empty list, which stays empty until the first
     * non-null collectionsLiveData emission.
     */
    lateinit var collectionAdapter: CollectionAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionBinding.inflate(inflater, container, false)
        collectionAdapter = CollectionAdapter(emptyList())
        binding.RvCollectionList.adapter = collectionAdapter
        binding.RvCollectionList.layoutManager = LinearLayoutManager(requireContext())
        // Runs each time the view is created, so the data is requested again on every return to
        // this screen.
        viewModel.loadData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI must run after onCreateView, because it uses the binding and adapter created
        // there.
        setupUI()
        setupObserver()
    }

    private fun setupUI(){

        binding.RvCollectionList.adapter = collectionAdapter

        // Both start hidden, and the first non-null emission decides which one appears, so neither
        // shows before data arrives.
        binding.includedEmptyCollections.includedEmptyStampView.visibility = View.GONE
        binding.btnNewCollection.visibility = View.GONE
        // This is one of two observers on this LiveData: this one toggles visibility, and the one
        // in setupObserver fills the adapter. A null emission changes nothing.
        viewModel.collectionsLiveData.observe(viewLifecycleOwner){ collections ->
            collections?.let {
                if (collections.isEmpty()){
                    binding.includedEmptyCollections.includedEmptyStampView.visibility = View.VISIBLE
                    binding.btnNewCollection.visibility = View.GONE
                }else{
                    binding.includedEmptyCollections.includedEmptyStampView.visibility = View.GONE
                    binding.btnNewCollection.visibility = View.VISIBLE
                }
            }
        }
//        ----------------------------------------------------------------------------------------
// ----------------------------------- Button Add Your Collections In Empty State -----------------------------------
// ----------------------------------------------------------------------------------------
        val btnAddYourCollection = binding.includedEmptyCollections.btnAddYourCollection
        // Local to this call and captured by the listener, so the debounce window restarts
        // whenever the view is recreated.
        var addClickTime = 0L
        btnAddYourCollection.setOnClickListener {
            // Ignore taps within 200 ms of the previous one
            if (SystemClock.uptimeMillis() <= addClickTime + 200) return@setOnClickListener
            // Example: a tap at 1000 ms is accepted and stored; a tap at 1150 is dropped (1150 <=
            // 1200); a tap at 1201 is accepted.
            addClickTime = SystemClock.uptimeMillis()
            // The dialog opens only when the 100 ms press-down animation ends. The scale-back
            // animation starts at the same moment.
            btnAddYourCollection.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    btnAddYourCollection.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    // The first argument is false on both insert paths and true on the rename
                    // path. The reload is requested only after insertCollection is called.
                    DialogManager.showUpSertCollectionDialog(false, requireContext(), Gravity.BOTTOM) {
                        viewModel.insertCollection(it)
                        viewModel.loadCollectionWithSeashells()
                    }
                }.start()
        }
    }
    private fun setupObserver() {


// ----------------------------------------------------------------------------------------
// ----------------------------------- Button New Collections In When having list -----------------------------------
// ----------------------------------------------------------------------------------------
        var newClickTime = 0L
        binding.btnNewCollection.setOnClickListener { v->
            // Ignore taps within 200 ms of the previous one
            if (SystemClock.uptimeMillis() <= newClickTime + 200) return@setOnClickListener
            newClickTime = SystemClock.uptimeMillis()
            v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    DialogManager.showUpSertCollectionDialog(false, requireContext(), Gravity.BOTTOM) {
                        viewModel.insertCollection(it)
                        viewModel.loadCollectionWithSeashells()
                    }
                }.start()
        }


// ----------------------------------------------------------------------------------------
// ----------------------------------- RV Collections List -----------------------------------
// ----------------------------------------------------------------------------------------
        viewModel.collectionsLiveData.observe(viewLifecycleOwner) { collections ->
        collections?.let {
            // The adapter does no diffing, so every emission rebinds all rows.
            collectionAdapter.collectionWithSeashellsList = collections
            collectionAdapter.notifyDataSetChanged()

            val numberOfCollectionsCount = collections.size
            // Examples: 0 gives "0 album", 1 gives "1 album", 3 gives "3 albums".
            binding.numberOfCollections.text = if (numberOfCollectionsCount > 1) "$numberOfCollectionsCount albums" else "$numberOfCollectionsCount album"

        }
    }


// ----------------------------------------------------------------------------------------
// ----------------------------------- Sort Type -----------------------------------
// ----------------------------------------------------------------------------------------
        viewModel.sortByTypeLiveData.observe(viewLifecycleOwner){ sortType ->
            sortType?.let{
                // LiveData delivers its current value when an observer registers. So if a sort
                // type is already set, the collections are also re-sorted on each view creation.
                viewModel.sortCollections()
            }
        }


// ************ RV Collection Item RV *************
        collectionAdapter.onRenameAlbum = {
            DialogManager.showUpSertCollectionDialog(true, requireContext(), Gravity.BOTTOM) { name ->
                it.collection.name = name
                // The name was changed in place on the adapter's item object before this update,
                // so that row shows the new name even before the reload.
                viewModel.update(it.collection)
                viewModel.loadCollectionWithSeashells()
            }
        }

        collectionAdapter.onDeleteAlbum = { collectionWithSeashells ->
            DialogManager.showDeleteDialog("Are you sure you want to delete this album?",requireContext(), Gravity.CENTER) {
                // Deletion runs only from the confirmation callback; dismissing the dialog leaves
                // the album untouched.
                viewModel.deleteCollection(collectionWithSeashells.collection)
                viewModel.loadCollectionWithSeashells()
            }
        }

        // Stamps lastViewed with the current time and saves it. It then records the id in
        // AppMemory before asking for the current collection's data and navigating.
        collectionAdapter.onTapItem = {
            it.collection.lastViewed = Date()
            viewModel.update(it.collection)
            AppMemory.currentCollectionId = it.collection.id
            viewModel.loadDataForCurrentCollection()
            findNavController().navigateWithAnimation(R.id.action_collectionFragment_to_collectionDetailFragment)
        }

// ----------------------------------------------------------------------------------------
// ----------------------------------- Button Sort By -----------------------------------
// ----------------------------------------------------------------------------------------
        val sortBtn = binding.sortBtn
        var sortClickTime = 0L
        sortBtn.setOnClickListener {
            // Ignore taps within 200 ms of the previous one
            if (SystemClock.uptimeMillis() <= sortClickTime + 200) return@setOnClickListener
            sortClickTime = SystemClock.uptimeMillis()
            sortBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100)
                .withEndAction {
                    sortBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    // Here "this" is the fragment, because Kotlin lambdas do not rebind it. The
                    // callback re-sorts and then redraws whatever list the adapter currently
                    // holds.
                    DialogManager.showSortBy(requireContext(), viewModel,this) {
                        viewModel.sortCollections()
                        collectionAdapter.notifyDataSetChanged()
                    }
                }.start()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so dropping the binding releases the destroyed view
        // tree.
        _binding = null
    }
}
