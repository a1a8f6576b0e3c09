package splashbinding

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of fragment_splash.
 */
class SplashBinding(val root: ConstraintLayout, val progressBarSplash: ProgressBar)
