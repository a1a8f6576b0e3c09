/*
 * Holds two shared, mutable Addon lists, active and pending, process-wide.
 */
package app.progress

import model.Addon

object ListenerRegistry {
    val activeListeners = mutableListOf<Addon>()
    val pendingListeners = mutableListOf<Addon>()
}
