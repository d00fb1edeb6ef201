// Stand-in for the ads SDK's app-open ad (an AAR only); see ../Ads.kt.
package com.google.android.gms.ads.appopen

import com.google.android.gms.ads.*

class AppOpenAd : FullScreenAd() {
    companion object : Loader<AppOpenAd>(::AppOpenAd)
}

abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()
