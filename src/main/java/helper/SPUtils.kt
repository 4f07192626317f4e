/*
 * Hands out the two shared KvStore singletons; each new SPUtils holds no state of its own.
 */
package helper

import com.gallerel.daonerbao.KvStore

/** The app's stores by kind: the user's (the same as MyApp.prefs()) and the web pages' cache. */
class SPUtils private constructor() {
    fun getUserMmkv(): KvStore = KvStore.user

    fun getCacheMmkv(): KvStore = KvStore.cache

    companion object {
        @JvmStatic
        fun newInstance() = SPUtils()
    }
}
