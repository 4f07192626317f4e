/*
 * Wraps each upstream Response in a Result item. An upstream error becomes a Result.error item
 * followed by completion, so subscribers never get onError from the call itself. Disposal passes
 * straight through to the upstream's Disposable.
 */
package o9;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * RxJava2CallAdapter applies this wrapper when the result flag is set; it wins over the body wrapper.
 */
public final class ResultObservable<T> extends Observable<Result<T>> {
  public final Observable<Response<T>> upstream;

  public ResultObservable(Observable<Response<T>> upstream) {
    this.upstream = upstream;
  }

  @Override
  protected void subscribeActual(final Observer<? super Result<T>> observer) {
    upstream.subscribe(new Observer<Response<T>>() {
      @Override
      public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
      }

      @Override
      public void onNext(Response<T> response) {
        // Every response, successful or not, becomes Result.response, and the subscriber is left
        // to inspect the HTTP status.
        observer.onNext(Result.response(response));
      }

      @Override
      public void onError(Throwable t) {
        // A failure becomes an item, so the stream still completes normally.
        observer.onNext(Result.<T>error(t));
        observer.onComplete();
      }

      @Override
      public void onComplete() {
        observer.onComplete();
      }
    });
  }
}
