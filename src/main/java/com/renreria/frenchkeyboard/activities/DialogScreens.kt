/*
 * Two dialog-only screens with no layout of their own. The first one's single button opens the
 * home screen and leaves the first screen running. The exit screen's Leave finishes this activity
 * and those below it with the same affinity, while Stay closes only itself.
 */
package com.renreria.frenchkeyboard.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainFrenchKeyboard : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setPositiveButton("Continue") { _, _ -> startActivity(Intent(this, HomeFrenchKeyboard::class.java)) }
            .show()
    }
}

class ExitScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage("Leave the app?")
            .setPositiveButton("Leave") { _, _ -> finishAffinity() }
            .setNegativeButton("Stay") { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }
}
