package com.torterel.seashellid.ui.camera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torterel.seashellid.R
import com.torterel.seashellid.data.AppMemory
import com.torterel.seashellid.data.datastore.UserPreferences
import com.torterel.seashellid.databinding.FragmentCameraBinding
import com.torterel.seashellid.ui.iap.PaywallViewModel
import com.torterel.seashellid.utils.FileManager
import com.torterel.seashellid.utils.dialog.DialogManager
import com.torterel.seashellid.utils.rotate
import com.torterel.seashellid.utils.toBitmap
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.isGranted
import com.fondesa.kpermissions.extension.isPermissionGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.yalantis.ucrop.UCrop
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CameraFragment : Fragment() {

    private var _binding: FragmentCameraBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var imageCapture: ImageCapture? = null
    private var outputDirectory: File? = null
    private val iapViewModel: PaywallViewModel by activityViewModels()

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. A null uri means the picker closed with nothing chosen.
     */
    val pickMedia = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            // Successfully selected an image
            Log.d("PhotoPicker", "Selected URI: $uri")

            // Save the image to your directory and store the path in AppMemory
            val file = FileManager.saveImageToExternalDir(uri, requireContext(), "jpg")
            // This stores the path of the saved copy, while the crop below reads from the picker
            // uri directly. The cropped result is stored separately in currentCapturedImagePath.
            AppMemory.currentImagePath = file.toString()

            // Date format string for the current time
            val dateFormat = SimpleDateFormat("dd_MM_yyyy_HHmmss", Locale.getDefault())
            // The name has second resolution, so two crops started within the same second target
            // the same file name.
            val currentDate = dateFormat.format(Date())

            // Starting a crop activity for the selected image
            cropImageResult.launch(
                listOf(
                    uri,
                    Uri.fromFile(
                        File(FileManager.directory, "CROP_$currentDate.jpg")
                    )
                )
            )
        } else {
            // No image selected
            Log.d("PhotoPicker", "No media selected")
        }
    }


    /**
     * Input must hold at least two uris: index 0 is the source and index 1 is the crop
     * destination. A shorter list throws IndexOutOfBoundsException. A 5:5 ratio gives a square
     * crop, capped at 800 by 800 pixels.
     */
    private val uCropContract = object : ActivityResultContract<List<Uri>, Uri>() {
        override fun createIntent(context: Context, input: List<Uri>): Intent {
            return UCrop.of(input[0], input[1])
                .withAspectRatio(5F, 5F)
                .withMaxResultSize(800, 800)
                .getIntent(context)
        }

        // resultCode is ignored. A cancelled crop, or an intent with no output, maps to Uri.EMPTY,
        // which the callback treats as "do nothing".
        override fun parseResult(resultCode: Int, intent: Intent?): Uri {
            return if (intent != null) UCrop.getOutput(intent) ?: Uri.EMPTY else Uri.EMPTY
        }
    }
    /**
     * Uri.EMPTY is the sentinel from parseResult for a cancel or missing output. Navigation
     * happens only for a real crop output.
     */
    private val cropImageResult = registerForActivityResult(uCropContract) { uri ->
        if (uri == Uri.EMPTY) return@registerForActivityResult

        Log.d("CropImage", "Crop image result: $uri")
        val path = uri.toString()
        // A uri without a path yields File(""), not null.
        val imageFile = File(uri.path ?: "")
        AppMemory.userImageFile = imageFile
        AppMemory.currentCapturedImagePath = path
        findNavController().navigate(R.id.action_cameraFragment_to_loadingFragment)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCameraBinding.inflate(inflater, container, false)
        outputDirectory = getOutputDirectory()
        // The premium check starts before camera setup, so a non-premium user may be sent to the
        // paywall while the camera is still binding.
        checkIAPStatus()
        setUpCamera()
        setUpUI()
        return binding.root
    }

    private fun setUpUI() {

        binding.gallerybut.apply {
            // Each button keeps its own lastClickTime in this closure. A click is dropped if it
            // arrives within 200 ms of the last accepted one. For example, after a click accepted
            // at 1000 ms, clicks up to 1200 ms are ignored and 1201 ms is accepted. The real
            // action runs only after the 100 ms shrink ends.
            var lastClickTime: Long = 0
            val debounceDuration: Long = 200
            setOnClickListener {
                val currentTime = SystemClock.uptimeMillis()
                if (currentTime <= lastClickTime + debounceDuration) {
                    return@setOnClickListener // Ignoring rapid clicks
                }
                lastClickTime = currentTime
                // Start the shrink animation
                binding.gallerybut.animate()
                    .scaleX(0.95f)  // Shrink to 95%
                    .scaleY(0.95f)
                    .setDuration(100)  // Duration of shrinking
                    .withEndAction {
                        // After shrinking, scale back to original size
                        binding.gallerybut.animate()
                            .scaleX(1f)  // Normal size
                            .scaleY(1f)
                            .setDuration(100)  // Duration of the bounce back
                            .start()
                        // Launch the gallery picker after animation is done
                        pickMedia.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    }
                    .start()
            }
        }
        binding.snaptip.apply {
            var lastClickTime: Long = 0
            val debounceDuration: Long = 200
            setOnClickListener {
                val currentTime = SystemClock.uptimeMillis()
                if (currentTime <= lastClickTime + debounceDuration) {
                    return@setOnClickListener // Ignoring rapid clicks
                }
                lastClickTime = currentTime
                // Start the shrink animation
                binding.snaptip.animate()
                    .scaleX(0.95f)  // Shrink to 95%
                    .scaleY(0.95f)
                    .setDuration(100)  // Duration of shrinking
                    .withEndAction {
                        // After shrinking, scale back to original size
                        binding.snaptip.animate()
                            .scaleX(1f)  // Normal size
                            .scaleY(1f)
                            .setDuration(100)  // Duration of the bounce back
                            .start()
                        // Show the snap tips dialog after animation is done
                        DialogManager.showSnaptips(requireContext())
                    }
                    .start()
            }
        }
        binding.shooticon.apply {
            var lastClickTime: Long = 0
            val debounceDuration: Long = 200
            setOnClickListener {
                val currentTime = SystemClock.uptimeMillis()
                if (currentTime <= lastClickTime + debounceDuration) {
                    return@setOnClickListener // Ignoring rapid clicks
                }
                lastClickTime = currentTime
                // Start the shrink animation
                binding.shooticon.animate()
                    .scaleX(0.95f)  // Shrink to 95%
                    .scaleY(0.95f)
                    .setDuration(100)  // Duration of shrinking
                    .withEndAction {
                        // After shrinking, scale back to original size
                        binding.shooticon.animate()
                            .scaleX(1f)  // Normal size
                            .scaleY(1f)
                            .setDuration(100)  // Duration of the bounce back
                            .start()
                        // Shrink the shutter icon, bring it back, and take the photo
                        binding.shooticon.animate()
                            .scaleX(0.9f)
                            .scaleY(0.9f)
                            .setDuration(100)
                            .withEndAction { binding.shooticon.animate().scaleX(1f).scaleY(1f).setDuration(100).start() }

                        takePhoto()
                    }
                    .start()

            }
        }

        binding.backBtn.apply {
            var lastClickTime: Long = 0
            val debounceDuration: Long = 200
            setOnClickListener {
                val currentTime = SystemClock.uptimeMillis()
                if (currentTime <= lastClickTime + debounceDuration) {
                    return@setOnClickListener // Ignoring rapid clicks
                }
                lastClickTime = currentTime

                binding.backBtn.animate()
                    .scaleX(0.95f)  // Shrink to 95%
                    .scaleY(0.95f)
                    .setDuration(100)  // Duration of shrinking
                    .withEndAction {
                        // After shrinking, scale back to original size
                        binding.backBtn.animate()
                            .scaleX(1f)  // Normal size
                            .scaleY(1f)
                            .setDuration(100)  // Duration of the bounce back
                            .start()
                        // Navigate back after animation is done
                        findNavController().navigateUp()
                    }
                    .start()

            }
        }
        binding.flashBtn.apply {
            var lastClickTime: Long = 0
            val debounceDuration: Long = 200
            setOnClickListener {
                val currentTime = SystemClock.uptimeMillis()
                if (currentTime <= lastClickTime + debounceDuration) {
                    return@setOnClickListener // Ignoring rapid clicks
                }
                lastClickTime = currentTime
                // Start the shrink animation
                binding.flashBtn.animate()
                    .scaleX(0.95f)  // Shrink to 95%
                    .scaleY(0.95f)
                    .setDuration(100)  // Duration of shrinking
                    .withEndAction {
                        // After shrinking, scale back to original size
                        binding.flashBtn.animate()
                            .scaleX(1f)  // Normal size
                            .scaleY(1f)
                            .setDuration(100)  // Duration of the bounce back
                            .start()
                        // Toggle the flash mode after animation is done
                        imageCapture?.let {
                            // Only ON and OFF are toggled; any other flash mode leaves both the
                            // mode and the icon unchanged. The builder starts capture at
                            // FLASH_MODE_OFF, so the first tap turns flash on. Before the camera
                            // is bound, imageCapture is null and the tap does nothing.
                            when (it.flashMode) {
                                ImageCapture.FLASH_MODE_ON -> {
                                    // If on, switch to off
                                    it.flashMode = ImageCapture.FLASH_MODE_OFF
                                    binding.flashBtn.setImageResource(R.drawable.camera_flashicon) // Change icon
                                }

                                ImageCapture.FLASH_MODE_OFF -> {
                                    // If off, switch to on
                                    it.flashMode = ImageCapture.FLASH_MODE_ON
                                    binding.flashBtn.setImageResource(R.drawable.camera_flashicon_on) // Change icon
                                }
                            }
                        }
                    }
                    .start()

            }
        }
    }
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private fun setUpCamera(requestPermission: Boolean = true) {
        // The permission request is sent without waiting for its result. Camera binding below
        // proceeds whether or not access is granted, and runs again once the camera is granted.
        if (requestPermission) requestCameraPermission()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // Runs on the main thread once the provider future has completed, so get() returns without
        // blocking.
        cameraProviderFuture.addListener({
            // Camera provider is now guaranteed to be available
            val cameraProvider = cameraProviderFuture.get()
            // Set up the capture use case
            val capture = ImageCapture.Builder()
                .setFlashMode(ImageCapture.FLASH_MODE_OFF)
                .build()
            imageCapture = capture
            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // Create a Preview use case
            val preview = Preview.Builder().build()

            // unbindAll leaves only this preview and capture bound. Binding to viewLifecycleOwner
            // releases the camera when the fragment's view is destroyed.
            try {
                // Unbind any bound use cases before rebinding
                cameraProvider.unbindAll()
                // Bind use cases to camera
                val camera = cameraProvider.bindToLifecycle(
                    viewLifecycleOwner, cameraSelector, preview, capture
                )
                preview.setSurfaceProvider(binding.camprieview.surfaceProvider)

                val cameraControl = camera.cameraControl
                val cameraInfo = camera.cameraInfo

                val scaleGestureDetector = ScaleGestureDetector(
                    requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        override fun onScale(detector: ScaleGestureDetector): Boolean {
                            // Zoom is multiplicative. At ratio 2.0, a pinch with scaleFactor 1.1
                            // requests 2.2. CameraX rejects a ratio outside the camera's range
                            // through the returned future, which is not checked here.
                            val currentZoomRatio: Float =
                                cameraInfo.zoomState.value?.zoomRatio ?: 1f
                            val delta = detector.scaleFactor
                            Log.d("ZoomDebug", "current Zoom Ratio: $currentZoomRatio")
                            Log.d("ZoomDebug", "New Zoom Ratio: ${currentZoomRatio * delta}")

                            cameraControl.setZoomRatio(currentZoomRatio * delta)
                            return true
                        }
                    })

                // Returning true consumes every touch on the preview, so the preview view receives
                // no touch events of its own.
                binding.camprieview.setOnTouchListener { _, event ->
                    scaleGestureDetector.onTouchEvent(event)
                    true
                }
            } catch (e: Exception) {
                // A binding failure is only logged; the screen stays open without a working
                // preview.
                Log.e(TAG, "Use case binding failed", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Prefers an app-named folder in app-specific external storage. It falls back to internal
     * filesDir when external storage is unavailable or the folder could not be created.
     */
    private fun getOutputDirectory(): File {
        val mediaDir = requireContext().getExternalFilesDir(null)?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else requireContext().filesDir
    }


    private fun takePhoto() {
        // Does nothing until the camera provider listener has assigned imageCapture.
        val imageCapture = imageCapture ?: return
        imageCapture.takePicture(
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                }

                // lensFacing is never changed in this class, so the back-lens flag passed to
                // rotate is always true. The bitmap!! below throws if image.image is null or the
                // conversion returns null.
                override fun onCaptureSuccess(image: ImageProxy) {
                    Toast.makeText(requireContext(), "Photo captured", Toast.LENGTH_SHORT).show()
                    // Convert ImageProxy to Bitmap

                    val bitmap: Bitmap? =
                        image.image?.toBitmap()?.rotate(
                            image.imageInfo.rotationDegrees.toFloat(),
                            lensFacing == CameraSelector.LENS_FACING_BACK
                        )
                    // The bitmap is a copy, so the capture buffer goes back for the next photo.
                    image.close()
                    val saved = FileManager.storeImage(
                        image = bitmap!!,
                        requireContext(),
                        100
                    )
                    // Holds the uncropped capture. The crop destination is a separate CROP_ file.
                    AppMemory.currentImagePath = saved
                    Log.d(TAG, "Captured image path: ${AppMemory.currentImagePath}")

                    // Date format string for the current time
                    val dateFormat = SimpleDateFormat("dd_MM_yyyy_HHmmss", Locale.getDefault())
                    val currentDate = dateFormat.format(Date())

                    // Starting a crop activity for the selected image
                    cropImageResult.launch(
                        listOf(
                            Uri.fromFile(File(saved)),
                            Uri.fromFile(
                                File(FileManager.directory, "CROP_$currentDate.jpg")
                            )
                        )
                    )
                }
            }
        )
    }

    private fun requestCameraPermission() {
        val permissionRequest = permissionsBuilder(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).build()

        // The result does not gate camera use, but a camera granted only now binds it again,
        // since the binding made without the permission opened no camera. The listener removes
        // itself after the first result.
        val cameraWasGranted = requireContext().isPermissionGranted(Manifest.permission.CAMERA)
        permissionRequest.addListener(object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {
                if (result.allGranted()) {
                    Log.d(TAG, "Permission granted")
                } else {
                    Log.d(TAG, "Permission denied")
                }
                if (!cameraWasGranted && result.any { it.permission == Manifest.permission.CAMERA && it.isGranted() }) {
                    setUpCamera(requestPermission = false)
                }
                permissionRequest.removeListener(this)
            }
        })

        permissionRequest.send()
    }

    /**
     * Reads the premium flag once. Only for a non-premium user does it watch iapCompleted, and it
     * opens the paywall whenever that value is false.
     */
    private fun checkIAPStatus() {
        val context = requireContext()
        val preferences = UserPreferences(context)
        lifecycleScope.launch {
            preferences.isPremiumUserFlow().collect { isPremium ->
                if (!isPremium) {
                    // This observer is tied to viewLifecycleOwner, not the coroutine, so it stays
                    // active after cancel() below until the view is destroyed.
                    iapViewModel.iapCompleted.observe(viewLifecycleOwner) { isCompleted ->
                        if (!isCompleted) {
                            findNavController().navigate(R.id.action_cameraFragment_to_iapFragment)
                        }
                    }
                } // If the user is not premium and no purchase has completed, navigate to the IAP screen
                cancel() // Cancel the coroutine after the first emission
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TAG = "CameraFragment"
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    }
}
