/*
 * Keeps two lists of j_2 entries, current and pending, in one shared static instance. The getters
 * hand out read-only views of these lists.
 */
package app.omid;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import n6.j_2;

public class ListenerRegistry {
    public static ListenerRegistry instance = new ListenerRegistry();
    public final ArrayList<j_2> listeners;
    public final ArrayList<j_2> pendingListeners;

    public ListenerRegistry() {
        listeners = new ArrayList<>();
        pendingListeners = new ArrayList<>();
    }

    /**
     * The view wraps the live list rather than a copy, so callers see later changes but cannot
     * modify it.
     */
    public Collection<j_2> getListeners() {
        return Collections.unmodifiableCollection(this.listeners);
    }

    public Collection<j_2> getPendingListeners() {
        return Collections.unmodifiableCollection(pendingListeners);
    }

    public boolean hasPendingListeners() {
        return this.pendingListeners.size() > 0;
    }

}
