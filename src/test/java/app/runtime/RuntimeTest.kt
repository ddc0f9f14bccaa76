/*
 * Checks that toJavaClass maps Kotlin primitive classes to their boxed Java classes and leaves
 * other classes unchanged. It also checks that LambdaBase objects print their invoke signature
 * while Unit keeps its Kotlin name.
 */
package app.runtime

import app.reflect.toJavaClass
import app.runtime.lambda.LambdaBase
import org.junit.Assert.assertEquals
import org.junit.Test

class RuntimeTest {
    @Test
    fun toJavaClassBoxesPrimitivesAndKeepsOtherClasses() {
        assertEquals(java.lang.Integer::class.java, Int::class.toJavaClass())
        assertEquals(java.lang.Character::class.java, Char::class.toJavaClass())
        assertEquals(String::class.java, String::class.toJavaClass())
    }

    @Test
    fun aLambdaRendersItsSignatureAndUnitItsKotlinName() {
        val concat = object : LambdaBase(2) {
            fun invoke(text: String, times: Int): String = text.repeat(times)
        }
        val tick = object : LambdaBase(0) {
            fun invoke() {}
        }
        assertEquals("(java.lang.String, int) -> java.lang.String", concat.toString())
        // An invoke that returns Unit compiles to a void Java method, so the return type reads
        // void.
        assertEquals("() -> void", tick.toString())
        assertEquals("kotlin.Unit", Unit.toString())
    }
}
