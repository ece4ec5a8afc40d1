/*
 * Holds a remote quiz source, a download manager, a file manager and a path string, all required
 * non-null. It starts a quiz by passing itself to a new StartQuiz, which can then read these
 * public final fields through that reference.
 */
package app.quiz.repository;

import app.data.files.DownloadManager;
import app.data.files.FileManager;
import app.data.remote.RemoteQuizDataSource;

import domain.repository.QuizRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class QuizRepositoryImpl implements QuizRepository {

    public final RemoteQuizDataSource remoteQuizDataSource;

    public final DownloadManager downloadManager;

    public final FileManager fileManager;

    public final String path;

    public static final String TAG = "e.a.a.c.d.c.b";

    public QuizRepositoryImpl(RemoteQuizDataSource remoteQuizDataSource,
                              DownloadManager downloadManager,
                              FileManager fileManager,
                              String path) {
        Intrinsics.checkNotNullParameter(remoteQuizDataSource, "remoteQuizDataSource");
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        Intrinsics.checkNotNullParameter(path, "path");
        this.remoteQuizDataSource = remoteQuizDataSource;
        this.downloadManager = downloadManager;
        this.fileManager = fileManager;
        this.path = path;
    }

    @Override
    public Object startQuiz(Continuation continuation) {
        // Follows the Kotlin coroutine calling convention: the Continuation resumes the caller
        // later. The returned Object is either the result or a marker showing the call suspended.
        // A new StartQuiz is built for every call.
        return new StartQuiz(this).invoke(continuation);
    }
}
