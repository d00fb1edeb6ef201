/*
 * Loads a banner ad view and, only once it has loaded, keeps it in a shared slot that
 * showSmartBanner later attaches. A failed load leaves any earlier banner there.
 */
package com.renreria.frenchkeyboard.ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.*

object SmartBannerAd {
    var bannerAdView: AdView? = null

    fun loadSmartBannerAd(activity: Activity, container: FrameLayout, adId: String, switch: String, onSuccess: () -> Unit, onFailed: () -> Unit) {
        // Anything but exactly "on", including an empty value, counts as failure and sends no
        // request.
        if (switch != "on") return onFailed()
        val adView = AdView(activity)
        adView.adUnitId = adId
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                bannerAdView = adView
                onSuccess()
            }

            override fun onAdFailedToLoad(error: LoadAdError) = onFailed()
        }
        adView.loadAd(AdRequest.Builder().build())
    }
}
