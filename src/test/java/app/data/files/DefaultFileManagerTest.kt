/*
 * Checks DefaultFileManager's limit data, kept in a file under a temporary folder. Each update
 * raises a count, deleting resets it, and an empty file reads as absent.
 */
package app.data.files

import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class DefaultFileManagerTest {
    @get:Rule
    val dir = TemporaryFolder()

    @Test
    fun limitDataCountsUpPerCallAndResets() = runBlocking {
        val files = DefaultFileManager(dir.root, Gson(), "u1_setting")
        assertNull(files.getLimitData())

        val first = files.updateLimitData("s1")
        // The duration grows by 15000 per call here: count 1 gives 15000 and count 2 gives 30000.
        assertEquals(1 to 15000L, first.count to first.limitDuration)
        val second = files.updateLimitData("s1")
        assertEquals(2 to 30000L, second.count to second.limitDuration)
        assertEquals(second, files.getLimitData())

        files.deleteLimitData()
        assertNull(files.getLimitData())
        assertEquals(1, files.updateLimitData("s1").count)

        // The file sits at example-app/u1_setting under the root passed to the constructor.
        File(dir.root, "example-app/u1_setting").writeText("")
        assertNull(files.getLimitData())
        // an empty file, as an interrupted first write leaves it, starts the count again
        assertEquals(1, files.updateLimitData("s1").count)
    }
}
