/*
 * Hosts the app's layout. It draws system bar backgrounds itself with a transparent status bar and
 * black navigation bar, and sets a full-window background drawable before inflating activity_main.
 */
package net.calsavan.mitimigrood.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.skinsbourg.adopt.me.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this flag the status and navigation bar colors set below are not applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.black)

        window.setBackgroundDrawableResource(R.drawable.background_main)
        setContentView(R.layout.activity_main)
    }
}
