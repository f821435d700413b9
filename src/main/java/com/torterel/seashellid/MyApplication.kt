/*
 * Hilt's injection root: the generated base class builds the app-wide component.
 */
package com.torterel.seashellid

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication()
