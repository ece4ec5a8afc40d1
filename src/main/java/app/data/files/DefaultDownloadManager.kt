/*
 * Downloads one object from Firebase Storage into a local file under the configured base path and
 * reports the outcome as a DownloadResult. downloadFile prepares the directory and an empty target
 * file, then streams the storage object into it and suspends until the transfer finishes.
 */
package app.data.files

import android.net.Uri
import android.util.Log
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import kotlinx.coroutines.tasks.await
import java.io.File

class DefaultDownloadManager(
    private val firebaseStorage: FirebaseStorage,
    private val path: String
) : DownloadManager {

    override suspend fun downloadFile(
        dir: String,
        childName: String,
        fileName: String
    ): DownloadResult {
        // The local target is path/dir/fileName, so a base of "/data/x" and a dir of "img" give
        // the folder "/data/x/img".
        val directory: File = File(path + File.separator + dir)
        if (directory.exists().not()) {
            directory.mkdirs()
        }

        val file: File = File(directory.path, fileName)
        if (file.exists().not()) {
            file.createNewFile()
        }
        try {
            val path = firebaseStorage
                .reference
                .child(childName)
                .getFile(Uri.fromFile(file))
            // await suspends until the task completes and rethrows its failure, which the catch
            // below then classifies.
            path.await()
            Log.d(TAG, "File downloaded to ${file.path}")
            return DownloadResult.DownloadSuccess(file.path)
        } catch (exception: Exception) {
            Log.e(
                TAG, "File downloaded  with error" + exception.message + " path =" + childName
            )
            // A missing remote object is not an error for the caller
            when (exception) {
                is StorageException -> {
                    // Any other error code, and any exception that is not a StorageException,
                    // falls through to the rethrow below.
                    when (exception.errorCode) {
                        StorageException.ERROR_OBJECT_NOT_FOUND -> {
                            return DownloadResult.DownloadIdle.INSTANCE
                        }
                    }
                }
            }
            throw exception
        }
    }
    private companion object {
        private const val TAG = "e.a.a.c.e.a.a"
    }

}
