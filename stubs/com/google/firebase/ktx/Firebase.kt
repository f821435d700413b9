// Stand-in for Firebase (remote service, not served here): only the entry object that the app's
// remote config reaches through Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
