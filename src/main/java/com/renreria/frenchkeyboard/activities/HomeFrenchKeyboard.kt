/*
 * Shows the home dashboard: cards that open other screens, plus native, banner and interstitial
 * ads switched by remote config values. onCreate inflates the binding, then runs setup, click
 * wiring, native ad loading and interstitial handling in that order, and finally requests a smart
 * banner. initFun must run before loadInterFun, because the "isFrom" extra it reads decides which
 * interstitial path runs. The companion holds a showInter callback that initFun binds to this
 * activity.
 */
package com.renreria.frenchkeyboard.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.renreria.frenchkeyboard.R
import com.renreria.frenchkeyboard.ads.InterAdApp
import com.renreria.frenchkeyboard.ads.NativeAdClass
import com.renreria.frenchkeyboard.ads.SmartBannerAd
import com.renreria.frenchkeyboard.databinding.ActivityHomeBinding
import com.renreria.frenchkeyboard.extensions.beGone
import com.renreria.frenchkeyboard.extensions.checkPermissions
import com.renreria.frenchkeyboard.extensions.loadInterSplash
import com.renreria.frenchkeyboard.extensions.setSafeOnClickListener
import com.renreria.frenchkeyboard.extensions.showInterAppsFun
import com.renreria.frenchkeyboard.extensions.showSmartBanner
import com.renreria.frenchkeyboard.remoteConfig.RemoteDataConfig

class HomeFrenchKeyboard : AppCompatActivity() {
    lateinit var binding: ActivityHomeBinding
    /**
     * Holds the "isFrom" extra. It stays empty until initFun runs.
     */
    private var isFromScreen = ""
    companion object {
        /**
         * Null until initFun sets it to a lambda that passes its string argument to
         * showInterAppsFun with this activity.
         */
        var showInter: ((String) -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        setClicks()
        loadNativeAdFun()
        loadInterFun()

        // When the banner loads, the success callback shows it. The failure callback does nothing.
        SmartBannerAd.loadSmartBannerAd(
            this,
            binding.bannerAdView.adViewBanner,
            RemoteDataConfig.remoteAdSettings.smart_banner_id.value,
            RemoteDataConfig.remoteAdSettings.smart_banner_on.value,
            {
                showSmartBanner(binding.bannerAdView.adViewBanner,this)
            },
            {}
        )
    }



    private fun initFun() {
        // When the extra is absent, getStringExtra returns null and toString() turns it into the
        // text "null". That value fails the "SplashScreen" check, so the non-splash branch runs.
        isFromScreen = intent.getStringExtra("isFrom").toString()
        binding.constToolbar.txtName.text = getString(R.string.app_name_app)

        showInter = {
            showInterAppsFun(this, this,it) {}
        }

    }

    private fun loadInterFun() {
        // Coming from the splash screen with the flag "on", the splash interstitial loads first.
        // Its callback then preloads the regular interstitial and checks permissions. Any other
        // arrival with the flag "on" shows an interstitial and skips the permission check.
        if (isFromScreen == "SplashScreen") {
            if (RemoteDataConfig.remoteAdSettings.splash_dash_inter_simple.value == "on") {
                loadInterSplash(this,this, RemoteDataConfig.remoteAdSettings.splash_dash_inter_simple.value, RemoteDataConfig.remoteAdSettings.splash_inter_id.value, {
                    InterAdApp.loadInterstitialAd(this)
                    checkPermissions(this, {}, {})
                })
            } else {
                checkPermissions(this, {}, {})
            }
        } else {
            if (RemoteDataConfig.remoteAdSettings.splash_dash_inter_simple.value == "on") {
                showInterAppsFun(this,this, RemoteDataConfig.remoteAdSettings.splash_dash_inter_simple.value, {})
            } else {
                checkPermissions(this, {}, {})
            }
        }
    }

    private fun setClicks() {
        binding.cardThemes.setSafeOnClickListener {
            startActivity(Intent(this, ThemesFrenchKeyboard::class.java))
        }
        binding.cardTest.setSafeOnClickListener {
            startActivity(Intent(this, TestFrenchKeyboard::class.java))
        }
        binding.cardPreferences.setSafeOnClickListener {
            startActivity(Intent(this, SettingsFrenchKeyboard::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
        binding.cardTell.setSafeOnClickListener {
            startActivity(Intent(this, ShareActivity::class.java))
        }
        binding.cardRateUs.setSafeOnClickListener {
            startActivity(Intent(this, RateusActivity::class.java))
        }
        binding.cardPrivacy.setSafeOnClickListener {
            startActivity(Intent(this, PrivacyFrenchKeyboard::class.java))
        }
        binding.constToolbar.imgBack.setSafeOnClickListener {
            onBackPressed()
        }
    }

    private fun loadNativeAdFun() {
        // The shimmer view stands in while the ad loads. On success, native_layout is filled from
        // NativeAdClass.nativeAdComp, which is non-null asserted. removeAllViews then leaves that
        // ad as the frame's only child. On failure or "off", both views are hidden.
        if (RemoteDataConfig.remoteAdSettings.dash_native_simple.value == "on") {
            NativeAdClass.loadNativeAd(this,  binding.shimmerDash, binding.frameDash, {
                val nativeAdView = layoutInflater.inflate(R.layout.native_layout, null) as NativeAdView
                NativeAdClass.populateNativeAdView(NativeAdClass.nativeAdComp!!, nativeAdView)
                binding.frameDash.removeAllViews()
                binding.frameDash.addView(nativeAdView)
            }, {
                binding.frameDash.beGone()
                binding.shimmerDash.beGone()
            })
        } else {
            binding.frameDash.beGone()
            binding.shimmerDash.beGone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the banner again each time the activity returns to the foreground.
        showSmartBanner(binding.bannerAdView.adViewBanner,this)
    }

    /**
     * Back presses, including the toolbar back icon, open ExitScreenActivity. Since super is not
     * called, this activity is not finished here.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, ExitScreenActivity::class.java))

    }

}
