/*
 * Home screen fragment that builds a three-page carousel, an article list read from a bundled JSON
 * asset, and buttons that lead to the camera, history, purchase screen and photo picker. Carousel
 * page 0 and article taps write their data into AppMemory before navigating, because the target
 * screens read it from there. A picked photo is copied through FileManager and then passed to
 * UCrop through a custom result contract; a successful crop is stored in AppMemory and opens the
 * loading screen. Paywall state comes from the activity-shared PaywallViewModel while the view is
 * started, and the app-open paywall check is launched from onCreateView.
 */
package com.torterel.seashellid.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.data.remote.model.Seashell
import com.torterel.seashellid.databinding.FragmentHomeBinding
import com.torterel.seashellid.ui.article.Article
import com.torterel.seashellid.ui.article.ArticleAdapter
import com.torterel.seashellid.ui.article.ArticleViewModel
import com.torterel.seashellid.ui.iap.PaywallUiState
import com.torterel.seashellid.ui.iap.PaywallViewModel
import com.torterel.seashellid.ui.loading.IdentifyViewModel
import com.torterel.seashellid.utils.FileManager
import com.torterel.seashellid.utils.action.animation.AnimationType
import com.torterel.seashellid.utils.action.animation.navigateWithAnimation
import com.torterel.seashellid.utils.action.onSafeClick
import com.torterel.seashellid.utils.dialog.DialogManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Vertical offset of the NestedScrollView, written to the bundle under "SCROLL_POSITION" and
     * read back in onViewCreated.
     */
    private var scrollPosition = 0
    private lateinit var adapterViewPager: ViewPagerAdapter
    private lateinit var adapterArticle: ArticleAdapter
    private val identifyViewModel: IdentifyViewModel by activityViewModels()
    private val articleViewModel: ArticleViewModel by viewModels()
    /**
     * Activity-scoped, so other fragments in the same activity share this paywall state.
     */
    internal val viewModel: PaywallViewModel by activityViewModels()
    /**
     * Holds the latest dialog from showLoadingDialog, which the delayed coroutines in the click
     * handlers dismiss.
     */
    private var loadingDialog: Dialog? = null
    lateinit var binding: FragmentHomeBinding
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onSaveInstanceState can run before onCreateView has inflated the view, and reading an
        // unset lateinit binding would throw.
        if (::binding.isInitialized) {
            scrollPosition = binding.nestedScrollView.scrollY
            outState.putInt("SCROLL_POSITION", scrollPosition)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Runs on the fragment's lifecycleScope, not the view's, so the check is not cancelled
        // when only the view is destroyed.
        showIAPWhenOpenApp()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            scrollPosition = it.getInt("SCROLL_POSITION", 0)
            // Restore scroll position in NestedScrollView
            binding.nestedScrollView.post {
                binding.nestedScrollView.scrollTo(0, scrollPosition)
            }
        }
        setupUI()
    }

    private fun setupUI() {
        val layouts = listOf(
            R.layout.viewpager_page1,
            R.layout.viewpager_page2,
            R.layout.viewpager_page3
        )
        // The callback receives the tapped page index: 0 builds the sample seashell, 1 opens
        // wallpapers, 2 opens the collection, and any other index does nothing.
        adapterViewPager = ViewPagerAdapter(layouts) {
            when (it) {
                0 -> {
                    val seashell = parseJsonToSeashell()!!
                    seashell.id = "id"
                    seashell.createdAt = Date()
                    seashell.lastViewed = Date()
                    AppMemory.currentSeashell = seashell
                    // Replaces the fixed id with "id" plus a random UUID, so each tap produces a
                    // distinct id.
                    AppMemory.currentSeashell.id = "id" + UUID.randomUUID()
                    AppMemory.currentImagePath = ""
                    Log.d("ImageFilePath", "Image Path: ${AppMemory.currentSeashell.imagePath}")
                    // Set on the activity-scoped IdentifyViewModel, which outlives this fragment
                    // across navigation.
                    identifyViewModel.seashellLiveData.value = AppMemory.currentSeashell
                    Log.d("FAKE", "AppMemory.currentSeashell: ${AppMemory.currentSeashell}")
                    findNavController().navigate(R.id.action_homeFragment_to_bestMatchesFragment)
                }

                1 -> {
                    findNavController().navigate(R.id.action_homeFragment_to_wallpaperFragment)
                }

                2 -> {
                    findNavController().navigate(R.id.action_homeFragment_to_collectionFragment)
                }
            }
        }
        binding.viewPager.apply {
            adapter = adapterViewPager
            clipToPadding = false
            // Turning clipping off lets neighbouring pages draw outside their bounds, so the
            // offset from the transformer stays visible.
            clipChildren = false

            // Giữ sẵn tối đa 3 page ở mỗi bên
            offscreenPageLimit = 3

            // Tạo hiệu ứng kéo mạnh tay
            setPageTransformer(OffsetPageTransformer(8))
        }

        if (binding.viewPager.adapter != null) {
            // Cấu hình DotsIndicator
            binding.dotsIndicator.setViewPager2(binding.viewPager)
        } else {
            // In ra log để kiểm tra lỗi nếu adapter chưa được set
            Log.e("HomeFragment", "Adapter not set for ViewPager2")
        }


        // Starts empty; the observer below fills it once loadArticlesFromAssets pushes the parsed
        // list into the view model.
        adapterArticle = ArticleAdapter(emptyList()) { article ->
            AppMemory.currentArticle = article
            findNavController().navigateWithAnimation(
                R.id.action_homeFragment_to_articleFragment,
                animationType = AnimationType.DEFAULT
            )
        }
        binding.rvArticles.layoutManager = LinearLayoutManager(requireContext())
        binding.rvArticles.adapter = adapterArticle

        // Bound to viewLifecycleOwner so the observer is removed with the view; null lists are
        // skipped.
        articleViewModel.articleLiveData.observe(viewLifecycleOwner) { articles ->
            articles?.let {
                adapterArticle.updateArticles(it)
            }
        }


        // Load mock API data
        loadArticlesFromAssets()
        binding.includeIapLink.root.visibility = View.GONE


        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // starts them again on restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Free users see the Pro button and the IAP link, premium users neither.
                launch { observePremiumUi() }
                // Every state currently sets the IAP link to GONE, matching its initial
                // visibility.
                viewModel.uiState.collect { state ->
                    when (state) {
                        // Nếu có gói sub/lifetime còn hiệu lực thì ẩn nút
                        is PaywallUiState.Success.Subscribed,
                        is PaywallUiState.Success.Lifetime -> {
                            binding.includeIapLink.root.visibility = View.GONE
                        }
                        // Trạng thái khác → ẩn mặc định
                        else -> {
                            binding.includeIapLink.root.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // View iap
        binding.includeIapLink.root.onSafeClick {
            // This handler navigates at once and dismisses the dialog a second later, whereas the
            // camera, history and Pro buttons wait the second before navigating.
            showLoadingDialog()
            findNavController().navigate(R.id.action_homeFragment_to_iapFragment)
            lifecycleScope.launch {
                delay(1000L)
                loadingDialog?.dismiss()
            }
        }
        binding.camBtn.onSafeClick {
            showLoadingDialog()
            lifecycleScope.launch {
                delay(1000L)
                loadingDialog?.dismiss()
                findNavController().navigate(R.id.action_homeFragment_to_cameraFragment)
            }
        }
        binding.photoBtn.onSafeClick {
            // ImageOnly restricts the picker to images; the chosen Uri arrives in the pickMedia
            // callback.
            pickMedia.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        binding.btnHisory.onSafeClick {
            showLoadingDialog()
            lifecycleScope.launch {
                delay(1000L)
                loadingDialog?.dismiss()
                findNavController().navigate(R.id.action_homeFragment_to_collectionFragment)
            }
        }

        binding.btnPro.onSafeClick {
            showLoadingDialog()
            lifecycleScope.launch {
                delay(1000L)
                loadingDialog?.dismiss()
                findNavController().navigate(R.id.action_homeFragment_to_iapFragment)
            }
        }

    }

    // Hàm parse file JSON thành Seashell
    private fun parseJsonToSeashell(): Seashell? {
        return try {
            // use closes the reader even if Gson throws; the JSON is read as a SeashellData
            // wrapper and its data field is kept.
            val seashell = InputStreamReader(requireContext().assets.open("fakedata.json")).use { reader ->
                Gson().fromJson(reader, SeashellData::class.java).data
            }
            // The first inline image's thumbnail becomes imagePath; with no inline images, the
            // parsed imagePath is left unchanged.
            val imagePath = seashell.inlineImages.map { it.thumbnail }.firstOrNull()
            imagePath?.let { it ->
                seashell.imagePath = it
            }
            seashell
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while opening or parsing returns null to the caller.
            null
        }
    }


    private fun loadArticlesFromAssets() {
        try {
            val jsonString = requireContext().assets.open("articles.json")
                .bufferedReader().use { it.readText() }
            // The anonymous TypeToken subclass keeps the generic List<Article> type, which erasure
            // would otherwise hide from Gson.
            val articleType = object : TypeToken<List<Article>>() {}.type
            val articles: List<Article> = Gson().fromJson(jsonString, articleType)
            articleViewModel.updateArticles(articles)

        } catch (e: Exception) {
            e.printStackTrace() // Nếu có lỗi, không truyền danh sách rỗng
        }
    }


    // Hàm tùy chỉnh chuyển động của ViewPager2
    private class OffsetPageTransformer(private val offset: Int) : ViewPager2.PageTransformer {
        /**
         * position is the page's distance from the centre in page widths. With offset 8, position
         * 1 gives translationX -8 and scaleY 0.99, and position -0.5 gives translationX 4 and
         * scaleY 0.995.
         */
        override fun transformPage(page: View, position: Float) {
            page.translationX = -(offset * position)
            page.scaleY = 1 - abs(position) * 0.01f
        }
    }

    // Khởi tạo PhotoPicker
    val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                // Copies the picked image into app storage; when the copy returns null, the stored
                // path falls back to an empty string.
                val path = FileManager.saveImageToExternalDir(uri, requireContext(), "jpg")
                AppMemory.currentImagePath = path?.path ?: ""
                // The second-resolution timestamp gives each crop its own output file name.
                val timestamp =
                    SimpleDateFormat("dd_MM_yyyy_HHmmss", Locale.getDefault()).format(Date())
                // Order matters: index 0 is the source image and index 1 is the crop destination,
                // which is how createIntent reads the list.
                cropImageResult.launch(listOf(uri, Uri.fromFile(File(FileManager.directory, "CROP_${timestamp}.jpg"))))
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    // Nhận vào List<Uri> gồm Uri ảnh gốc và Uri file kết quả, trả về Uri.EMPTY nếu không crop được.
    private val uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
        // Expects at least two entries; a shorter list throws IndexOutOfBoundsException.
        override fun createIntent(context: Context, input: List<Uri>): Intent {
            val inputUri = input[0]
            val outputUri = input[1]
            return UCrop.of(inputUri, outputUri).getIntent(context)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri {
            // Cancellation or a missing intent maps to Uri.EMPTY, so the callback only has one
            // sentinel to check.
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return Uri.EMPTY
            }
            return UCrop.getOutput(intent) ?: Uri.EMPTY
        }
    }

    /**
     * Registered in a property initializer, so registration happens before the fragment starts, as
     * registerForActivityResult requires; pickMedia only reaches this field at runtime, after
     * construction.
     */
    private val cropImageResult = registerForActivityResult(uCropContract) { resultUri: Uri ->
        if (resultUri != Uri.EMPTY) {
            Log.d("CropImage", "Crop image result: $resultUri")
            // The output Uri was built with Uri.fromFile, so its path is a file-system path.
            AppMemory.userImageFile = File(resultUri.path ?: "")
            AppMemory.currentCapturedImagePath = resultUri.toString()
            findNavController().navigate(R.id.action_homeFragment_to_loadingFragment)
        }
    }

    /**
     * Builds a UserPreferences from the current context and runs checkIapStatus for this fragment
     * on the fragment's lifecycleScope.
     */
    internal fun checkIAPStatus() {
        // Kiểm tra trạng thái IAP
        val dataStoreManager = UserPreferences(requireContext())
        lifecycleScope.launch {
            checkIapStatus(dataStoreManager, this@HomeFragment)
        }
    }
    private fun showIAPWhenOpenApp() {

        // Lấy trạng thái IAP từ DataStore
        val dataStoreManager = UserPreferences(requireContext())
        // Once per process (AppMemory.isFirstOpen): the app-open count decides, and past the
        // first open only a free user gets the paywall.
        lifecycleScope.launch {
            // The launcher object is invoked like a function and given the launching coroutine
            // scope.
            AppOpenCountLauncher(dataStoreManager, this@HomeFragment)(this)
        }

    }

    /**
     * Stores the new dialog so that the delayed dismiss calls in the click handlers close it.
     */
    internal fun showLoadingDialog() {
        loadingDialog = DialogManager.loadingDialog(requireContext())
    }
}
