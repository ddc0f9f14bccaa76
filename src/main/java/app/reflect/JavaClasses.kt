/*
 * Maps a KClass to its Java class, swapping any primitive class for its boxed wrapper so callers
 * always get a reference type.
 */
package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Returns the Java class of this type, using the wrapper class in place of a primitive one.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    // Reads the backing Java class through the container interface; a KClass that does not
    // implement it makes this cast throw ClassCastException.
    val actual = (this as ClassBasedDeclarationContainer).jClass

    if (actual.isPrimitive) {
        // Matching is by primitive name, e.g. Int::class has jClass named "int", which becomes
        // java.lang.Integer; an unlisted name falls back to the primitive class itself.
        val wrapper = when (actual.name) {
            "int" -> Int::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> actual
        }
        return wrapper as Class<T>
    }

    return actual as Class<T>
}
