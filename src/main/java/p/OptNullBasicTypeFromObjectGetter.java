/*
 * Supplies every typed getter from a single object lookup, so an implementer writes only
 * getObj(key, default) and inherits Hutool Convert conversions for numbers, booleans, characters,
 * dates, enums and strings. The typed fallback never reaches getObj, which is always asked with
 * null. A missing key therefore shows up here as null, and the typed fallback takes over.
 */
package p;

import cn.hutool.core.convert.Convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Implementors supply only getObj(key, default). Every typed getter here reads getObj(key), which
 * OptNullBasicTypeGetter turns into getObj(key, null), and then converts the value through Convert.
 */
public interface OptNullBasicTypeFromObjectGetter<K> extends OptNullBasicTypeGetter<K> {
    @Override
    default BigDecimal getBigDecimal(K key, BigDecimal defaultValue) {
        // A missing or null value returns defaultValue at once, without conversion. A non-null
        // value goes to the converter, and the same defaultValue goes with it. The getters below
        // all follow this pattern.
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toBigDecimal(obj, defaultValue);
    }

    @Override
    default BigInteger getBigInteger(K key, BigInteger defaultValue) {
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toBigInteger(obj, defaultValue);
    }

    @Override
    default Boolean getBool(K key, Boolean defaultValue) {
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toBool(obj, defaultValue);
    }

    @Override
    default Byte getByte(K key, Byte defaultValue) {
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toByte(obj, defaultValue);
    }

    @Override
    default Character getChar(K key, Character defaultValue) {
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toChar(obj, defaultValue);
    }

    @Override
    default Date getDate(K key, Date defaultValue) {
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toDate(obj, defaultValue);
    }

    @Override
    default Double getDouble(K key, Double defaultValue) {
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toDouble(obj, defaultValue);
    }

    @Override
    default <E extends Enum<E>> E getEnum(Class<E> enumCls, K key, E defaultValue) {
        // enumCls must go to the converter because the enum type E is erased and cannot be
        // recovered at runtime.
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toEnum(enumCls, obj, defaultValue);
    }

    @Override
    default Float getFloat(K key, Float defaultValue) {
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toFloat(obj, defaultValue);
    }

    @Override
    default Integer getInt(K key, Integer defaultValue) {
        Object obj = getObj(key);
        // Example: getInt("age", 0) with "42" stored gives 42. With "abc" stored, Convert cannot
        // parse it and returns the 0 it was given. With nothing stored, the null check returns 0
        // without calling Convert.
        return obj == null ? defaultValue : Convert.toInt(obj, defaultValue);
    }

    @Override
    default Long getLong(K key, Long defaultValue) {
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toLong(obj, defaultValue);
    }

    @Override
    default Short getShort(K key, Short defaultValue) {
        Object obj = getObj(key);
        return obj == null ? defaultValue : Convert.toShort(obj, defaultValue);
    }

    @Override
    default String getStr(K key, String defaultValue) {
        Object obj = getObj(key);
        // A non-null value of any type is turned into text by Convert.toStr, so a stored Integer 7
        // comes back as "7".
        return obj == null ? defaultValue : Convert.toStr(obj, defaultValue);
    }
}
