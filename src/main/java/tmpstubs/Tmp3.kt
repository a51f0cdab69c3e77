package com.example.other
object GirlNotifier { @JvmStatic fun getGirlCount(): Int = 0 }
