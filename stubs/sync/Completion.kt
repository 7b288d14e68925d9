// Stands in for the Tasks API's latch waiter.
package sync

import java.util.concurrent.CountDownLatch

class Completion {
    @JvmField val latch = CountDownLatch(1)

    fun signal() = latch.countDown()
}
