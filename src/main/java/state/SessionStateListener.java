package state;

/**
 * Told of changes of the ad sessions' state.
 */
public interface SessionStateListener {
}
