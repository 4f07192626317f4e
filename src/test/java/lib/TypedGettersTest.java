/*
 * Builds an OptNullBasicTypeFromObjectGetter from a lambda over a map. It checks that the typed
 * getters turn the stored strings into numbers, booleans and enums.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TypedGettersTest {

    @Test
    public void gettersConvertStoredValuesAndFallBackToDefaults() {
        Map<String, Object> map = new HashMap<>();
        map.put("n", "12");
        map.put("bad", "x");
        map.put("on", "true");
        map.put("unit", "SECONDS");
        // This lambda is the only lookup, and every typed getter goes through it. A key mapped to
        // null would give null rather than the default, but this map holds none.
        p.OptNullBasicTypeFromObjectGetter<String> getter = (key, defaultValue) -> map.containsKey(key) ? map.get(key) : defaultValue;

        assertEquals(Integer.valueOf(12), getter.getInt("n"));
        // The same string "12" serves both an Integer and a BigDecimal.
        assertEquals(new BigDecimal("12"), getter.getBigDecimal("n"));
        assertEquals(Boolean.TRUE, getter.getBool("on"));
        // Enum values are matched by constant name.
        assertEquals(TimeUnit.SECONDS, getter.getEnum(TimeUnit.class, "unit"));
        // A missing key gives the default (null for the one-argument form); a value that does not
        // convert gives the default too.
        assertEquals(Long.valueOf(5), getter.getLong("missing", 5L));
        assertNull(getter.getStr("missing"));
        assertEquals(Integer.valueOf(7), getter.getInt("bad", 7));
    }
}
