/*
 * View helpers plus glue for the notification permission and for the shared ad slots that
 * InterAdApp and SmartBannerAd fill. Each ad path ends in its callback whether an ad shows or not.
 */
package com.renreria.frenchkeyboard.extensions

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.*
import android.view.*
import android.widget.FrameLayout
import com.google.android.gms.ads.FullScreenContentCallback
import com.renreria.frenchkeyboard.ads.*

fun View.beGone() = setVisibility(View.GONE)

fun View.beVisible() = setVisibility(View.VISIBLE)

fun View.beInVisible() = setVisibility(View.INVISIBLE)

// A click within a second of the last one that ran is dropped.
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Each listener keeps its own time. With a first click at 5000 ms, a click at 5600 is dropped
    // and one at 6000 runs.
    var nextAllowed = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now >= nextAllowed) {
            nextAllowed = now + 1000
            onSafeClick(it)
        }
    }
}

fun checkPermissions(activity: Activity, onGranted: () -> Unit, onDenied: () -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || activity.checkSelfPermission(POST_NOTIFICATIONS) == PERMISSION_GRANTED) return onGranted()
    activity.requestPermissions(arrayOf(POST_NOTIFICATIONS), 1)
    // onDenied runs once the request is sent, before any answer; the result goes to the activity
    // with request code 1.
    onDenied()
}

fun showInterAppsFun(context: Context, activity: Activity, switch: String, onDone: () -> Unit) {
    val ad = InterAdApp.interstitialAd
    if (switch != "on" || ad == null) return onDone()
    // Cleared first, so no ad is shown twice.
    InterAdApp.interstitialAd = null
    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() = onDone()
    }
    ad.show(activity)
}

/**
 * onDone always runs, because the load calls back either way. After a failed load, an older ad
 * left in the slot can still show.
 */
fun loadInterSplash(context: Context, activity: Activity, switch: String, adId: String, onDone: () -> Unit) =
    InterAdApp.loadInterstitialAd(activity, adId) { showInterAppsFun(context, activity, switch, onDone) }

fun showSmartBanner(container: FrameLayout, activity: Activity) {
    val banner = SmartBannerAd.bannerAdView ?: return container.beGone()
    (banner.parent as? ViewGroup)?.removeView(banner)
    container.addView(banner)
}
