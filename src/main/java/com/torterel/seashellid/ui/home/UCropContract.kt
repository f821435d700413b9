/*
 * Defines an activity-result contract that launches a UCrop square crop and returns the cropped
 * image's Uri.
 */
package com.torterel.seashellid.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import com.yalantis.ucrop.UCrop

class UCropContract : ActivityResultContract<List<Uri>, Uri>() {
    override fun createIntent(context: Context, input: List<Uri>): Intent {
        // Index 0 is the source image and index 1 is the destination, so the list needs at least
        // two entries. Equal ratio values give a 1:1 crop, and the output is capped at 800 by 800
        // pixels.
        return UCrop.of(input[0], input[1])
            .withAspectRatio(5f, 5f)
            .withMaxResultSize(800, 800)
            .getIntent(context)
    }

    /**
     * The resultCode is ignored. A missing intent or missing output gives Uri.EMPTY rather than
     * null, so callers should compare against Uri.EMPTY.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri {
        return if (intent != null) {
            intent.let { UCrop.getOutput(it) } ?: Uri.EMPTY
        } else {
            Uri.EMPTY
        }
    }
}
