package app.data.files;

import com.dradavia.labeling.domain.models.timer.LimitData;

import o.m_2;
import o.q.d;

/**
 * Each call takes a continuation typed for its result; the declared return is plain Object.
 */
public interface FileManager {
    Object getFileInfo(d<? super m_2> continuation);

    Object updateLimitData(String limit_minutes, d<? super LimitData> continuation);

    Object getLimitData(d<? super LimitData> continuation);

    Object isDownloaded(String fileName, d<? super Boolean> continuation);
}
