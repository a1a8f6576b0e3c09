/*
 * Wraps a single text string as an item for adapter binding.
 */
package app.viewholder

import app.adapter.AdapterBinder

class StringHolder(
    val text: String,
) : AdapterBinder
