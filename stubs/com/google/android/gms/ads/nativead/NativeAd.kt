// Stand-in for the Google Mobile Ads SDK's native ad (an AAR only): a blank ad and its view.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAd

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Only tags the view; the SDK registers the ad with the view for impressions and clicks.
     */
    fun setNativeAd(ad: NativeAd) = setTag(ad)
}
