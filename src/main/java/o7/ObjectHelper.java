/*
 * Shared checks for the reactive code. EQUALS compares two values and tolerates nulls, and the two
 * require methods throw on bad input and otherwise return their argument, so a check can wrap an
 * assignment.
 */
package o7;

import io.reactivex.functions.BiPredicate;

public final class ObjectHelper {
  public static final BiPredicate<Object, Object> EQUALS = new BiPredicate<Object, Object>() {
    @Override
    public boolean test(Object o1, Object o2) {
      // Reference equality comes first, so two nulls compare equal; a null o1 with a non-null o2
      // gives false without calling equals.
      return o1 == o2 || (o1 != null && o1.equals(o2));
    }
  };

  /**
   * Returns the same reference, so a caller can check and assign in one expression.
   */
  public static <T> T requireNonNull(T reference, String errorText) {
    if (reference == null) {
      throw new NullPointerException(errorText);
    }
    return reference;
  }

  public static int verifyPositive(int number, String name) {
    // Zero is rejected too: only values of 1 or more pass, and they come back unchanged.
    if (number <= 0) {
      throw new IllegalArgumentException(name + " > 0 required but it was " + number);
    }
    return number;
  }
}
