package state;

/**
 * Keeps the state of the ad sessions.
 */
public class SessionManager {
}
