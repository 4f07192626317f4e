/*
 * Pins down three helpers of o7.ObjectHelper. requireNonNull returns its argument or throws with
 * the given message. verifyPositive returns the value or throws with a message built from the
 * name. EQUALS compares two values with nulls allowed.
 */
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
        assertSame(value, o7.ObjectHelper.requireNonNull(value, "value is null"));
        assertEquals("value is null",
                assertThrows(NullPointerException.class, () -> o7.ObjectHelper.requireNonNull(null, "value is null")).getMessage());

        assertEquals(1, o7.ObjectHelper.verifyPositive(1, "count"));
        // Zero counts as not positive, and the message gives both the name and the rejected value.
        assertEquals("count > 0 required but it was 0",
                assertThrows(IllegalArgumentException.class, () -> o7.ObjectHelper.verifyPositive(0, "count")).getMessage());

        assertTrue(o7.ObjectHelper.EQUALS.test(null, null));
        // A distinct String instance, so equality here is by equals, not identity.
        assertTrue(o7.ObjectHelper.EQUALS.test("a", new String("a")));
    }
}
