/*
 * Converts values into collections whose kind and element type come either from one generic Type
 * or from two separate classes. It turns a comma-separated string into a list of ints, and an int
 * array into a set of strings.
 */
package lib;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

import cn.hutool.core.lang.TypeReference;
import converter.collection.CollectionConverter;

public class CollectionConverterTest {

    @Test
    public void convertsIntoTheNamedCollectionAndElementType() {
        // The anonymous subclass keeps the List<Integer> type argument, which a plain class
        // literal would lose.
        Type listOfInts = new TypeReference<List<Integer>>() {}.getType();
        Collection<?> list = new CollectionConverter(listOfInts).convert("1,2,3", null);
        assertEquals(Arrays.asList(1, 2, 3), list);

        Collection<?> set = new CollectionConverter(LinkedHashSet.class, String.class)
                .convert(new int[] {4, 4, 5}, null);
        assertEquals(LinkedHashSet.class, set.getClass());
        // Compared as a list so that order counts: the duplicate 4 is dropped and insertion order
        // is kept.
        assertEquals(Arrays.asList("4", "5"), Arrays.asList(set.toArray()));
    }
}
