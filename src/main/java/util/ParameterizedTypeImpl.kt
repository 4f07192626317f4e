/*
 * Builds List of a class known only at run time: raw type List, clazz as the sole argument, no
 * owner type.
 */
package util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The type List<clazz>, for Gson to read a JSON array into a list of that class. */
class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {
    override fun getRawType(): Type = List::class.java

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)

    override fun getOwnerType(): Type? = null
}
