/*
 * Turns a Retrofit Call into an Observable of at most one Response by running it synchronously, so
 * subscribing blocks the subscribing thread until the call returns. The observer gets a Disposable
 * that cancels the cloned call before any work starts, and each emission checks it, so a disposed
 * subscriber receives nothing more.
 */
package o9;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * RxJava2CallAdapter builds this source for each call when its async flag is false.
 */
public final class CallExecuteObservable<T> extends Observable<Response<T>> {
  public final Call<T> originalCall;

  public CallExecuteObservable(Call<T> call) {
    this.originalCall = call;
  }

  @Override
  protected void subscribeActual(Observer<? super Response<T>> observer) {
    // Each subscriber runs its own copy of the call on the subscribing thread; disposing cancels it.
    Call<T> call = originalCall.clone();
    Disposable disposable = Disposables.fromAction(call::cancel);
    observer.onSubscribe(disposable);
    if (disposable.isDisposed()) {
      return;
    }
    Response<T> response;
    try {
      response = call.execute();
    } catch (Throwable t) {
      // Fatal JVM errors such as VirtualMachineError are rethrown rather than delivered; any other
      // failure from execute ends the stream with that error.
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
