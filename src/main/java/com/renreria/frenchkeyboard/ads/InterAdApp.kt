/*
 * Holds at most one loaded interstitial in a shared slot that the showing code takes and clears. A
 * load calls onDone on success and failure alike, and a failure leaves any earlier ad in the slot.
 */
package com.renreria.frenchkeyboard.ads

import android.app.Activity
import com.google.android.gms.ads.*
import com.google.android.gms.ads.interstitial.*
import com.renreria.frenchkeyboard.remoteConfig.RemoteDataConfig

object InterAdApp {
    var interstitialAd: InterstitialAd? = null

    /**
     * The default adId is read from the remote settings at each call.
     */
    fun loadInterstitialAd(activity: Activity, adId: String = RemoteDataConfig.remoteAdSettings.inter_id.value, onDone: () -> Unit = {}) {
        InterstitialAd.load(activity, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                onDone()
            }

            override fun onAdFailedToLoad(error: LoadAdError) = onDone()
        })
    }
}
