/*
 * Adapts a Retrofit Call into the RxJava type that its flags select. adapt builds the chain in a
 * fixed order: a source that enqueues or executes the call, an optional subscribeOn, an optional
 * Result or body unwrapper, then a conversion to Flowable, Single, Maybe or Completable. The flags
 * are final and set once in the constructor, so every call through one adapter gets the same
 * shape.
 */
package o9;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class RxJava2CallAdapter<R> implements CallAdapter<R, Object> {
  /**
   * The type that Retrofit converts the response body into; responseType() reports it unchanged.
   */
  public final Type responseType;
  @Nullable public final Scheduler scheduler;
  public final boolean isAsync;
  public final boolean isResult;
  public final boolean isBody;
  public final boolean isFlowable;
  public final boolean isSingle;
  public final boolean isMaybe;
  public final boolean isCompletable;

  public RxJava2CallAdapter(
      Type responseType,
      @Nullable Scheduler scheduler,
      boolean isAsync,
      boolean isResult,
      boolean isBody,
      boolean isFlowable,
      boolean isSingle,
      boolean isMaybe,
      boolean isCompletable) {

    this.responseType = responseType;
    this.scheduler = scheduler;
    this.isAsync = isAsync;
    this.isResult = isResult;
    this.isBody = isBody;
    this.isFlowable = isFlowable;
    this.isSingle = isSingle;
    this.isMaybe = isMaybe;
    this.isCompletable = isCompletable;
  }

  @Override
  public Type responseType() {
    return responseType;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Object adapt(Call<R> call) {

    // The async flag picks the source: CallEnqueueObservable when set, CallExecuteObservable
    // otherwise. Both get the same call.
    Observable observable = isAsync
        ? new CallEnqueueObservable<>(call)
        : new CallExecuteObservable<>(call);

    // A scheduler given to the adapter runs the call.
    if (scheduler != null) {
      // subscribeOn sits directly on the source, so with the execute source the blocking call runs
      // on this scheduler and not on the subscribing thread.
      observable = observable.subscribeOn(scheduler);
    }

    // If both result and body are set, result wins. If neither is set, the Response items pass through
    // unwrapped.
    if (isResult) {
      observable = new ResultObservable<>(observable);
    } else if (isBody) {
      observable = new BodyObservable<>(observable);
    }

    // Only the first kind flag that is set applies, in this order. Flowable keeps only the latest
    // item when downstream lags. With no flag set, RxJavaPlugins.onAssembly handles the result.
    if (isFlowable) {
      return observable.toFlowable(BackpressureStrategy.LATEST);
    }
    if (isSingle) {
      // singleOrError emits the one item and turns an empty completion into a
      // NoSuchElementException error.
      return observable.singleOrError();
    }
    if (isMaybe) {
      // singleElement completes without a value when the chain ends empty.
      return observable.singleElement();
    }
    if (isCompletable) {
      // ignoreElements drops the item and keeps only completion or error; with the body unwrapper,
      // a non-2xx response still arrives as an HttpException error.
      return observable.ignoreElements();
    }

    return RxJavaPlugins.onAssembly(observable);
  }
}
