// Stand-in for AndroidEventBus's EventBus (org.simple.eventbus; not served by any registry). Written
// from this project's callers: register, post by tag, unregister; only the members they call.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers a posted event to every registered method annotated with {@link Subscriber} whose tag
 * equals the post's tag and whose parameter type accepts the event. Delivery runs on the main
 * thread: at once when posting from it, otherwise through the main looper.
 */
public final class EventBus {

    static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<Method>> subscriptions = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Records the subscriber's annotated one-parameter methods (its own and its superclasses').
     * Registering the same object again changes nothing.
     */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        synchronized (subscriptions) {
            if (!subscriptions.containsKey(subscriber)) {
                subscriptions.put(subscriber, methods);
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            subscriptions.remove(subscriber);
        }
    }

    public void post(final Object event, final String tag) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event, tag);
                }
            });
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> targets = new ArrayList<>();
        List<Method> targetMethods = new ArrayList<>();
        synchronized (subscriptions) {
            for (Map.Entry<Object, List<Method>> entry : subscriptions.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                            && method.getParameterTypes()[0].isInstance(event)) {
                        targets.add(entry.getKey());
                        targetMethods.add(method);
                    }
                }
            }
        }
        for (int i = 0; i < targets.size(); i++) {
            Object target = targets.get(i);
            synchronized (subscriptions) {
                // A subscriber unregistered by an earlier delivery of this event is skipped.
                if (!subscriptions.containsKey(target)) {
                    continue;
                }
            }
            try {
                targetMethods.get(i).invoke(target, event);
            } catch (IllegalAccessException e) {
                Log.e("EventBus", "cannot call " + targetMethods.get(i), e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
