/*
 * Shows one article in full: the headline, the subheadline, a preview image and a list of its
 * sections. The data comes from AppMemory.currentArticle rather than from fragment arguments, so
 * it must be set before this fragment is shown. The view binding lives only between onCreateView
 * and onDestroyView. The exit button pops the back stack.
 */
package com.torterel.seashellid.ui.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.databinding.FragmentArticleBinding
import com.torterel.seashellid.utils.ads.AdSharedViewModel
import com.bumptech.glide.Glide

class ArticleFragment : Fragment() {


    private var _binding: FragmentArticleBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private val adSharedViewModel: AdSharedViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using viewBinding
        _binding = FragmentArticleBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no current article is set, nothing is bound, and the screen shows only its layout
        // defaults and the exit button.
        AppMemory.currentArticle?.let {
            binding.headline.setText(it.headline)
            binding.subHeadline.setText(it.subHeadline)

            // When thumb is null, the bundled background drawable is loaded instead.
            if (it.thumb!=null){
                Glide.with(this)
                    .load(it.thumb)
                    .into(binding.ImagePreviewId)
            }else{
                Glide.with(this)
                    .load(R.drawable.wallpaer_background)
                    .into(binding.ImagePreviewId)
            }

            // The whole article goes to the sections adapter, and the list is laid out vertically.
            val adapter = ArticleSectionsAdapter(it)
            binding.rcvArticleSectionsAdapter.layoutManager = LinearLayoutManager(requireContext())
            binding.rcvArticleSectionsAdapter.adapter=adapter

        }



        binding.exitBtn.setOnClickListener {
            // Returns to the previous destination on the navigation back stack.
            findNavController().popBackStack()
        }



    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null // Avoid memory leaks by nullifying the binding when view is destroyed
    }

}
