package app.bluetooth;

import com.gallerel.daonerbao.KvStore;

/** Hands out the app's key-value stores to code that has no context at hand. */
public final class AppHolder {
    public static final AppHolder instance = new AppHolder();

    /** The login and the account's data (token, user id, phone, ...): MyApp.prefs(). */
    public final KvStore mmkv = KvStore.user;
    public final KvStore userMmkv = KvStore.user;
    public final KvStore preferencesHelper = KvStore.user;
    /** The login screen's choices (remember password, agreement ticked). */
    public final KvStore settingMmkv = KvStore.setting;

    public static AppHolder instance() {
        return instance;
    }

    public static AppHolder getInstance() {
        return instance;
    }

    public static AppHolder get() {
        return instance;
    }

    public static AppHolder app() {
        return instance;
    }

    public KvStore mmkv() {
        return mmkv;
    }

    public KvStore prefs() {
        return mmkv;
    }

    public KvStore getPrefs() {
        return mmkv;
    }

    public KvStore userKv() {
        return mmkv;
    }

    public KvStore accountKv() {
        return mmkv;
    }

    public KvStore userStore() {
        return mmkv;
    }

    public KvStore sessionStore() {
        return mmkv;
    }

    public KvStore spUtils() {
        return mmkv;
    }

    public KvStore getPrefsHelper() {
        return settingMmkv;
    }
}
