/*
 * Fetches remote config and swaps in the shared ad settings that every loader reads from the
 * companion. A failed fetch only calls onError and keeps the old settings.
 */
package com.renreria.frenchkeyboard.remoteConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class RemoteDataConfig {
    companion object {
        var remoteAdSettings = RemoteAdSettings()
    }

    fun getSplashRemoteConfig(onSuccess: () -> Unit, onError: () -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener onError()
            // Gson gives null for an empty string, as when the key is absent, hence the fallback.
            remoteAdSettings = Gson().fromJson(remoteConfig.getString("remote_ad_settings"), RemoteAdSettings::class.java) ?: RemoteAdSettings()
            onSuccess()
        }
    }
}
