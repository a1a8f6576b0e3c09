package app.adapter

/**
 * An item of the main list: a header text, the recommended row or an addon.
 */
interface AdapterBinder
