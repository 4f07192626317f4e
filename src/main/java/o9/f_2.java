package o9;

import io.reactivex.BackpressureStrategy;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class f_2<R> implements n9.c<R, Object> {
  public final Type a;
  public final boolean b;
  public final boolean c;
  public final boolean d;
  public final boolean e;
  public final boolean f;
  public final boolean g;
  public final boolean h;

  public f_2(
      Type responseType,
      @Nullable m7.f_2 scheduler,
      boolean isAsync,
      boolean isResult,
      boolean isBody,
      boolean isFlowable,
      boolean isSingle,
      boolean isMaybe,
      boolean isCompletable) {

    this.a = responseType;
    this.b = isAsync;
    this.c = isResult;
    this.d = isBody;
    this.e = isFlowable;
    this.f = isSingle;
    this.g = isMaybe;
    this.h = isCompletable;
  }

  @Override
  public Type a() {
    return a;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Object b(n9.b<R> call) {

    // The async flag picks the source: b when set, c otherwise. Both get the same call.
    m7.d_2 observable = b
        ? new b<>(call)
        : new c<>(call);

    // If both result and body are set, result wins. If neither is set, the r_2 items pass through
    // unwrapped.
    if (c) {
      observable = new e_2<>(observable);
    } else if (d) {
      observable = new a_2<>(observable);
    }

    // Only the first kind flag that is set applies, in this order. Flowable keeps only the latest
    // item when downstream lags. With no flag set, r7.a_2.e handles the result.
    if (e) {
      return observable.d(BackpressureStrategy.LATEST);
    }
    if (f) {
      return observable.c();
    }
    if (g) {
      return observable.b();
    }
    if (h) {
      return observable.a();
    }

    return r7.a_2.e(observable);
  }
}
