package com.google.android.material.datepicker

import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * Views of fragment_sub_offer, each named by its id; b is buttonCancel.
 */
@Suppress("ClassName")
class c_2(
    @JvmField val root: ScrollView,
    @JvmField val b: ImageButton,
    @JvmField val buttonSubTry: MaterialButton,
    @JvmField val textViewSubDisclaimer: TextView,
    @JvmField val textViewSubFeatures1: TextView,
    @JvmField val textViewSubFeatures2: TextView,
    @JvmField val textViewSubFree: TextView,
    @JvmField val textViewSubFreePeriod: TextView
)
