/*
 * Shows a splash screen with a 7.5-second progress countdown, then reveals a button that opens the
 * home screen if this keyboard is the system default input method, or the setup screen otherwise.
 * onCreate fetches the splash remote config, which on success loads a banner and possibly an
 * app-open ad, and it subscribes to a messaging topic. The timer is built anew in every onResume
 * and cancelled in onPause. A companion lambda lets other code show an interstitial through this
 * activity while it lives.
 */
package com.renreria.frenchkeyboard.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.renreria.frenchkeyboard.R
import com.renreria.frenchkeyboard.ads.SmartBannerAd
import com.renreria.frenchkeyboard.base.MyApp
import com.renreria.frenchkeyboard.databinding.ActivitySplashBinding
import com.renreria.frenchkeyboard.extensions.beGone
import com.renreria.frenchkeyboard.extensions.beInVisible
import com.renreria.frenchkeyboard.extensions.beVisible
import com.renreria.frenchkeyboard.extensions.setSafeOnClickListener
import com.renreria.frenchkeyboard.extensions.showInterAppsFun
import com.renreria.frenchkeyboard.remoteConfig.RemoteDataConfig

@Suppress("DEPRECATION")
class SplashFrenchKeyboard : AppCompatActivity() {

    companion object {
        /**
         * Set in initFun and cleared in onDestroy, so callers must handle null; while set, the
         * lambda holds a reference to this activity.
         */
        var showInter: ((String) -> Unit)? = null

    }

    lateinit var binding: ActivitySplashBinding

    private var remoteConfig: RemoteDataConfig? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Overwritten on every tick with the time left in the current countdown.
     */
    var millisUntilFinished: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        setupRemoteFun()
        setClicks()
        notificationsFun()
    }

    private fun initFun() {
        // Passes the caller's String as the third argument of showInterAppsFun, with this activity
        // as both context arguments and an empty completion callback.
        showInter = {
            showInterAppsFun(this@SplashFrenchKeyboard, this@SplashFrenchKeyboard, it) {}
        }
    }

    private fun setClicks() {
        binding.btnLetsGo.setSafeOnClickListener {
            // Both branches call finish(), so Back from the next screen does not return to the
            // splash.
            if (checkIsDefault()) {
                val intent = Intent(this@SplashFrenchKeyboard, HomeFrenchKeyboard::class.java)
                intent.putExtra("isFrom", "SplashScreen")
                startActivity(intent)
                finish()
            } else {
                val intent = Intent(this@SplashFrenchKeyboard, MainFrenchKeyboard::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun setupRemoteFun() {

        remoteConfig = RemoteDataConfig().apply {
            // onError is empty, so a failed fetch loads neither the banner nor the app-open ad,
            // and the button flow still works.
            getSplashRemoteConfig(
                onSuccess = {

                    loadSmartBanner()

                    if (RemoteDataConfig.remoteAdSettings.app_open_on_simple.value == "on") {
                        // Only the exact value "on" loads the ad; any other value skips it.
                        MyApp.appOpenAdManager.loadAd(this@SplashFrenchKeyboard)
                    }
                },
                onError = {

                },
            )
        }
    }

    private fun loadSmartBanner() {
        SmartBannerAd.loadSmartBannerAd(
            this,
            binding.bannerAdView.adViewBanner,
            RemoteDataConfig.remoteAdSettings.splash_smart_banner_id.value,
            RemoteDataConfig.remoteAdSettings.splash_smart_banner_on.value,
            onSuccess = {
                if (SmartBannerAd.bannerAdView != null)
                {
                    SmartBannerAd.bannerAdView!!.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.BOTTOM
                    )
                    binding.bannerAdView.adViewBanner.setBackgroundColor(Color.WHITE)

                    // A view can have only one parent, and addView throws IllegalStateException
                    // for a child that is still attached, so the shared banner is detached from
                    // any earlier layout first.
                    if (SmartBannerAd.bannerAdView!!.parent != null)
                    {
                        (SmartBannerAd.bannerAdView!!.parent as ViewGroup).removeView(SmartBannerAd.bannerAdView)
                    }
                    binding.bannerAdView.adViewBanner.addView(
                        SmartBannerAd.bannerAdView
                    )
                }
                else
                {
                    // Success with no shared view hides the container so no empty white area
                    // remains.
                    binding.bannerAdView.adViewBanner.beGone()
                }
            },
            onFailed = {
                binding.bannerAdView.adViewBanner.beGone()
            },
        )
    }

    private fun notificationsFun() {
        // The completion listener ignores the result, so a failed subscription goes unnoticed.
        FirebaseMessaging.getInstance().subscribeToTopic("com.french.keyboard.french.language.keyboard.app")
            .addOnCompleteListener { }
    }

    private fun startTimer() {
        binding.progressBar.setProgressColor(
            ContextCompat.getColor(
                this@SplashFrenchKeyboard, R.color.blue_color
            )
        )
        // 7 × 1000 + 500 = 7500 ms.
        val totalTimeInMillis =
            1_000L * 7 + 500L // 7.5 seconds in total

        // Ticks every 100 ms, so progress moves in steps of about 1.3 percent.
        countDownTimer = object : CountDownTimer(totalTimeInMillis, 100) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {

                this@SplashFrenchKeyboard.millisUntilFinished = millisUntilFinished

                // Integer division maps 4999–4000 ms to 4 and 2999–2000 ms to 2, so each label is
                // set again on every tick in that second and is never reset afterwards.
                val remainingSeconds = millisUntilFinished / 1000
                Log.d("RemainingSeconds", "$remainingSeconds")

                if (remainingSeconds == 4L) {
                    binding.loading.text = "Checking permissions..."
                }
                if (remainingSeconds == 2L) {
                    binding.loading.text = "Managing..."
                }

                // Elapsed share of the total, for example 3000 ms left gives (7500 − 3000) × 100 /
                // 7500 = 60.
                val progress =
                    (totalTimeInMillis - millisUntilFinished) * 100 / totalTimeInMillis
                binding.progressBar.progress = progress.toInt()
            }

            override fun onFinish() {
                binding.loading.beInVisible()
                binding.progressBar.beInVisible()
                binding.btnLetsGo.beVisible()
                binding.txtActionStart.beVisible()
                // Forced to 100 because the last tick comes before zero and can leave the bar
                // short of full.
                binding.progressBar.progress = 100
            }
        }
        countDownTimer?.start()
    }


    override fun onResume() {
        super.onResume()
        // A countdown stopped by onPause restarts from zero progress rather than resuming.
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks so the timer does not update views while the activity is in the background.
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        showInter = null
    }

    fun checkIsDefault(): Boolean {
        val defaultKeyboard = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
        // The stored value is the input method's id, and both substrings must appear, matched
        // case-sensitively.
        if (defaultKeyboard.contains("frenchkeyboard") && defaultKeyboard.contains("simpleapp")) {
            return true
        } else {
            return false
        }
    }

}
