/*
 * Declares typed reads from a key-value source, each paired with a fallback that the caller
 * supplies. Every getter returns a boxed type, so an implementation can return null as well as the
 * fallback. Enum reads also take the enum class, and OptNullBasicTypeGetter adds overloads that
 * leave the fallback out.
 */
package p;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Key-Value 模型中按 Key 取值（带默认值）的接口
 *
 * @param <K> Key-Value 模型中 Key 的类型
 */
public interface OptBasicTypeGetter<K> {
    /**
     * Every getter takes a fallback. Implementations decide when the fallback is returned instead
     * of the stored value.
     */
    BigDecimal getBigDecimal(K key, BigDecimal defaultValue);

    BigInteger getBigInteger(K key, BigInteger defaultValue);

    Boolean getBool(K key, Boolean defaultValue);

    Byte getByte(K key, Byte defaultValue);

    Character getChar(K key, Character defaultValue);

    Date getDate(K key, Date defaultValue);

    Double getDouble(K key, Double defaultValue);

    <E extends Enum<E>> E getEnum(Class<E> enumCls, K key, E defaultValue);

    Float getFloat(K key, Float defaultValue);

    Integer getInt(K key, Integer defaultValue);

    Long getLong(K key, Long defaultValue);

    /**
     * OptNullBasicTypeFromObjectGetter builds each typed getter on getObj, so this is the one
     * accessor to supply.
     */
    Object getObj(K key, Object defaultValue);

    Short getShort(K key, Short defaultValue);

    String getStr(K key, String defaultValue);
}
