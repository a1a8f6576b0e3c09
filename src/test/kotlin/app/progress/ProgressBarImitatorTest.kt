/*
 * Checks the loading imitator only through its callbacks: imitate wires them to a start counter, a
 * list of reported percentages and a finish counter, and AppHost lets real time pass on the main
 * looper so scheduled ticks can run. Step counts of 0 and 100 must start nothing, 40 steps must
 * report 2 up to 100 and then finish once, and cancel must stop a run before it finishes.
 */
package app.progress

import net.calsavan.mitimigrood.AppHost
import net.calsavan.mitimigrood.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgressBarImitatorTest : AppTestBase() {
    private val imitator = ProgressBarImitator()
    private var starts = 0
    private var finishes = 0
    private val progress = mutableListOf<Int>()

    private fun imitate(totalDuration: Long, steps: Int) = imitator.imitateLoading(
        totalDuration, steps, { starts++ }, { progress.add(it) }, { finishes++ }
    )

    @Test
    fun stepsOutsideOneTo99DoNothing() {
        imitate(100, 0)
        imitate(100, 100)
        AppHost.run(300)
        assertEquals(0, starts)
        assertTrue(progress.isEmpty())
    }

    @Test
    fun progressReaches100ThenFinishesOnce() {
        imitate(200, 40)
        AppHost.runUntil { finishes > 0 }
        assertEquals(1, starts)
        // 100 / 40 steps is 2 per tick.
        assertEquals((2..100 step 2).toList(), progress)
        assertEquals(1, finishes)
    }

    @Test
    fun cancelStopsTheRun() {
        imitate(2000, 10)
        AppHost.run(300)
        imitator.cancel()
        AppHost.run(2500)
        assertTrue(progress.size < 10)
        assertEquals(0, finishes)
    }
}
