package o9;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class f_2<R> implements CallAdapter<R, Object> {
  public final Type a;
  @Nullable public final Scheduler scheduler;
  public final boolean b;
  public final boolean c;
  public final boolean d;
  public final boolean e;
  public final boolean f;
  public final boolean g;
  public final boolean h;

  public f_2(
      Type responseType,
      @Nullable Scheduler scheduler,
      boolean isAsync,
      boolean isResult,
      boolean isBody,
      boolean isFlowable,
      boolean isSingle,
      boolean isMaybe,
      boolean isCompletable) {

    this.a = responseType;
    this.scheduler = scheduler;
    this.b = isAsync;
    this.c = isResult;
    this.d = isBody;
    this.e = isFlowable;
    this.f = isSingle;
    this.g = isMaybe;
    this.h = isCompletable;
  }

  @Override
  public Type responseType() {
    return a;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Object adapt(Call<R> call) {

    // The async flag picks the source: b when set, c otherwise. Both get the same call.
    Observable observable = b
        ? new b<>(call)
        : new c<>(call);

    // A scheduler given to the adapter runs the call.
    if (scheduler != null) {
      observable = observable.subscribeOn(scheduler);
    }

    // If both result and body are set, result wins. If neither is set, the Response items pass through
    // unwrapped.
    if (c) {
      observable = new e_2<>(observable);
    } else if (d) {
      observable = new a_2<>(observable);
    }

    // Only the first kind flag that is set applies, in this order. Flowable keeps only the latest
    // item when downstream lags. With no flag set, RxJavaPlugins.onAssembly handles the result.
    if (e) {
      return observable.toFlowable(BackpressureStrategy.LATEST);
    }
    if (f) {
      return observable.singleOrError();
    }
    if (g) {
      return observable.singleElement();
    }
    if (h) {
      return observable.ignoreElements();
    }

    return RxJavaPlugins.onAssembly(observable);
  }
}
