/*
 * Fades the logo from transparent to opaque over 1.5 s, then opens MainActivity and finishes.
 * Cancelling the fade in onStop skips the end action, so leaving early never navigates, and
 * onRestart resumes the fade from the current alpha.
 */
package com.selvalin

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

class SplashActivity : androidx.activity.ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val logo: ImageView = findViewById(R.id.logo)
        logo.alpha = 0f
        fadeIn(logo)
    }

    override fun onStop() {
        super.onStop()
        findViewById<ImageView>(R.id.logo).animate().cancel()
    }

    override fun onRestart() {
        super.onRestart()
        fadeIn(findViewById(R.id.logo))
    }

    private fun fadeIn(logo: ImageView) {
        logo.animate()
            .alpha(1f)
            .setDuration(1500)
            .withEndAction {
                startActivity(Intent(this, MainActivity::class.java))
                finish() // 关闭启动页
            }
    }
}
