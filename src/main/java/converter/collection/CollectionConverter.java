package converter.collection;

import b0.c0_2;
import b0.o_2;

import k.b;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionConverter implements b<Collection<?>> {

    public final Type collectionType;
    public final Type elementType;

    /**
     * Element type is derived from collectionType.
     */
    public CollectionConverter(Type collectionType) {
        this(collectionType, c0_2.n(collectionType));
    }

    public CollectionConverter(Type collectionType, Type elementType) {
        this.collectionType = collectionType;
        this.elementType = elementType;
    }

    @Override
    public Collection<?> convert(Object value, Collection<?> collection) throws IllegalArgumentException {
        // value is turned into a new collection first; the passed collection is used only in the
        // final call.
        Collection<?> collection2 = deserialize(value);
        return o_2.c(collection2, collection);
    }

    public Collection<?> deserialize(Object value) {
        return i.b.b(i.b.d(c0_2.e(collectionType), c0_2.e(elementType)), value, elementType);
    }

}
