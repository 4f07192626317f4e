package o9;

import n9.r_2;

/**
 * f_2 builds this source for each call when its async flag is false.
 */
public final class c<T> extends m7.d_2<r_2<T>> {
  public final n9.b<T> a;

  public c(n9.b<T> call) {
    this.a = call;
  }

}
