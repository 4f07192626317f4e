/*
 * Builds the back end's URLs and reads the host property at every call, so a later change takes
 * effect.
 */
package common;

/**
 * Where the will back end is. The host is the setting wbcf.will.host (a system property), this
 * machine when it is not set.
 */
public final class UrlConfig {
    private UrlConfig() {
    }

    public static String getServerHost() {
        return System.getProperty("wbcf.will.host", "http://localhost:8080");
    }

    public static String getLoginPath(boolean debug) {
        // true gives "/debug/api/will/login", false gives "/api/will/login".
        return (debug ? "/debug" : "") + "/api/will/login";
    }

    public static String getBaseUrl() {
        // Ends in "/", as Retrofit requires of a base URL.
        return getServerHost() + "/api/will/";
    }
}
