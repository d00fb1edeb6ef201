// Stand-in for the ads SDK's interstitial ad (an AAR only); see ../Ads.kt.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.*

class InterstitialAd : FullScreenAd() {
    companion object : Loader<InterstitialAd>(::InterstitialAd)
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
