/*
 * Turns a Retrofit Call into an Observable of at most one Response by enqueueing it, so the
 * request runs on the call's own async dispatch and the callbacks arrive from there. The
 * observer's Disposable cancels the cloned call, and every callback checks that Disposable first,
 * so nothing is emitted after disposal.
 */
package o9;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RxJava2CallAdapter builds this source for each call when its async flag is set.
 */
public final class CallEnqueueObservable<T> extends Observable<Response<T>> {
  public final Call<T> originalCall;

  public CallEnqueueObservable(Call<T> call) {
    this.originalCall = call;
  }

  @Override
  protected void subscribeActual(final Observer<? super Response<T>> observer) {
    // Each subscriber enqueues its own copy of the call; disposing cancels it.
    Call<T> call = originalCall.clone();
    final Disposable disposable = Disposables.fromAction(call::cancel);
    observer.onSubscribe(disposable);
    // The observer may dispose inside onSubscribe; returning here means a call that is already
    // cancelled is never enqueued.
    if (disposable.isDisposed()) {
      return;
    }
    call.enqueue(new Callback<T>() {
      @Override
      public void onResponse(Call<T> call, Response<T> response) {
        if (!disposable.isDisposed()) {
          observer.onNext(response);
        }
        // This is checked again because onNext may have disposed; in that case onComplete is
        // skipped.
        if (!disposable.isDisposed()) {
          observer.onComplete();
        }
      }

      @Override
      public void onFailure(Call<T> call, Throwable t) {
        if (!disposable.isDisposed()) {
          observer.onError(t);
        }
      }
    });
  }
}
