package app.utils

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager

/** Opens the clips bundled in the app's assets. */
class AssetsReader(private val assetManager: AssetManager) {

    fun open(path: String): AssetFileDescriptor = assetManager.openFd(path)
}
