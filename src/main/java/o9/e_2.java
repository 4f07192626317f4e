package o9;

import n9.r_2;

/**
 * f_2 applies this wrapper when the result flag is set; it wins over the body wrapper.
 */
public final class e_2<T> extends m7.d_2<d_2<T>> {
  public final m7.d_2<r_2<T>> a;

  public e_2(m7.d_2<r_2<T>> upstream) {
    this.a = upstream;
  }

}
