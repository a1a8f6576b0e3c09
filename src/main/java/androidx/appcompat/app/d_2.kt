package androidx.appcompat.app

import androidx.recyclerview.widget.RecyclerView

/**
 * Binding of the recommended row item, whose root is the horizontal RecyclerView itself.
 */
@Suppress("ClassName")
class d_2(@JvmField val root: RecyclerView)
