package app.data.files;

/**
 * Declares no members; an implementation is passed to QuizRepositoryImpl.
 */
public interface DownloadManager {
}
