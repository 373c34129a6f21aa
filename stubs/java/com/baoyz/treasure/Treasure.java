/* Stand-in for Treasure: get() creates the generated <Interface>__Treasure implementation of a
   @Preferences interface, backed by SharedPreferences with a JSON converter factory. */
package com.baoyz.treasure;

import android.content.Context;

import java.lang.reflect.Constructor;

public final class Treasure {

    private static Converter.Factory sConverterFactory = new JsonConverterFactory();

    private Treasure() {
    }

    public static <T> T get(Context context, Class<T> type) {
        return get(context, type, null);
    }

    public static <T> T get(Context context, Class<T> type, String token) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            Class<?> impl = Class.forName(type.getName() + "__Treasure", true, type.getClassLoader());
            Object instance;
            if (token == null) {
                Constructor<?> c = impl.getConstructor(Context.class, Converter.Factory.class);
                instance = c.newInstance(app, sConverterFactory);
            } else {
                Constructor<?> c = impl.getConstructor(Context.class, Converter.Factory.class, String.class);
                instance = c.newInstance(app, sConverterFactory, token);
            }
            return type.cast(instance);
        } catch (Exception e) {
            throw new IllegalStateException("No Treasure implementation for " + type.getName(), e);
        }
    }
}
