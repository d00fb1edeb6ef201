// Stand-in for the Google Mobile Ads SDK (an AAR only): an ad unit id fills, an empty one fails; full-screen ads close on show.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
}

open class FullScreenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    open class Loader<T>(private val create: () -> T) {
        /**
         * Answers at once, inside load; the SDK answers later, after a network request.
         */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AdLoadCallback<T>) =
            if (adUnitId.isEmpty()) callback.onAdFailedToLoad(LoadAdError()) else callback.onAdLoaded(create())
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    lateinit var adListener: AdListener

    /**
     * Needs no ad size; the SDK's AdView throws when loadAd runs before one is set.
     */
    fun loadAd(request: AdRequest) = if (adUnitId.isEmpty()) adListener.onAdFailedToLoad(LoadAdError()) else adListener.onAdLoaded()
}

class AdLoader {
    class Builder(context: Context, private val adUnitId: String) {
        private lateinit var onLoaded: (NativeAd) -> Unit
        private lateinit var adListener: AdListener

        fun forNativeAd(listener: (NativeAd) -> Unit) = apply { onLoaded = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = this
        fun loadAd(request: AdRequest) = if (adUnitId.isEmpty()) adListener.onAdFailedToLoad(LoadAdError()) else onLoaded(NativeAd())
    }
}
