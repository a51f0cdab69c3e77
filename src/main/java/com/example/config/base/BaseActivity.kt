package com.example.config.base

import androidx.appcompat.app.AppCompatActivity

/** Activity base of the app's plain screens. */
open class BaseActivity : AppCompatActivity()
