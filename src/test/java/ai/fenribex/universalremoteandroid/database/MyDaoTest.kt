package ai.fenribex.universalremoteandroid.database

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.Executors
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyDaoTest {
    private val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).myDao()

    @Test
    fun samsungTokenAndPortComeBackForThatTvOnly() = offMainThread {
        dao.insertConnectionData(SocketConnectionData("127.0.0.3", 8001, """{"token":"old"}"""))
        // Same host with a new port and token: the read below must return 8002 and the new JSON,
        // so the later insert is the one that is read back.
        dao.insertConnectionData(SocketConnectionData("127.0.0.3", 8002, """{"token":"new"}"""))

        val saved = dao.getConnectionData("127.0.0.3")!!
        assertEquals(8002, saved.port)
        assertEquals("""{"token":"new"}""", saved.jsonInfo)
        assertNull(dao.getConnectionData("127.0.0.4"))
    }

    // Room refuses queries on the main thread, as the app's own callers run them on Rx threads.
    private fun offMainThread(block: () -> Unit) {
        // get() blocks until the block has run on the worker thread, and it rethrows a failed
        // assert wrapped in an ExecutionException, so a failure inside the block still fails the
        // test.
        Executors.newSingleThreadExecutor().submit(block).get()
    }
}
