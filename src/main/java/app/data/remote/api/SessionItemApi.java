package app.data.remote.api;

import com.dradavia.labeling.data.repository.sessionitem.model.SessionItemDTO;
import com.dradavia.labeling.data.repository.sessionitem.model.UploadSessionItem;

import java.util.List;

import o.m_2;
import o.q.d;

import app.network.annotation.f;
import app.network.annotation.i_2;
import app.network.annotation.n_2;
import app.network.annotation.s_2;
import app.network.annotation.t;

/**
 * Both calls share the "sessions/{session_id}/labels" path, with {session_id} filled from
 * sessionId. Upload also sends platform under the name X-Platform.
 */
public interface SessionItemApi {
    @f("sessions/{session_id}/labels")
    Object getLabels(@s_2("session_id") String sessionId, @t("limit") int limit, d<? super List<SessionItemDTO>> continuation);

    @n_2("sessions/{session_id}/labels")
    Object uploadLabels(@s_2("session_id") String sessionId, @s.h0.a List<UploadSessionItem> items, @i_2("X-Platform") String platform, d<? super m_2> continuation);
}
