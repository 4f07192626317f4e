/*
 * Configures Glide for the app, replacing its default GlideUrl-to-InputStream loader with one
 * built on HttpClientProvider's OkHttp client, so network images load through that client.
 */
package com.gallerel.daonerbao

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import network.HttpClientProvider
import java.io.InputStream

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The parent's registrations are kept, and only the network loader is swapped afterwards.
        super.registerComponents(context, glide, registry)

        // Glide loads network images through the app's OkHttp client
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java, OkHttpUrlLoader.Factory(HttpClientProvider.getClient())
        )
    }
}
