package bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** App-wide event bus. A subscription made with an owner ends when the owner is destroyed. */
class RxBus private constructor() {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun <T : Any> toObservable(owner: LifecycleOwner, type: Class<T>): Observable<T> =
        Observable.create<T> { emitter ->
            val disposable = bus.ofType(type).subscribe { emitter.onNext(it) }
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onComplete()
            }
            owner.lifecycle.addObserver(observer)
            emitter.setCancellable {
                disposable.dispose()
                owner.lifecycle.removeObserver(observer)
            }
        }

    companion object {
        private val instance = RxBus()

        fun getDefault(): RxBus = instance
    }
}
