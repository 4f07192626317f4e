/*
 * Configures one Luban compression through chained setters, each returning the helper, and hands
 * every setting to Luban only when launch runs. launch passes whatever source holds, which is null
 * if load was never called. The settings stay on the helper, so launch can run again with the same
 * configuration.
 */
package r9

import android.content.Context
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import top.zibin.luban.OnRenameListener
import java.io.File

/** What a compression reports: start, the compressed file (or the source itself when it is small), or the error. */
typealias CompressListener = OnNewCompressListener

/**
 * Compresses one photo with Luban before it is uploaded. The rename listener gets the source
 * file's name (not its path) and returns the compressed file's name; the listener is called on
 * the main thread.
 */
class CompressHelper private constructor(private val context: Context) {
    private var source: File? = null
    /**
     * Default passed to ignoreBy when setMaxThreshold is not called.
     */
    private var leastKb = 100
    /**
     * Default passed to putGear when setTargetSize is not called.
     */
    private var gear = 3
    private var renameListener: OnRenameListener? = null
    private var compressListener: CompressListener? = null

    fun load(file: File) = apply { source = file }

    /** Photos up to this size (KB) are kept as they are. */
    fun setMaxThreshold(kb: Int) = apply { leastKb = kb }

    /** Luban's compression gear (Luban 3 has one level, so it keeps its own). */
    fun setTargetSize(gear: Int) = apply { this.gear = gear }

    fun setRenameListener(listener: OnRenameListener) = apply { renameListener = listener }

    fun setCompressListener(listener: CompressListener) = apply { compressListener = listener }

    fun launch() {
        val builder = Luban.with(context).load(source).ignoreBy(leastKb).putGear(gear)
        // For a source path like /a/b/IMG_1.jpg, the app's listener receives IMG_1.jpg, and the
        // name it returns goes back to Luban unchanged.
        renameListener?.let { rename -> builder.setRenameListener { path -> rename.rename(File(path).name) } }
        compressListener?.let { builder.setCompressListener(it) }
        builder.launch()
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = CompressHelper(context)
    }
}
