/*
 * Holds one lazily created shared SessionController. The first getInstance call builds it with a
 * DispatchQueue of 3 and a TaskExecutor of 2. The constructor only stores these two, so
 * listenerRegistry and sessionManager stay null until assigned.
 */
package app.omid;

import dispatch.DispatchQueue;
import dispatch.TaskExecutor;
import state.SessionManager;
import state.SessionStateListener;

public class SessionController implements SessionStateListener, StateNotifier.Listener {

    public static SessionController instance = null;

    public ListenerRegistry listenerRegistry;

    public final DispatchQueue scheduler;
    public final TaskExecutor executor;

    public SessionManager sessionManager;
    /**
     * Starts at zero until set.
     */
    public float volume = 0.0F;

    /**
     * Later calls return whatever the public instance field holds.
     */
    public static SessionController getInstance() {
        if (instance == null) {
            DispatchQueue scheduler = new DispatchQueue(3);
            TaskExecutor executor = new TaskExecutor(2);
            instance = new SessionController(executor, scheduler);
        }
        return instance;
    }

    public SessionController(TaskExecutor executor, DispatchQueue scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }

}
