package app.runtime.lambda

/**
 * Marks an object that is a function, such as a lambda.
 */
public interface FunctionType
