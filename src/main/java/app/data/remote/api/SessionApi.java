package app.data.remote.api;

import com.dradavia.labeling.data.repository.session.model.SessionDTO;

import java.util.List;

import o.q.d;

import app.network.annotation.f;
import app.network.annotation.o_2;

/**
 * createSession passes nothing but the continuation, so the request carries no session fields.
 */
public interface SessionApi {
    @o_2("sessions")
    Object createSession(d<? super SessionDTO> continuation);

    @f("sessions")
    Object getSessions(d<? super List<SessionDTO>> continuation);
}
