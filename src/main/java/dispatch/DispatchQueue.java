package dispatch;

/**
 * A queue of session tasks with its number of worker threads.
 */
public class DispatchQueue {
    public final int threads;

    public DispatchQueue(int threads) {
        this.threads = threads;
    }
}
