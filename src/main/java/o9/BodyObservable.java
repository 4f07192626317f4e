/*
 * Unwraps each upstream HTTP Response into its body and turns an unsuccessful response into an
 * HttpException error. The inner observer forwards the upstream's Disposable unchanged, so
 * disposing downstream disposes the upstream directly. The terminated flag is set only when a
 * non-2xx response has already sent onError, and it keeps later upstream terminal signals from
 * reaching the observer a second time.
 */
package o9;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Keeps the upstream it wraps; the item type goes from Response<T> to T.
 */
public final class BodyObservable<T> extends Observable<T> {
  public final Observable<Response<T>> upstream;

  public BodyObservable(Observable<Response<T>> upstream) {
    this.upstream = upstream;
  }

  @Override
  protected void subscribeActual(final Observer<? super T> observer) {
    upstream.subscribe(new Observer<Response<T>>() {
      boolean terminated;

      @Override
      public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
      }

      @Override
      public void onNext(Response<T> response) {
        // A 2xx response passes its body on; any other ends the stream with an HttpException.
        if (response.isSuccessful()) {
          observer.onNext(response.body());
        } else {
          terminated = true;
          observer.onError(new HttpException(response));
        }
      }

      @Override
      public void onError(Throwable t) {
        // The downstream has already been ended by an HttpException, so a later error cannot go to
        // it; it is routed to the global RxJavaPlugins error handler instead of being lost.
        if (terminated) {
          RxJavaPlugins.onError(t);
        } else {
          observer.onError(t);
        }
      }

      @Override
      public void onComplete() {
        // Completion after an HttpException is swallowed, because the downstream has already had
        // its terminal event.
        if (!terminated) {
          observer.onComplete();
        }
      }
    });
  }
}
