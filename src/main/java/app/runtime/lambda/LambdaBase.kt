package app.runtime.lambda

/**
 * A base class for lambda, i.e. anonymous function.
 */
public abstract class LambdaBase constructor(private val arity: Int) : FunctionType {
    /**
     * The text form comes from `LambdaRenderer`, not from the default object string.
     */
    override fun toString(): String {
        return LambdaRenderer.render(this);
    }
}
