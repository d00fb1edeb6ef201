package com.renreria.frenchkeyboard.activities

import androidx.appcompat.app.AppCompatActivity

// Titled by their manifest labels.
class ThemesFrenchKeyboard : AppCompatActivity()

class SettingsFrenchKeyboard : AppCompatActivity()

class PrivacyFrenchKeyboard : AppCompatActivity()
