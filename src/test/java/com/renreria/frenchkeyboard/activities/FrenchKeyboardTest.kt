/*
 * Robolectric tests that drive the screens against the stubbed ads and Firebase, where an ad fills
 * at once from any non-empty id. Each test picks which ads load by publishing remote settings and
 * opens fully set-up screens. It then checks views, started intents and the shared ad slots,
 * advancing the paused main looper for timed steps.
 */
package com.renreria.frenchkeyboard.activities

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.AlertDialog.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renreria.frenchkeyboard.ads.InterAdApp
import com.renreria.frenchkeyboard.base.MyApp
import com.renreria.frenchkeyboard.remoteConfig.RemoteDataConfig
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FrenchKeyboardTest {
    private val app = RuntimeEnvironment.getApplication()

    // Publishes these settings, each "on" (ids too), and fetches them.
    private fun publish(vararg keys: String) {
        // publish("a", "b") gives {"a":{"value":"on"},"b":{"value":"on"}}. publish() gives {},
        // which still fetches but leaves every setting empty, so all ads are off.
        FirebaseRemoteConfig.published = mapOf("remote_ad_settings" to keys.joinToString(",", "{", "}") { "\"$it\":{\"value\":\"on\"}" })
        // The stubbed fetch completes before this returns, so the settings are live at once.
        RemoteDataConfig().getSplashRemoteConfig({}, {})
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private inline fun <reified T : Activity> open(intent: Intent? = null) = Robolectric.buildActivity(T::class.java, intent).setup().get()

    /**
     * Robolectric returns and removes the most recently started intent, so repeated calls go
     * newest first, then null.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    private fun pressPositive() {
        // AlertDialog posts its button handler, so the click takes effect only in the idle below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        idle(0)
    }

    @Test
    fun splashCountsDownFromTheLauncher() {
        val splash = Robolectric.buildActivity(SplashFrenchKeyboard::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val binding = splash.get().binding
        // Times add up: the text is checked 3.6 s and 9.2 s after setup, and the button must show
        // between 9.2 s and 11.2 s, across a pause and resume.
        idle(3600)
        assertEquals("Checking permissions...", binding.loading.text)
        splash.pause().resume()
        idle(5600)
        assertEquals("Managing...", binding.loading.text)
        assertEquals(View.INVISIBLE, binding.btnLetsGo.visibility)
        idle(2000)
        assertEquals(View.VISIBLE, binding.btnLetsGo.visibility)
        splash.destroy()
        assertNull(SplashFrenchKeyboard.showInter)
    }

    @Test
    fun letsGo() {
        // Each run sets the default input method to this package plus the given class. The
        // .simpleapp.Ime one must lead home, and the other to MainFrenchKeyboard.
        for ((inputMethod, screen) in mapOf("simpleapp.Ime" to HomeFrenchKeyboard::class, "Ime" to MainFrenchKeyboard::class)) {
            Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.renreria.frenchkeyboard/.$inputMethod")
            val splash = open<SplashFrenchKeyboard>()
            splash.binding.btnLetsGo.performClick()
            val intent = next(splash)
            assertEquals(screen.java.name, intent.component!!.className)
            assertEquals("SplashScreen".takeIf { screen == HomeFrenchKeyboard::class }, intent.getStringExtra("isFrom"))
            assertTrue(splash.isFinishing)
        }
    }

    @Test
    fun splashStartUp() {
        publish("splash_smart_banner_on", "splash_smart_banner_id", "app_open_on_simple", "app_open_id")
        // Both splash banner keys are "on", so the stub fills and the banner is attached.
        assertEquals(1, open<SplashFrenchKeyboard>().binding.bannerAdView.adViewBanner.childCount)
        assertNotNull(MyApp.appOpenAdManager.appOpenAd)
        assertTrue("com.french.keyboard.french.language.keyboard.app" in FirebaseMessaging.topics)
        // With nothing published the fetch fails. fail() guards onSuccess, and onError marks
        // itself by publishing an empty map, which the assert sees.
        FirebaseRemoteConfig.published = null
        RemoteDataConfig().getSplashRemoteConfig({ fail() }, { FirebaseRemoteConfig.published = mapOf() })
        assertNotNull(FirebaseRemoteConfig.published)
    }

    @Test
    fun homeCardsAndBack() {
        // Granted up front, so the home screen's permission check makes no request, unlike in
        // homeAds.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        val home = open<HomeFrenchKeyboard>()
        home.binding.run {
            assertEquals("French Keyboard", constToolbar.txtName.text)
            for (card in listOf(cardThemes, cardTest, cardPreferences, cardTell, cardRateUs, cardPrivacy, constToolbar.imgBack)) {
                // The second click falls inside the one-second window, so each of these seven
                // views starts one screen; back adds the eighth.
                card.performClick()
                card.performClick()
            }
        }
        home.onBackPressed()
        val screens = listOf(ThemesFrenchKeyboard::class, TestFrenchKeyboard::class, SettingsFrenchKeyboard::class, ShareActivity::class, RateusActivity::class, PrivacyFrenchKeyboard::class, ExitScreenActivity::class, ExitScreenActivity::class)
        // next drains newest first, hence the reverse into start order.
        assertEquals(screens.map { it.java.name }, generateSequence { next(home)?.component?.className }.toList().reversed())
    }

    @Test
    fun homeAds() {
        publish("dash_native_simple", "native_id", "smart_banner_on", "smart_banner_id", "splash_dash_inter_simple", "inter_id")
        val fromSplash = open<HomeFrenchKeyboard>(Intent().putExtra("isFrom", "SplashScreen"))
        assertEquals(1, fromSplash.binding.frameDash.childCount)
        assertEquals(1, fromSplash.binding.bannerAdView.adViewBanner.childCount)
        assertNotNull(InterAdApp.interstitialAd)
        assertNotNull(shadowOf(fromSplash).lastRequestedPermission)
        // An empty object turns every setting off, so a plain home open must hide the native
        // frame.
        publish()
        assertEquals(View.GONE, open<HomeFrenchKeyboard>().binding.frameDash.visibility)
    }

    @Test
    fun testScreen() {
        publish("themes_inter_simple", "show_themes_inter_simple", "inter_id")
        // Any activity can host the load. The slot is filled before the test screen opens, and
        // that screen is then expected to show the ad and empty the slot.
        InterAdApp.loadInterstitialAd(open<ExitScreenActivity>())
        val test = open<TestFrenchKeyboard>()
        assertNull(InterAdApp.interstitialAd)
        assertEquals("Test Keyboard", test.binding.constToolbar.txtName.text)
        test.binding.constToolbar.imgBack.performClick()
        assertTrue(test.isFinishing)
    }

    @Test
    fun otherScreens() {
        val link = "https://play.google.com/store/apps/details?id=com.renreria.frenchkeyboard"
        assertEquals(link, next(open<ShareActivity>()).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(link, next(open<RateusActivity>()).dataString)
        val main = open<MainFrenchKeyboard>()
        pressPositive()
        assertEquals(HomeFrenchKeyboard::class.java.name, next(main).component!!.className)
        val exit = open<ExitScreenActivity>()
        // The positive button here is Leave, whose finishAffinity finishes this screen too.
        pressPositive()
        assertTrue(exit.isFinishing)
    }
}
