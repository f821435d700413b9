package com.torterel.seashellid.utils.inappreview

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReview
{
    companion object
    {
        fun showReviewApp(activity: Activity,listener: inAppReviewListenr)
        {

            // A new ReviewManager is created on every call.
            val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)
             val reviewTask: Task<ReviewInfo>  = reviewManager.requestReviewFlow()
             // Only the success path reaches the listener. When the request fails, onReviewSuccess
             // is never called, so callers must not wait on it.
             reviewTask.addOnCompleteListener { task: Task<ReviewInfo>? ->
                 if (task!!.isSuccessful)
                 {
                     // We can get the ReviewInfo
                     // object
                     val reviewInfo: ReviewInfo = task.result
                     Log.d("APPREVIEW", "onReviewSuccess: "+reviewInfo)
                     val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
                     // This fires when the flow ends whether or not a review was shown or left.
                     flow.addOnCompleteListener { task:Task<Void>? ->
                         // The flow does not report whether the user left a review,
                         // so the listener is notified once it has finished.
                         listener.onReviewSuccess()
                     }
                 } else { // There was some problem, continue regardless of the result.
                     // The failure need not be a ReviewException (no Play Store, for one).
                     val reviewErrorCode = (task.exception as? ReviewException)?.errorCode
                 }
             }
         }



    }
}
