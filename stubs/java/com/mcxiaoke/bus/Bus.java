/* Stand-in for xBus (mcxiaoke) Bus: registered objects get posted events in their @BusReceiver
   methods whose parameter type accepts the event, delivered on the main thread; a receiver's
   exception is logged, not thrown back to the poster. */
package com.mcxiaoke.bus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mcxiaoke.bus.annotation.BusReceiver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Bus {

    private static final String TAG = "Bus";
    private static volatile Bus sDefault;

    private final Map<Object, List<Method>> mReceivers = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static Bus getDefault() {
        if (sDefault == null) {
            synchronized (Bus.class) {
                if (sDefault == null) {
                    sDefault = new Bus();
                }
            }
        }
        return sDefault;
    }

    public void register(Object target) {
        if (target == null) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(BusReceiver.class) && m.getParameterTypes().length == 1
                        && !containsSignature(methods, m)) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        synchronized (mReceivers) {
            mReceivers.put(target, methods);
        }
    }

    public void unregister(Object target) {
        synchronized (mReceivers) {
            mReceivers.remove(target);
        }
    }

    public boolean isRegistered(Object target) {
        synchronized (mReceivers) {
            return mReceivers.containsKey(target);
        }
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event);
                }
            });
        }
    }

    private void dispatch(Object event) {
        List<Map.Entry<Object, List<Method>>> snapshot;
        synchronized (mReceivers) {
            snapshot = new ArrayList<>(mReceivers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : snapshot) {
            Object target = entry.getKey();
            for (Method m : entry.getValue()) {
                if (!isRegistered(target)) {
                    break;
                }
                if (!wrap(m.getParameterTypes()[0]).isInstance(event)) {
                    continue;
                }
                try {
                    m.invoke(target, event);
                } catch (InvocationTargetException e) {
                    // As xBus does, a receiver that fails is logged and the post goes on.
                    Log.e(TAG, "sending " + event + " to " + target + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "cannot call " + m, e);
                }
            }
        }
    }

    private static boolean containsSignature(List<Method> methods, Method m) {
        for (Method o : methods) {
            if (o.getName().equals(m.getName()) && o.getParameterTypes()[0] == m.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
