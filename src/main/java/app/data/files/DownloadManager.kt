package app.data.files

/**
 * Downloads a remote file into a local folder; an implementation is passed to QuizRepositoryImpl.
 */
interface DownloadManager {
    suspend fun downloadFile(dir: String, childName: String, fileName: String): DownloadResult
}
