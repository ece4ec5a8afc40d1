package app.quiz.repository;

import app.data.files.DownloadManager;
import app.data.files.FileManager;
import app.quiz.source.RemoteQuizDataSource;

import domain.repository.QuizRepository;

import o.t.c.j_2;

/**
 * Stores the remote quiz source, the download and file managers and a path string; the constructor
 * does nothing else.
 */
public final class QuizRepositoryImpl implements QuizRepository {

    public final RemoteQuizDataSource remoteQuizDataSource;

    public final DownloadManager downloadManager;

    public final FileManager fileManager;

    public final String path;

    /**
     * A fixed string rather than one derived from the class, so it does not follow renames.
     */
    public static final String TAG = "e.a.a.c.d.c.b";

    public QuizRepositoryImpl(RemoteQuizDataSource remoteQuizDataSource,
                              DownloadManager downloadManager,
                              FileManager fileManager,
                              String path) {
        j_2.e(remoteQuizDataSource, "remoteQuizDataSource");
        j_2.e(downloadManager, "downloadManager");
        j_2.e(fileManager, "fileManager");
        j_2.e(path, "path");
        this.remoteQuizDataSource = remoteQuizDataSource;
        this.downloadManager = downloadManager;
        this.fileManager = fileManager;
        this.path = path;
    }
}
