/*
 * Shows a screen for trying out the keyboard, titled from a string resource. When it opens, it
 * shows an interstitial if the remote setting is on, and both the toolbar back arrow and system
 * Back close it.
 */
package com.renreria.frenchkeyboard.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renreria.frenchkeyboard.R
import com.renreria.frenchkeyboard.databinding.ActivityTestBinding
import com.renreria.frenchkeyboard.extensions.showInterAppsFun
import com.renreria.frenchkeyboard.remoteConfig.RemoteDataConfig

class TestFrenchKeyboard : AppCompatActivity() {
    lateinit var binding: ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initFun()
        setClicks()
    }

    private fun initFun() {

        binding.constToolbar.txtName.text = getString(R.string.testkeyboard)

        // Only the exact value "on" shows the ad, and show_themes_inter_simple is passed through
        // as its third argument.
        if (RemoteDataConfig.remoteAdSettings.themes_inter_simple.value == "on") {
            showInterAppsFun(this,this,RemoteDataConfig.remoteAdSettings.show_themes_inter_simple.value){

            }
        }
    }

    private fun setClicks() {
        binding.constToolbar.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Skips the default back handling and just finishes this screen.
     */
    override fun onBackPressed() {
        finish()
    }
}
