package me.goldze.mvvmhabit.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Stand-in for MVVMHabit's RxBus: one app-wide event bus. A sticky event is also kept, per type,
 * for whoever subscribes after it was posted.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        Object event = stickyEvents.get(eventType);
        Observable<T> observable = toObservable(eventType);
        return event == null ? observable : observable.mergeWith(Observable.just(eventType.cast(event)));
    }
}
