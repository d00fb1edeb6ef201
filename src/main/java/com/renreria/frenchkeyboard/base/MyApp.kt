/*
 * One app-wide manager, kept in the companion, loads the app-open ad. The ad is shown on the given
 * activity the moment it loads and is also kept in appOpenAd. A failed load does nothing and
 * reports nothing to the caller.
 */
package com.renreria.frenchkeyboard.base

import android.app.*
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.*
import com.renreria.frenchkeyboard.remoteConfig.RemoteDataConfig

class MyApp : Application() {
    companion object {
        val appOpenAdManager = AppOpenAdManager()
    }

    class AppOpenAdManager {
        var appOpenAd: AppOpenAd? = null

        fun loadAd(activity: Activity) {
            AppOpenAd.load(activity, RemoteDataConfig.remoteAdSettings.app_open_id.value, AdRequest.Builder().build(), object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    ad.show(activity)
                }
            })
        }
    }
}
