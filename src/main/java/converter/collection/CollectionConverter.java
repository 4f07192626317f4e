/*
 * Converts a value into a collection of a given collection type and element type, and falls back
 * to a caller-supplied default when the result is null.
 */
package converter.collection;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Converter;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.TypeUtil;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionConverter implements Converter<Collection<?>> {

    public final Type collectionType;
    public final Type elementType;

    public CollectionConverter(Type collectionType) {
        // The element type is read from collectionType's type argument; for example, List<String>
        // gives String.
        this(collectionType, TypeUtil.getTypeArgument(collectionType));
    }

    public CollectionConverter(Type collectionType, Type elementType) {
        this.collectionType = collectionType;
        this.elementType = elementType;
    }

    @Override
    public Collection<?> convert(Object value, Collection<?> collection) throws IllegalArgumentException {
        // The caller's collection is returned only when deserialize yields null.
        return ObjectUtil.defaultIfNull(deserialize(value), collection);
    }

    public Collection<?> deserialize(Object value) {
        // Builds an empty collection of the raw collection class, then adds the contents of value,
        // converting each element to elementType.
        return CollUtil.addAll(CollUtil.create(TypeUtil.getClass(collectionType), TypeUtil.getClass(elementType)), value, elementType);
    }

}
