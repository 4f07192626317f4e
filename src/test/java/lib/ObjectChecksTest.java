package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectChecksTest {

    @Test
    public void nullAndPositiveChecks() throws Exception {
        Object value = new Object();
        assertSame(value, o7.b.a(value, "value is null"));
        assertEquals("value is null",
                assertThrows(NullPointerException.class, () -> o7.b.a(null, "value is null")).getMessage());

        assertEquals(1, o7.b.b(1, "count"));
        assertEquals("count > 0 required but it was 0",
                assertThrows(IllegalArgumentException.class, () -> o7.b.b(0, "count")).getMessage());

        assertTrue(o7.b.a.test(null, null));
        assertTrue(o7.b.a.test("a", new String("a")));
    }
}
