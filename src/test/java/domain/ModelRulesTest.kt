package domain

import app.result.Result
import app.result.flatMap
import app.result.map
import com.dradavia.labeling.data.repository.session.model.SessionDTO
import com.dradavia.labeling.data.repository.sessionitem.model.SessionItemDTO
import com.dradavia.labeling.data.repository.sessionitem.model.SoundType
import com.dradavia.labeling.domain.models.timer.LimitData
import com.google.gson.GsonBuilder
import domain.model.session.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDateTime
import java.time.ZoneOffset

class ModelRulesTest {
    @Test
    fun resultMapAndFlatMapPassFailuresOn() = runBlocking {
        val ok: Result<Int> = Result.Success(2)
        assertEquals(3, ((ok.map { it + 1 }) as Result.Success).data)
        assertEquals("2", ((ok.flatMap { Result.Success(it.toString()) }) as Result.Success).data)
        val failed = IllegalStateException("x")
        assertTrue(ok.flatMap<Int, Int> { Result.Failure(failed) } is Result.Failure)
        val fail: Result<Int> = Result.Failure(failed)
        var called = false
        assertSame(failed, (fail.map { called = true; it } as Result.Failure).exception)
        assertSame(failed, (fail.flatMap { called = true; Result.Success(it) } as Result.Failure).exception)
        assertFalse(called)
    }

    @Test
    fun sessionRules() {
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val open = Session("s", now.minusHours(1), now.plusHours(1), null, 3, 2, "u", 0)
        assertFalse(open.isFullyLabeled || open.isExpired || open.isFinished)
        val past = Session("s", now.minusHours(3), now.minusHours(1), null, 3, 3, "u", 0)
        assertTrue(past.isFullyLabeled && past.isExpired)
        val finished = Session("s", now.minusHours(3), now.minusHours(1), now.minusHours(2), 3, 3, "u", 0)
        assertTrue(finished.isFinished)
        assertFalse(finished.isExpired)
    }

    @Test
    fun sessionDtoCopyTakesTheArgumentOfEachClearMaskBit() {
        val dto = SessionDTO("s1", "u1", "2026-01-01T00:00", null, "2026-01-02T00:00", 1, 2, 3)
        val copy = SessionDTO.copy(dto, "s2", null, "2026-01-03T00:00", "2026-01-03T01:00", null, 0, 0, 0, 0xFF and (1 or 4 or 8).inv())
        assertEquals(SessionDTO("s2", "u1", "2026-01-03T00:00", "2026-01-03T01:00", "2026-01-02T00:00", 1, 2, 3), copy)
    }

    @Test
    fun limitDataStartsNowWithTheMaskFlag() {
        val before = System.currentTimeMillis()
        val data = LimitData("s", 2, 30_000L, 0L, 8)
        assertTrue(data.startedCounting >= before)
        assertEquals(0L, LimitData("s", 2, 30_000L, 0L, 0).startedCounting)
    }

    @Test
    fun sessionItemDtoFromJson() {
        val json = """{"id":"i1","session_id":"s1","value":"NOT_COUGH","sound_path":"clips/a.wav","is_trusted":true,"platform":"APP"}"""
        val dto = GsonBuilder().create().fromJson(json, SessionItemDTO::class.java)
        assertEquals("i1", dto.id)
        assertEquals("s1", dto.sessionId)
        assertEquals(SoundType.NOT_COUGH, dto.remoteAnswer)
        assertEquals("clips/a.wav", dto.remoteFilePath)
        assertTrue(dto.isTrusted)
    }
}
