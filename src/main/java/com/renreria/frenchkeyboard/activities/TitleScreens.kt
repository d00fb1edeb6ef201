/*
 * Three screens that only inherit AppCompatActivity, with no code or layout.
 */
package com.renreria.frenchkeyboard.activities

import androidx.appcompat.app.AppCompatActivity

class ThemesFrenchKeyboard : AppCompatActivity()

class SettingsFrenchKeyboard : AppCompatActivity()

class PrivacyFrenchKeyboard : AppCompatActivity()
