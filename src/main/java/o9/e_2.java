package o9;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * f_2 applies this wrapper when the result flag is set; it wins over the body wrapper.
 */
public final class e_2<T> extends Observable<Result<T>> {
  public final Observable<Response<T>> a;

  public e_2(Observable<Response<T>> upstream) {
    this.a = upstream;
  }

  @Override
  protected void subscribeActual(final Observer<? super Result<T>> observer) {
    a.subscribe(new Observer<Response<T>>() {
      @Override
      public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
      }

      @Override
      public void onNext(Response<T> response) {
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
