package app.omid;

/**
 * Notifies listeners of the OMID state.
 */
public class StateNotifier {
    public interface Listener {
    }
}
