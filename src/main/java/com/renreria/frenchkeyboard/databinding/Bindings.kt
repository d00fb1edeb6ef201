// Written as the build would generate them.
package com.renreria.frenchkeyboard.databinding

import android.view.*
import android.widget.*
import com.renreria.frenchkeyboard.R
import progressbar.RoundedProgressBar

/**
 * Views are looked up once, when the binding is built. requireViewById throws if an id is missing,
 * so a layout without it fails here rather than later.
 */
class LayoutToolbarBinding(val root: View) {
    val txtName: TextView = root.requireViewById(R.id.txtName)
    val imgBack: ImageView = root.requireViewById(R.id.imgBack)
}

class LayoutBannerBinding(val root: View) {
    /**
     * The included banner layout's root is itself the ad container, so it is cast rather than
     * searched; a root of any other type throws ClassCastException.
     */
    val adViewBanner = root as FrameLayout
}

class ActivitySplashBinding(val root: View) {
    val progressBar: RoundedProgressBar = root.requireViewById(R.id.progressBar)
    val loading: TextView = root.requireViewById(R.id.loading)
    val btnLetsGo: View = root.requireViewById(R.id.btnLetsGo)
    val txtActionStart: View = root.requireViewById(R.id.txtActionStart)
    /**
     * Wraps the include with id bannerAdView, so the splash layout's include must carry that id.
     */
    val bannerAdView = LayoutBannerBinding(root.requireViewById(R.id.bannerAdView))

    companion object {
        // Inflated with no parent, so the root's own layout_ attributes are not applied and
        // nothing is attached; the caller must set root as its content.
        fun inflate(inflater: LayoutInflater) = ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null))
    }
}

class ActivityHomeBinding(val root: View) {
    val constToolbar = LayoutToolbarBinding(root.requireViewById(R.id.constToolbar))
    val bannerAdView = LayoutBannerBinding(root.requireViewById(R.id.bannerAdView))
    val cardThemes: View = root.requireViewById(R.id.cardThemes)
    val cardTest: View = root.requireViewById(R.id.cardTest)
    val cardPreferences: View = root.requireViewById(R.id.cardPreferences)
    val cardTell: View = root.requireViewById(R.id.cardTell)
    val cardRateUs: View = root.requireViewById(R.id.cardRateUs)
    val cardPrivacy: View = root.requireViewById(R.id.cardPrivacy)
    val shimmerDash: View = root.requireViewById(R.id.shimmerDash)
    val frameDash: FrameLayout = root.requireViewById(R.id.frameDash)

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null))
    }
}

/**
 * Only the toolbar of the test layout is bound.
 */
class ActivityTestBinding(val root: View) {
    val constToolbar = LayoutToolbarBinding(root.requireViewById(R.id.constToolbar))

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityTestBinding(inflater.inflate(R.layout.activity_test, null))
    }
}
