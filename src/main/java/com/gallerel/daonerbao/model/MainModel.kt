/*
 * Fetches update information and downloads an app package to storage from a worker coroutine,
 * reporting progress on the main thread. checkUpdate passes its parameters and body to the
 * inherited request call on the IO dispatcher. downApp stores its listener in toBackProcess and
 * streams the response body in 1 KB chunks into a URI from StorageHelper. It sends a
 * DownloadProcessBean each time the whole-number percent grows, then a final bean with isDone set,
 * or a bean with zero sizes and the error message if the copy throws.
 */
package com.gallerel.daonerbao.model

import android.content.Context
import com.gallerel.daonerbao.base.BaseModel
import com.gallerel.daonerbao.beans.DownloadProcessBean
import com.gallerel.mybase.retrofit.ReturnModel
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import storage.StorageHelper

class MainModel : BaseModel() {

    //检查更新
    suspend fun checkUpdate(params: Map<String, String>, body: RequestBody): ReturnModel {
        return withContext(Dispatchers.IO) {
            request(api().checkAppUpdate(params, body))
        }
    }

    /**
     * Assigned by downApp before any progress is sent; because it is lateinit, reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var toBackProcess: (DownloadProcessBean) -> Unit

    /**
     * 下载app安装包
     * 通过 toBackProcess 回调 文件大小、下载进度和本地文件名
     */
    suspend fun downApp(
        context: Context,
        fileName: String,
        time: String,
        listener: (bean: DownloadProcessBean) -> Unit
    ) {
        return withContext(Dispatchers.IO) {
            // This call sits outside the try, so a failed request reaches the caller as an
            // exception and no failure bean is sent.
            val responseBody = request(api().downloadFile(fileName), 2)
            var inputStream: InputStream? = null
            var os: OutputStream? = null
            toBackProcess = listener
            try {
                inputStream = responseBody.byteStream()
                // The target name is time prepended to fileName, the same name the success bean
                // later reports.
                os = context.contentResolver.openOutputStream(
                    StorageHelper.createDownloadUri(responseBody, context, "$time$fileName")
                )
                //文件总大小
                val contentLength = responseBody.contentLength()
                //已下载文件大小
                var currentLength = 0L
                val bufferSize = 1024
                var percent = 0
                val buffer = ByteArray(bufferSize)
                var bytesRead = inputStream.read(buffer)
                while (bytesRead != -1) {
                    os?.write(buffer, 0, bytesRead)
                    currentLength += bytesRead
                    // Progress is sent only when the whole percent rises. With contentLength 2048,
                    // the first 1024-byte read gives 50 > 0, so percent becomes 50 and one bean is
                    // sent. If the length is reported as -1, the ratio is negative and no progress
                    // beans appear before the final one.
                    if ((currentLength * 100f / contentLength).toInt() > percent) {
                        percent = (currentLength / contentLength.toFloat() * 100f).toInt()
                        // Switching to Main for each callback suspends the copy loop until the
                        // listener has run, so a listener can touch UI, but a slow one slows the
                        // download.
                        withContext(Dispatchers.Main) {
                            //回调进度
                            toBackProcess(
                                DownloadProcessBean(
                                    allSize = contentLength,
                                    downloadSize = currentLength,
                                    percent = percent,
                                    message = "Doing"
                                )
                            )
                        }
                    }
                    /**
                     * 读取文件流
                     */
                    bytesRead = inputStream.read(buffer)
                }
                // The final bean carries isDone and the file name so the caller can locate the
                // saved package.
                withContext(Dispatchers.Main) {
                    toBackProcess(
                        DownloadProcessBean(
                            allSize = contentLength,
                            downloadSize = currentLength,
                            percent = percent,
                            message = "Success",
                            fileName = "$time$fileName",
                            isDone = true
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception while opening, reading or writing lands here; the bean uses the
                // exception message, or a fixed failure text when that message is null.
                withContext(Dispatchers.Main) {
                    toBackProcess(DownloadProcessBean(allSize = 0L, downloadSize = 0L, percent = 0, message = e.message ?: "下载失败"))
                }
                e.printStackTrace()
            } finally {
                // Both streams are closed on success and on failure; the null checks cover a
                // failure that happened before they were opened.
                inputStream?.close()
                os?.close()
            }
        }
    }
}
