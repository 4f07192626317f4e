/*
 * Wraps a Throwable as a Result, so a failure can travel wherever a Result is expected.
 */
package app.failure;

import app.result.Result;

public final class ThrowableWrapper extends Result {
    public final Throwable cause;

    public ThrowableWrapper(Throwable cause) {
        this.cause = cause;
    }
}
