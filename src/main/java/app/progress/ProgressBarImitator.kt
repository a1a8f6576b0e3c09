/*
 * Simulates a loading bar without real work: after onStart, a background coroutine sleeps in equal
 * slices, raises progress and reports each value on the main thread, then calls onFinish once
 * progress reaches 100; cancel stops the run.
 */
package app.progress

import app.function.NullaryFunction
import app.function.UnaryFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProgressBarImitator {
    private var progress = 0
    private var job = Job()
    fun imitateLoading(
        totalDuration: Long = DELAY_RANGE.random(),
        steps: Int = PROGRESS_RANGE.random(),
        onStart: NullaryFunction<Unit> = DefaultOnStart,
        onProgress: UnaryFunction<Int, Unit> = DefaultOnProgress,
        onFinish: NullaryFunction<Unit> = DefaultOnFinish
    ) {
        // Step counts outside 1..99 return without invoking any callback.
        if (steps !in PERCENT_RANGE) return
        onStart.invoke()
        progress = 0
        // A fresh Job per call means cancel reaches only the most recent run.
        job = Job()
        CoroutineScope(Dispatchers.Main + job).launch(Dispatchers.Default) {
            val delayTime = totalDuration / steps
            // With integer division, 40 steps give an increment of 100/40 = 2, so progress reaches
            // 100 after 50 ticks, not 40.
            val increment = 100 / steps
            while (progress < 100) {
                delay(delayTime)
                progress += increment
                withContext(Dispatchers.Main) {
                    onProgress.invoke(progress)
                }
            }
            withContext(Dispatchers.Main) {
                onFinish.invoke()
            }
        }
    }

    fun cancel() = job.cancel()

    companion object {
        private val DELAY_RANGE = LongRange(4500, 6500)
        private val PROGRESS_RANGE = IntRange(35, 70)
        private val PERCENT_RANGE = IntRange(1, 99)
    }
}
