package com.google.android.material.datepicker

import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * Views of fragment_sub_offer: a the root, b buttonCancel, c buttonSubTry, d textViewSubDisclaimer,
 * e and f the features, g textViewSubFree, h textViewSubFreePeriod.
 */
@Suppress("ClassName")
class c_2(
    @JvmField val a: ScrollView,
    @JvmField val b: ImageButton,
    @JvmField val c: MaterialButton,
    @JvmField val d: TextView,
    @JvmField val e: TextView,
    @JvmField val f: TextView,
    @JvmField val g: TextView,
    @JvmField val h: TextView
)
