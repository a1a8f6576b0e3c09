package config;

/**
 * Settings of the OMID bridge.
 */
public final class OmidConstants {
    /** Log level of the bridge's messages (android.util.Log priorities). */
    public static int logLevel = android.util.Log.WARN;

    private OmidConstants() {
    }
}
