package app.bluetooth;

import com.gallerel.daonerbao.KvStore;
import com.gallerel.daonerbao.MyApp;

/** Hands out the app's key-value stores to code that has no context at hand. */
public final class AppHolder {
    public static final AppHolder instance = new AppHolder();

    public static AppHolder instance() {
        return instance;
    }

    public KvStore mmkv() {
        return MyApp.Companion.prefs();
    }
}
