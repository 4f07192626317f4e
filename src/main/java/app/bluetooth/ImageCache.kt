package app.bluetooth

import com.gallerel.daonerbao.MyApp
import java.io.File

/** The one temporary file a picked photo is copied into before it is compressed and uploaded. */
object ImageCache {
    val imageFile: File
        get() = File(MyApp.context().cacheDir, "picked_image.jpg")
}
