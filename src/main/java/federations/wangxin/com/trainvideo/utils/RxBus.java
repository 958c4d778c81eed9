/*
 * A process-wide event bus keyed by event class. Each register call creates a new PublishSubject,
 * adds it to that class's list and returns it. post sends an object to every subject listed under
 * its exact runtime class, so subclasses and interfaces do not match. unregister removes one
 * subject and drops the class key once its list is empty.
 */
package federations.wangxin.com.trainvideo.utils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBus{

    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    // 静态内部类实现单例
    private static class LazyLoad {
        /**
         * The holder class creates the instance on the first call to singleton, and class
         * initialization makes that creation thread-safe.
         */
        static final RxBus BUS = new RxBus();
    }

    public static RxBus singleton() {
        return LazyLoad.BUS;
    }

    /**
     * 订阅事件源
     *
     * @param clazz
     * @param <T>   范型参数保证类型安全
     * @return
     */
    public synchronized <T> Observable<T> register(@NonNull Class<T> clazz) {
        List<Subject> subjectList = subjectMapper.get(clazz);
        if (null == subjectList) {
            subjectList = new CopyOnWriteArrayList<>();
            // register and unregister synchronize on the same instance, so this check-then-put and
            // the remove-on-empty step cannot interleave. post is not synchronized and relies on
            // the copy-on-write list for iteration.
            subjectMapper.put(clazz, subjectList);
        }
        Subject<T> subject = PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    /**
     * 取消订阅事件源
     *
     * @param clazz
     * @param observable
     * @param <T>        范型参数保证类型安全
     */
    public synchronized <T> void unregister(@NonNull Class<T> clazz, @NonNull Observable observable) {
        List<Subject> subjects = subjectMapper.get(clazz);
        if (null != subjects) {
            // The Observable must be the one register returned. Removal uses equals, so passing
            // any other object leaves the list unchanged.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(clazz);
            }
        }
    }

    /**
     * 发送事件给订阅者
     *
     * @param o
     * @param <T> 范型参数保证类型安全
     */
    public <T> void post(@NonNull Object o) {
        List<Subject> subjects = subjectMapper.get(o.getClass());
        if (null != subjects && !subjects.isEmpty()) {
            for (Subject subject : subjects) {
                // A PublishSubject delivers only to observers subscribed at this moment; earlier
                // posts are not replayed.
                subject.onNext(o);
            }
        }
    }

    public void clear() {
        if (subjectMapper.isEmpty()) {
            return;
        }
        // Every list is dropped without completing its subjects, so existing subscribers receive
        // nothing further.
        subjectMapper.clear();
    }


}
