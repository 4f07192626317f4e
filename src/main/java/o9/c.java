package o9;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * f_2 builds this source for each call when its async flag is false.
 */
public final class c<T> extends Observable<Response<T>> {
  public final Call<T> a;

  public c(Call<T> call) {
    this.a = call;
  }

  @Override
  protected void subscribeActual(Observer<? super Response<T>> observer) {
    // Each subscriber runs its own copy of the call on the subscribing thread; disposing cancels it.
    Call<T> call = a.clone();
    Disposable disposable = Disposables.fromAction(call::cancel);
    observer.onSubscribe(disposable);
    if (disposable.isDisposed()) {
      return;
    }
    Response<T> response;
    try {
      response = call.execute();
    } catch (Throwable t) {
      Exceptions.throwIfFatal(t);
      if (!disposable.isDisposed()) {
        observer.onError(t);
      }
      return;
    }
    if (!disposable.isDisposed()) {
      observer.onNext(response);
    }
    if (!disposable.isDisposed()) {
      observer.onComplete();
    }
  }
}
