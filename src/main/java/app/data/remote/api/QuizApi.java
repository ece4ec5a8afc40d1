package app.data.remote.api;

import com.dradavia.labeling.data.repository.quiz.model.QuizDTO;

import java.util.List;

import o.q.d;

import app.network.annotation.f;
import app.network.annotation.t;

/**
 * The caller's limit is sent under the name "limit" with the "quiz" path.
 */
public interface QuizApi {
    @f("quiz")
    Object getQuizzes(@t("limit") int limit, d<? super List<QuizDTO>> continuation);
}
