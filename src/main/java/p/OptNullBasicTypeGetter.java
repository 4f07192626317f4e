/*
 * Adds a one-argument form for every typed getter, and each forwards to the two-argument form with
 * a null fallback. Nothing here reads data itself: the fallback-taking methods of
 * OptBasicTypeGetter must still be implemented, either directly or through
 * OptNullBasicTypeFromObjectGetter.
 */
package p;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * The one-argument overloads pass null as the default, so a missing key yields null, never a
 * primitive zero or false.
 */
public interface OptNullBasicTypeGetter<K> extends OptBasicTypeGetter<K> {
    default BigDecimal getBigDecimal(K key) {
        // Null is passed as an ordinary fallback, so what a missing key returns is whatever the
        // two-argument implementation does with a null default.
        return getBigDecimal(key, null);
    }

    default BigInteger getBigInteger(K key) {
        return getBigInteger(key, null);
    }

    default Boolean getBool(K key) {
        return getBool(key, null);
    }

    default Byte getByte(K key) {
        return getByte(key, null);
    }

    default Character getChar(K key) {
        return getChar(key, null);
    }

    default Date getDate(K key) {
        return getDate(key, null);
    }

    default Double getDouble(K key) {
        return getDouble(key, null);
    }

    default <E extends Enum<E>> E getEnum(Class<E> enumCls, K key) {
        return getEnum(enumCls, key, null);
    }

    default Float getFloat(K key) {
        return getFloat(key, null);
    }

    /**
     * Returns Integer, not int. Unboxing a null result into an int throws NullPointerException.
     */
    default Integer getInt(K key) {
        return getInt(key, null);
    }

    default Long getLong(K key) {
        return getLong(key, null);
    }

    /**
     * OptNullBasicTypeFromObjectGetter's typed getters all read through this overload, so
     * overriding it changes every one of them.
     */
    default Object getObj(K key) {
        return getObj(key, null);
    }

    default Short getShort(K key) {
        return getShort(key, null);
    }

    default String getStr(K key) {
        return getStr(key, null);
    }
}
