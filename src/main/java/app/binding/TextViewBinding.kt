package app.binding

import android.widget.TextView

/**
 * Binding of the header item, whose root is the TextView itself.
 */
class TextViewBinding(val root: TextView)
