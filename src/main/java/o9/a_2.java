package o9;

import n9.r_2;

/**
 * Keeps the upstream it wraps; the item type goes from r_2<T> to T.
 */
public final class a_2<T> extends m7.d_2<T> {
  public final m7.d_2<r_2<T>> a;

  public a_2(m7.d_2<r_2<T>> upstream) {
    this.a = upstream;
  }

}
