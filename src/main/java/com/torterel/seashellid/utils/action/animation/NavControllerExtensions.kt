/*
 * Extension functions that navigate either by action id or by deep-link URI, applying one of three
 * preset transition sets chosen by AnimationType. Each call creates all three NavOptions builders
 * and picks one with the enum. The chosen builder is built only when the caller passes no
 * NavOptions, so any supplied NavOptions replaces the preset entirely. Only the action-id variant
 * can pop the back stack to a destination before navigating.
 */
package com.torterel.seashellid.utils.action.animation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.torterel.seashellid.R

/**
 * popUpTo and inclusive take effect only when navOptions is null, because they are written into
 * the preset builder that a supplied navOptions bypasses. For example, popUpTo = home with
 * inclusive = true also removes home itself from the stack.
 */
fun NavController.navigateWithAnimation(
    actionId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    popUpTo: Int? = null,
    inclusive: Boolean = false,
    animationType: AnimationType = AnimationType.DEFAULT
) {
    // Custom animations for different types
    val upDownAnimation = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_up)
        .setExitAnim(R.anim.slide_down)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)


    // In the default set, the new screen slides in from the right and the old one leaves to the
    // left; popping reverses the direction.
    val horizontalSlideAnimation = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)

    // Fade uses the same fade-in and fade-out pair for both forward and back navigation.
    val fadeNavOptionsBuilder = NavOptions.Builder()
        .setEnterAnim(R.anim.fade_in)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.fade_out)

    // Set animations based on animation type
    val animationBuilder = when (animationType) {
        AnimationType.DEFAULT -> horizontalSlideAnimation
        // UP_DOWN slides vertically only when moving forward; its pop animations are the same
        // horizontal pair that DEFAULT uses.
        AnimationType.UP_DOWN -> upDownAnimation
        AnimationType.FADE -> fadeNavOptionsBuilder
    }

    // Apply pop-up options if specified
    popUpTo?.let {
        // This mutates the chosen builder before build() is called, so the pop rule ends up in the
        // NavOptions passed to navigate.
        animationBuilder.setPopUpTo(it, inclusive)
    }

    // Navigate with the combined NavOptions
    navigate(actionId, args, navOptions ?: animationBuilder.build())
}

/**
 * This uses the same three presets and the same override rule as navigateWithAnimation, but it has
 * no back-stack popping option.
 */
fun NavController.navigateDeepLinkWithAnimation(
    uri: Uri,
    navOptions: NavOptions? = null,
    animationType: AnimationType = AnimationType.DEFAULT
) {
    // Custom animations for different types
    val upDownAnimation = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_up)
        .setExitAnim(R.anim.slide_down)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)

    val horizontalSlideAnimation = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)

    val fadeNavOptionsBuilder = NavOptions.Builder()
        .setEnterAnim(R.anim.fade_in)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.fade_out)

    // Set animations based on animation type
    val animationBuilder = when (animationType) {
        AnimationType.DEFAULT -> horizontalSlideAnimation
        AnimationType.UP_DOWN -> upDownAnimation
        AnimationType.FADE -> fadeNavOptionsBuilder
    }

    // Navigate with the combined NavOptions
    navigate(uri, navOptions ?: animationBuilder.build())
}
