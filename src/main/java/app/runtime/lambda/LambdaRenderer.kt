package app.runtime.lambda

/**
 * Renders a lambda as its signature, e.g. "(java.lang.String, int) -> java.lang.String".
 */
public object LambdaRenderer {
    /**
     * The signature comes from the lambda's own `invoke` method; bridge methods, whose types are
     * erased to Object, are skipped. A function object without `invoke` renders as its class name.
     */
    fun render(lambda: FunctionType): String {
        // Primitive types keep their Java names, so an Int parameter renders as "int" and a Unit
        // return as "void".
        val invoke = lambda.javaClass.declaredMethods.firstOrNull { it.name == "invoke" && !it.isBridge }
                ?: return lambda.javaClass.name
        return invoke.parameterTypes.joinToString(", ", "(", ")") { it.typeName } +
                " -> " + invoke.returnType.typeName
    }
}
