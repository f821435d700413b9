/*
 * Builds and shows the app's pop-up dialogs through static companion functions: each one creates a
 * fresh Dialog, sets its layout, and makes the window full-width with content height, a
 * transparent background and a chosen gravity. It then wires the buttons and shows the dialog.
 * Most buttons share one pattern: a 200 ms tap guard, then a 100 ms shrink whose end action starts
 * the grow-back and does the real work. Listeners keep their state only in local variables of the
 * call that created them, so separate dialogs share nothing. The exception is the sort sheet,
 * which reads and writes a CollectionViewModel. The result dialog and the loading dialog close
 * themselves through delayed posts to the main looper.
 */
package com.torterel.seashellid.utils.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torterel.seashellid.R
import com.torterel.seashellid.databinding.DialogEbayBinding
import com.torterel.seashellid.databinding.DialogSnaptipsBinding
import com.torterel.seashellid.databinding.DialogSortbyBinding
import com.torterel.seashellid.databinding.ViewImagesDialogBinding
import com.torterel.seashellid.databinding.ViewLoadingDialogBinding
import com.torterel.seashellid.ui.collection.CollectionViewModel
import com.google.android.material.card.MaterialCardView

/**
 * Holds no instance state; every entry point lives in the companion, so callers never create a
 * DialogManager.
 */
class DialogManager {

    companion object {

        /**
         * Shows the two-choice picker for camera or photo. It does not start the camera or the
         * gallery itself; it only runs the matching callback and closes.
         */
        fun showAddDialog(context: Context, gravity: Int, onTapCam: () -> Unit, onTapPhoto: () -> Unit) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_identify)
            // Without a window the dialog cannot be laid out, so the function returns and nothing
            // is shown.
            val window = dialog.window ?: return

            // Full width with content height, over a transparent background, so only the layout's
            // own views are drawn and the default dialog frame is not.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Set gravity dynamically based on the passed `gravity` value
            val layoutParams = window.attributes
            layoutParams.gravity = gravity // Set gravity dynamically (TOP, CENTER, BOTTOM, etc.)
            window.attributes = layoutParams

            // Only a bottom-anchored picker can be closed with back or an outside tap. Under
            // Dialog's rules, setCancelable(false) blocks both, so any other gravity leaves the
            // exit button as the only way out.
            if (gravity == Gravity.BOTTOM) {
                dialog.setCancelable(true)
            }else {
                dialog.setCancelable(false)
            }

            val photoBtn = dialog.findViewById<View>(R.id.photoBtn)
            val camBtn = dialog.findViewById<View>(R.id.cam_btn)
            val exitDialogBtn = dialog.findViewById<View>(R.id.exitDialogBtn)

            // Tap guard: a tap within 200 ms of the last accepted one is dropped. For example, an
            // accepted tap at uptime 5000 ignores a tap at 5150 and accepts one at 5201. Because
            // this starts at 0, the first tap is accepted whenever uptime exceeds 200 ms.
            var lastPhotoClickTime: Long = 0
            photoBtn.setOnClickListener {
                if (SystemClock.uptimeMillis() <= lastPhotoClickTime + 200) return@setOnClickListener
                lastPhotoClickTime = SystemClock.uptimeMillis()
                // The work runs in the end action of the 100 ms shrink, so the callback fires
                // about 100 ms after the tap, while the grow-back is just starting.
                photoBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                    photoBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                // The callback runs before dismiss, so it still fires while this dialog is on
                // screen.
                onTapPhoto()
                dialog.dismiss()
            }.start()}

            var lastCamClickTime: Long = 0
            camBtn.setOnClickListener {
                if (SystemClock.uptimeMillis() <= lastCamClickTime + 200) return@setOnClickListener
                lastCamClickTime = SystemClock.uptimeMillis()
                camBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                    camBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    onTapCam()
                    dialog.dismiss() }.start()}

            var lastExitClickTime: Long = 0
            exitDialogBtn.setOnClickListener {
                if (SystemClock.uptimeMillis() <= lastExitClickTime + 200) return@setOnClickListener
                lastExitClickTime = SystemClock.uptimeMillis()
                exitDialogBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                    exitDialogBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    dialog.dismiss() }.start()}

            dialog.show()
        }


        /**
         * Three-argument overload, for a blocking error message. A call with a Context, a String
         * and a trailing lambda picks this overload over the one with isSuccess, because a
         * positional String cannot fill a Boolean slot.
         */
        fun showErrorDialog(context: Context, message: String, onDismissAction: () -> Unit) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_error)
            val window = dialog.window ?: return

            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Center the dialog
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams

            // Back and outside taps are both blocked, so OK is the only way to close this dialog,
            // and onDismissAction runs only from there.
            dialog.setCancelable(false)

            // Set the error message
            val errorMessageView = dialog.findViewById<TextView>(R.id.errorMessage)
            errorMessageView.text = message

            // Handle the OK button click
            val okButton = dialog.findViewById<TextView>(R.id.okButton)
            // Dismisses first and then runs the callback, so any dialog the callback opens appears
            // after this one has gone.
            okButton.setOnClickListener {
                dialog.dismiss()
                onDismissAction()  // Call the lambda function after dismiss
            }

            dialog.show()
        }


        /**
         * Shows full-screen image pages starting at position, which defaults to 0. Back, an
         * outside tap or the back button closes it.
         */
        fun viewImages(context: Context, images: List<String>, position: Int = 0) {
            val dialog = Dialog(context)
            val binding = ViewImagesDialogBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(binding.root)

            val window = dialog.window ?: return
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)

            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)

            // Each call builds a new adapter from the given list, so the pager reflects the list
            // as it is at the moment of the call.
            val adapter = PhotoSliderAdapter2(images)
            binding.fullScreenViewPager.setAdapter(adapter)
            // Keeps up to three pages on each side of the current one alive, so swiping to nearby
            // images does not rebuild them.
            binding.fullScreenViewPager.setOffscreenPageLimit(3)
            // Set the current position of the ViewPager
            binding.fullScreenViewPager.setCurrentItem(position, false)

            // Same 200 ms guard and shrink-bounce as in showAddDialog; the end action only closes
            // the viewer.
            var lastClickTime: Long = 0
            binding.backBtn.setOnClickListener {
                if (SystemClock.uptimeMillis() <= lastClickTime + 200) return@setOnClickListener
                lastClickTime = SystemClock.uptimeMillis()
                binding.backBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                    binding.backBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    dialog.dismiss() }.start()}

            dialog.show()
        }


        /**
         * Bottom sheet offering to open url outside the app.
         */
        fun viewOnEbay(context: Context, url: String, position: Int = 0) {
            val dialog = Dialog(context)
            val binding = DialogEbayBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(binding.root)

            val window = dialog.window ?: return
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)

            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)

            var lastViewOnClickTime: Long = 0
            binding.btnViewOn.setOnClickListener {
                if (SystemClock.uptimeMillis() <= lastViewOnClickTime + 200) return@setOnClickListener
                lastViewOnClickTime = SystemClock.uptimeMillis()
                binding.btnViewOn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                    binding.btnViewOn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    // url is parsed as is; the ACTION_VIEW intent lets the system pick whichever
                    // app handles that URI.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    // Starts the activity through the caller's context, then closes the sheet
                    // within the same end action.
                    context.startActivity(intent)
                    dialog.dismiss() }.start()}

            var lastBackClickTime: Long = 0
            binding.backBtn.setOnClickListener {
                if (SystemClock.uptimeMillis() <= lastBackClickTime + 200) return@setOnClickListener
                lastBackClickTime = SystemClock.uptimeMillis()
                binding.backBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                    binding.backBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    dialog.dismiss() }.start()}

            dialog.show()
        }

        /**
         * Shows the snap-tips panel centred; the only wiring is the back button, and back or an
         * outside tap also close it.
         */
        fun showSnaptips(context: Context) {
            val dialog = Dialog(context)
            val binding = DialogSnaptipsBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(binding.root)

            val window = dialog.window ?: return
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)

            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)

            var lastClickTime: Long = 0
            binding.backBtn.setOnClickListener {
                if (SystemClock.uptimeMillis() <= lastClickTime + 200) return@setOnClickListener
                lastClickTime = SystemClock.uptimeMillis()
                binding.backBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                    binding.backBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    dialog.dismiss() }.start()}

            dialog.show()
        }


        /**
         * One layout serves both creating and renaming an album. isUpdate swaps the texts and the
         * button handling, and onDismissAction receives the trimmed name only when that name is
         * not empty.
         */
        fun showUpSertCollectionDialog(isUpdate: Boolean, context: Context, gravity: Int, onDismissAction: (albumName: String) -> Unit) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_new_collection)
            val window = dialog.window ?: return

            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Set gravity dynamically based on the passed `gravity` value
            val layoutParams = window.attributes
            layoutParams.gravity = gravity // Set gravity dynamically (TOP, CENTER, BOTTOM, etc.)
            window.attributes = layoutParams
            // Always cancelable here, whatever gravity is passed, unlike showAddDialog and
            // showDeleteDialog.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)

            val saveCollectionBtn = dialog.findViewById<View>(R.id.SaveCollectionBtn)
            val edText = dialog.findViewById<EditText>(R.id.editText)
            val updateTitle = dialog.findViewById<TextView>(R.id.Title)
            val updateDescription = dialog.findViewById<TextView>(R.id.Description)
            val exitDialogBtn = dialog.findViewById<View>(R.id.exitDialogBtn)


            // In rename mode the title and description come from code; in create mode the title
            // stays as the layout defines it.
            if (isUpdate) {
                updateTitle.setText("Rename Album")
                updateDescription.setText("Name your album")

                var lastClickTime: Long = 0
                saveCollectionBtn.setOnClickListener {
                    if (SystemClock.uptimeMillis() <= lastClickTime + 200) return@setOnClickListener
                    lastClickTime = SystemClock.uptimeMillis()
                    saveCollectionBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                        saveCollectionBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                        // Trims before the empty check. "   " becomes "" and is rejected, while "
                        // Reef  " reaches the callback as "Reef".
                        val albumName = edText.text.toString().trim()
                        if (albumName.isEmpty()) {
                            // Resolves to the three-argument showErrorDialog, which is blocking
                            // and has no timer. The name dialog stays open underneath so the user
                            // can correct the text.
                            showErrorDialog(
                                context,
                                "Your collection name should not be empty",
                            ) {}
                        } else {
                            // The name is handed over before dismissal; a rejected name never
                            // closes this dialog.
                            onDismissAction(albumName)
                            dialog.dismiss()
                        }
                    }.start()
                }

            }else{

                // Create mode hides the description entirely, so it takes no space.
                updateDescription.visibility = View.GONE
                // This branch reacts to each tap at once, with no shrink animation and no 200 ms
                // guard.
                saveCollectionBtn.setOnClickListener {
                    val albumName = edText.text.toString().trim()
                    if (albumName.isEmpty()) {
                        showErrorDialog(context,"Your collection name should not be empty") {}
                    } else {
                        onDismissAction(albumName)
                        dialog.dismiss()
                    }
                }
            }

            // This counter belongs to the exit button only. The rename branch's counter of the
            // same name lives in its own if-block scope, so the two never interfere.
            var lastClickTime: Long = 0
            exitDialogBtn.setOnClickListener {
                if (SystemClock.uptimeMillis() <= lastClickTime + 200) return@setOnClickListener
                lastClickTime = SystemClock.uptimeMillis()
                exitDialogBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                    exitDialogBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    dialog.dismiss() }.start()}


            dialog.show()

        }


        /**
         * Four-argument overload with isSuccess: a self-closing result card. It shows at once,
         * waits 2000 ms, then fades for 500 ms before dismissing, so onDismissAction runs about
         * 2.5 s after show.
         */
        fun showErrorDialog(context: Context, isSuccess: Boolean = false, message: String, onDismissAction: () -> Unit) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_ticked)
            val window = dialog.window ?: return

            // Set the dialog dimensions and background
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Center the dialog
            window.setGravity(Gravity.CENTER)

            // Unlike the other overload, back and outside taps close this card early. The delayed
            // check then finds it not showing and skips the fade, so onDismissAction never runs in
            // that case.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)

            // Set the message
            val errorMessageView = dialog.findViewById<TextView>(R.id.text_result)
            errorMessageView.setText(message)

            // Set the icon based on success or failure
            val iconResultView = dialog.findViewById<ImageView>(R.id.icon_result)
            // Chooses the ticked icon on success and the unticked icon otherwise; it is applied
            // below as the view's background, not its image source.
            val iconResId = if (isSuccess) R.drawable.collection_dia_ticked_icon else R.drawable.collection_dia_unticked_icon

            // Update the card background color if the result is a failure
            val cardView = dialog.findViewById<MaterialCardView>(R.id.cardView)
            // Only failure recolours the card fill and stroke with R.color.error; success keeps
            // whatever colours the layout defines.
            if (!isSuccess) {
                // Use the error color if isSuccess is false
                val errorColor = ContextCompat.getColor(context, R.color.error)
                cardView.setCardBackgroundColor(errorColor)
                cardView.setStrokeColor(ContextCompat.getColorStateList(context, R.color.error))
            }



            // Set the icon resource
            iconResultView.background = ContextCompat.getDrawable(context, iconResId)

            // Set a delay to show the dialog for 2 seconds
            val delayMillis = 2000L
            // Posted on the main looper, so the check and the fade run on the UI thread whichever
            // thread called this.
            Handler(Looper.getMainLooper()).postDelayed({
                if (dialog.isShowing) {
                    fadeOutAndDismiss(dialog, onDismissAction)
                }
            }, delayMillis)

            dialog.show()
        }

        // Function to fade out and dismiss the dialog
        private fun fadeOutAndDismiss(dialog: Dialog, onDismissAction: () -> Unit) {
            // Fades the window's root view from fully opaque to transparent over 500 ms. The alpha
            // property is looked up by name through reflection on the view.
            val fadeOutAnimation = ObjectAnimator.ofFloat(dialog.window?.decorView, "alpha", 1f, 0f).apply {
                duration = 500 // Duration in milliseconds
            }
            fadeOutAnimation.start()
            // Only the end of the animation does anything: it dismisses, then runs the callback.
            // Cancel and repeat are ignored.
            fadeOutAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    dialog.dismiss()
                    onDismissAction()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }


        /**
         * Confirmation dialog whose description text is content. onDeleteConfirmed runs only from
         * the delete button.
         */
        fun showDeleteDialog(content: String, context: Context,gravity: Int,  onDeleteConfirmed: () -> Unit) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_delete)
            val window = dialog.window ?: return

            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Set gravity dynamically based on the passed `gravity` value
            val layoutParams = window.attributes
            layoutParams.gravity = gravity // Set gravity dynamically (TOP, CENTER, BOTTOM, etc.)
            window.attributes = layoutParams

            // Here only centre gravity allows back or outside taps to close the dialog, the
            // reverse of showAddDialog, which allows this only at the bottom.
            if (gravity == Gravity.CENTER) {
                dialog.setCancelable(true)
            }else {
                dialog.setCancelable(false)
            }

            val tvTitleRemove = dialog.findViewById<TextView>(R.id.tvTitleRemove)
            val tvDescriptRemove = dialog.findViewById<TextView>(R.id.tvDescriptRemove)
            tvDescriptRemove.setText(content)

            val cancelBtn = dialog.findViewById<View>(R.id.CancelBtn)
            val deleteBtn = dialog.findViewById<View>(R.id.DeleteBtn)


            // Cancel closes without any callback; neither button has the tap guard or the
            // animation.
            cancelBtn.setOnClickListener {
                dialog.dismiss() }

            // The callback runs before dismissal, so the dialog is still showing while the
            // deletion starts.
            deleteBtn.setOnClickListener {
                onDeleteConfirmed() // Call the callback function when delete is confirmed
                dialog.dismiss() }

            dialog.show()
        }

        /**
         * Bottom sheet that shows the current sort choice from collectionViewmodel and writes a
         * new one. Choices are the codes 1 to 4, each tied to one option and one tick.
         */
        fun showSortBy(
            context: Context,
            collectionViewmodel: CollectionViewModel,
            lifecycleOwner: LifecycleOwner,
            onSelected: () -> Unit // callback after selection
        ) {
            val dialog = Dialog(context)
            val binding = DialogSortbyBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(binding.root)

            val window = dialog.window ?: return
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)

            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)

            var lastClickTime: Long = 0
            binding.backBtn.setOnClickListener {
                if (SystemClock.uptimeMillis() <= lastClickTime + 200) return@setOnClickListener
                lastClickTime = SystemClock.uptimeMillis()
                binding.backBtn.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                    binding.backBtn.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                    dialog.dismiss() }.start()}

            // The observer is tied to lifecycleOwner and removed when the dialog is dismissed, so
            // a dismissed dialog leaves none behind. On every emission it redraws the ticks and
            // replaces all four click listeners, which also resets their debounce times. A null value leaves both the ticks and the listeners unset, so the
            // options do nothing until a non-null value arrives.
            val sortObserver = Observer<Int?> { sortedValue ->
                if (sortedValue != null) {
                    // Code N shows only tickN. A value outside 1 to 4 leaves the ticks as they
                    // were but still installs the option listeners below.
                    if (sortedValue == 1) {
                        binding.tick1.visibility = View.VISIBLE
                        binding.tick2.visibility = View.GONE
                        binding.tick3.visibility = View.GONE
                        binding.tick4.visibility = View.GONE
                    }

                    else if (sortedValue == 2) {
                        binding.tick1.visibility = View.GONE
                        binding.tick2.visibility = View.VISIBLE
                        binding.tick3.visibility = View.GONE
                        binding.tick4.visibility = View.GONE
                    }

                    else if (sortedValue == 3) {
                        binding.tick1.visibility = View.GONE
                        binding.tick2.visibility = View.GONE
                        binding.tick3.visibility = View.VISIBLE
                        binding.tick4.visibility = View.GONE
                    }
                    else if (sortedValue == 4) {
                        binding.tick1.visibility = View.GONE
                        binding.tick2.visibility = View.GONE
                        binding.tick3.visibility = View.GONE
                        binding.tick4.visibility = View.VISIBLE
                    }

                    // Each option follows the same order: save the code, dismiss, then call
                    // onSelected. Dismissing removes the observer, so onSelected runs after this
                    // sheet has stopped listening.
                    var lastAtoZClickTime: Long = 0
                    binding.AtoZ.setOnClickListener {
                        if (SystemClock.uptimeMillis() <= lastAtoZClickTime + 200) return@setOnClickListener
                        lastAtoZClickTime = SystemClock.uptimeMillis()
                        binding.AtoZ.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                            binding.AtoZ.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                            // AtoZ writes 1, ZtoA 2, datesaved 3 and lastviewed 4, the same
                            // numbers the observer uses to choose a tick.
                            collectionViewmodel.setSortBy(1)
                            dialog.dismiss()
                            onSelected()

                        }.start()}

                    var lastZtoAClickTime: Long = 0
                    binding.ZtoA.setOnClickListener {
                        if (SystemClock.uptimeMillis() <= lastZtoAClickTime + 200) return@setOnClickListener
                        lastZtoAClickTime = SystemClock.uptimeMillis()
                        binding.ZtoA.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                            binding.ZtoA.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                            collectionViewmodel.setSortBy(2)
                            dialog.dismiss()
                            onSelected() }.start()}

                    var lastDateSavedClickTime: Long = 0
                    binding.datesaved.setOnClickListener {
                        if (SystemClock.uptimeMillis() <= lastDateSavedClickTime + 200) return@setOnClickListener
                        lastDateSavedClickTime = SystemClock.uptimeMillis()
                        binding.datesaved.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                            binding.datesaved.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                            collectionViewmodel.setSortBy(3)
                            dialog.dismiss()
                            onSelected() }.start()}

                    var lastLastViewedClickTime: Long = 0
                    binding.lastviewed.setOnClickListener {
                        if (SystemClock.uptimeMillis() <= lastLastViewedClickTime + 200) return@setOnClickListener
                        lastLastViewedClickTime = SystemClock.uptimeMillis()
                        binding.lastviewed.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
                            binding.lastviewed.animate().scaleX(1f).scaleY(1f).setDuration(100).start()

                            collectionViewmodel.setSortBy(4)
                            dialog.dismiss()
                            onSelected()
                        }.start() }

                }
            }
            // Under LiveData rules, the observer gets the current value once lifecycleOwner is at
            // least started, so the tick appears for the stored choice without any tap.
            collectionViewmodel.sortByTypeLiveData.observe(lifecycleOwner, sortObserver)
            // Registered before show, so every path that closes the sheet, whether an option,
            // back, an outside tap or the back button, removes the observer.
            dialog.setOnDismissListener { collectionViewmodel.sortByTypeLiveData.removeObserver(sortObserver) }


            dialog.show()
        }


        /**
         * Shows a blocking spinner at once and returns it. It closes on its own after delayMillis,
         * 3000 by default, and the caller can dismiss it sooner.
         */
        fun loadingDialog(context: Context, delayMillis: Long = 3000): Dialog {
            val dialog = Dialog(context)
            val binding = ViewLoadingDialogBinding.inflate(dialog.layoutInflater)
            dialog.setContentView(binding.root)

            // When there is no window, the dialog comes back without being shown or timed.
            val window = dialog.window ?: return dialog
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)

            // Neither back nor an outside tap closes it, so only the timer or the caller can.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            dialog.show()

            // Dismiss after the specified delay
            Handler(Looper.getMainLooper()).postDelayed({
                // If the caller has already dismissed the dialog, the timed dismiss is skipped. A
                // caller dismissing at 1000 ms with the 3000 default leaves the 3000 ms post doing
                // nothing.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }, delayMillis)

            // The same instance that the timer checks, so a caller's dismiss and the timed dismiss
            // act on one dialog.
            return dialog  // Return the dialog instance
        }

    }

}
