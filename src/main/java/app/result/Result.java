package app.result;

/**
 * Base of the result variants; app.failure.ThrowableWrapper is the one that carries a failure.
 */
public abstract class Result {
}
