package n6;

/**
 * An ad session: f is true once started, g once finished.
 */
public class j_2 {
    public boolean f;
    public boolean g;
}
