package o9;

import n9.r_2;

/**
 * f_2 builds this source for each call when its async flag is set.
 */
public final class b<T> extends m7.d_2<r_2<T>> {
  public final n9.b<T> a;

  public b(n9.b<T> call) {
    this.a = call;
  }

}
