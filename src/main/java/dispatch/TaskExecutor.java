package dispatch;

/**
 * Runs session tasks on its number of worker threads.
 */
public class TaskExecutor {
    public final int threads;

    public TaskExecutor(int threads) {
        this.threads = threads;
    }
}
