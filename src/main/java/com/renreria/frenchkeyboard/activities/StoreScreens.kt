/*
 * Two screens that open the app's Play Store page elsewhere and finish right after starting it, so
 * they never show anything themselves. One goes through the system share picker and the other
 * opens the page directly.
 */
package com.renreria.frenchkeyboard.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Built from packageName, so each application id links to its own listing.
 */
private val Activity.storeLink get() = "https://play.google.com/store/apps/details?id=$packageName"

class ShareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink), null))
        finish()
    }
}

class RateusActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))
        finish()
    }
}
