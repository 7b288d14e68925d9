// Stands in for the Tasks API's latch waiter: signal() releases whoever awaits.
package sync

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class Completion {
    private val latch = CountDownLatch(1)

    fun signal() = latch.countDown()

    fun await(millis: Long): Boolean = latch.await(millis, TimeUnit.MILLISECONDS)
}
