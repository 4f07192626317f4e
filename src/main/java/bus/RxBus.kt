package bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide event bus. A subscription made with an owner ends when the owner is destroyed, and gets
 * its events on the main thread (the web pages' bridge posts from its own thread).
 */
class RxBus private constructor() {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()
    private val main = Handler(Looper.getMainLooper())

    fun post(event: Any) = bus.onNext(event)

    fun <T : Any> toObservable(owner: LifecycleOwner, type: Class<T>): Observable<T> =
        Observable.create<T> { emitter ->
            val disposable = bus.ofType(type).subscribe {
                if (Looper.myLooper() == Looper.getMainLooper()) emitter.onNext(it)
                else main.post { if (!emitter.isDisposed) emitter.onNext(it) }
            }
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onComplete()
            }
            owner.lifecycle.addObserver(observer)
            emitter.setCancellable {
                disposable.dispose()
                main.post { owner.lifecycle.removeObserver(observer) }
            }
        }

    fun <T : Any> observe(owner: LifecycleOwner, type: Class<T>): Observable<T> = toObservable(owner, type)

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun getDefault(): RxBus = instance

        @JvmStatic
        fun getInstance(): RxBus = instance
    }
}
