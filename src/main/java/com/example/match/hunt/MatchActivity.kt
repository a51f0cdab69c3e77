/*
 * Activity that hosts one MatchFragmentNew in its container and sends back presses to that
 * fragment's exit popup.
 */
package com.example.match.hunt

import android.os.Bundle
import com.example.config.base.BaseActivity
import com.example.match.R

class MatchActivity : BaseActivity() {

    private val fragment:MatchFragmentNew = MatchFragmentNew.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.match_activity)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one already there.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitNow()
        }
    }

    override fun onBackPressed() {
        // Default back handling runs only when the container holds no MatchFragmentNew.
        val current = supportFragmentManager.findFragmentById(R.id.container) as? MatchFragmentNew
        if (current != null){
            current.showExitPopup()
        }else{
            super.onBackPressed()
        }
    }
}
