/*
 * Loads one native ad with the remotely set unit id into a shared slot. On success the placeholder
 * view is hidden before onSuccess runs. On failure only onFailed runs, so hiding anything is left
 * to the caller.
 */
package com.renreria.frenchkeyboard.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.*
import com.google.android.gms.ads.nativead.*
import com.renreria.frenchkeyboard.extensions.beGone
import com.renreria.frenchkeyboard.remoteConfig.RemoteDataConfig

object NativeAdClass {
    var nativeAdComp: NativeAd? = null

    fun loadNativeAd(activity: Activity, shimmer: View, frame: FrameLayout, onSuccess: () -> Unit, onFailed: () -> Unit) {
        AdLoader.Builder(activity, RemoteDataConfig.remoteAdSettings.native_id.value)
            .forNativeAd {
                nativeAdComp = it
                shimmer.beGone()
                onSuccess()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = onFailed()
            })
            .build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Only hands the ad to the view; inflating and placing that view is up to the caller.
     */
    fun populateNativeAdView(ad: NativeAd, view: NativeAdView) = view.setNativeAd(ad)
}
