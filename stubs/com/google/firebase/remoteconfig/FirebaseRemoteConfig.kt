// Stand-in for Firebase Remote Config (not served): a fetch takes what a test or run published, or fails.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

object FirebaseRemoteConfig {
    var published: Map<String, String>? = null

    fun getInstance() = this

    /**
     * Already complete on return; the real fetch is asynchronous.
     */
    fun fetchAndActivate() = Task<Boolean>(published != null)

    fun getString(key: String) = published?.get(key) ?: ""
}
