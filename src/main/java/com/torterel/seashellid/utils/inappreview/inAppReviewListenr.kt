/*
 * Callback that InAppReview notifies once the Play review flow has finished.
 */
package com.torterel.seashellid.utils.inappreview

public interface inAppReviewListenr {

    fun onReviewSuccess()
}
