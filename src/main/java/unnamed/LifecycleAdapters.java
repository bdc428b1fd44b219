/*
 * Turns any lifecycle observer object into a GenericLifecycleObserver. Objects that already
 * implement FullLifecycleObserver or GenericLifecycleObserver are wrapped or returned as they are.
 * For other classes, getCallType decides, with a cache per class, whether generated adapter
 * classes exist for the class itself or for its lifecycle superclass and interfaces, or whether
 * reflection is needed. Generated adapter constructors are found by a naming rule and stored in
 * generatedAdapters, which createLifecycleObserver reads after getCallType has filled it.
 */
package unnamed;

import android.arch.lifecycle.CompositeGeneratedAdaptersObserver;
import android.arch.lifecycle.FullLifecycleObserver;
import android.arch.lifecycle.FullLifecycleObserverAdapter;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.ReflectiveGenericLifecycleObserver;
import android.arch.lifecycle.SingleGeneratedAdapterObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.LifecycleObserver;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LifecycleAdapters {


   /**
    * Turns a class name without its package into an adapter name, so Outer.Inner becomes
    * Outer_Inner_LifecycleAdapter.
    */
   public static String getAdapterName(String className) {
    return className.replace(".", "_") + "_LifecycleAdapter";
  }

    /**
     * Caches each class's call type, so the class scan and the adapter lookup run once per class.
     */
    private static Map<Class, Integer> callTypeCache = new HashMap<>();
    /**
     * Holds adapter constructors only for classes resolved as CALL_TYPE_GENERATED; the entry is
     * written before that type is returned, so createLifecycleObserver can read it without a null
     * check.
     */
    private static Map<Class, List<Constructor<? extends GeneratedAdapter>>> generatedAdapters = new HashMap<>();
    @NonNull
    static GenericLifecycleObserver createLifecycleObserver(Object object) {
        // Checked before the class scan, so objects that implement these interfaces never go
        // through the adapter lookup.
        if (object instanceof FullLifecycleObserver) {
            return new FullLifecycleObserverAdapter((FullLifecycleObserver) object);
        }

        if (object instanceof GenericLifecycleObserver) {
            return (GenericLifecycleObserver) object;
        }

        final Class<?> klass = object.getClass();
        int type = getCallType(klass);
        if (type == CALL_TYPE_GENERATED) {
            List<Constructor<? extends GeneratedAdapter>> constructors = generatedAdapters.get(klass);
            // One constructor gets the single-adapter wrapper; several, gathered from the
            // superclass and interfaces, are combined into one composite observer.
            if (constructors.size() == 1) {
                GeneratedAdapter generatedAdapter = createGeneratedAdapter(constructors.get(0), object);
                return new SingleGeneratedAdapterObserver(generatedAdapter);
            }
            GeneratedAdapter[] adapters = new GeneratedAdapter[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = createGeneratedAdapter(constructors.get(i), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        return new ReflectiveGenericLifecycleObserver(object);
    }

    /**
     * Wraps each reflection failure in a RuntimeException, so a broken adapter fails when the
     * observer is created.
     */
    private static GeneratedAdapter createGeneratedAdapter(
            Constructor<? extends GeneratedAdapter> constructor, Object object) {
        try {
            return constructor.newInstance(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    private static Constructor<? extends GeneratedAdapter> getGeneratedAdapterConstructor(Class<?> klass) {
        try {
            Package aPackage = klass.getPackage();
            String name = klass.getCanonicalName();
            final String fullPackage = aPackage != null ? aPackage.getName() : "";
            // For com.app.Foo.Bar the package com.app is stripped and Foo.Bar becomes
            // Foo_Bar_LifecycleAdapter; with no package, the whole canonical name is used.
            final String adapterName = getAdapterName(
                    fullPackage.isEmpty() ? name : name.substring(fullPackage.length() + 1));
            String fullClassName = fullPackage.isEmpty() ? adapterName : fullPackage + "." + adapterName;
            Class<?> aClass = Class.forName(fullClassName);
            // The adapter must declare a constructor that takes the observed class; an adapter
            // class without one throws here instead of falling back to reflection.
            Constructor<?> constructor = aClass.getDeclaredConstructor(klass);
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return (Constructor<? extends GeneratedAdapter>) constructor;
        } catch (ClassNotFoundException e) {
            // A missing adapter class is the normal case and leads to the superclass and interface
            // checks.
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    private static final int CALL_TYPE_REFLECTIVE = 1;
    private static final int CALL_TYPE_GENERATED = 2;

    private static int getCallType(Class<?> klass) {
        if (callTypeCache.containsKey(klass)) {
            return callTypeCache.get(klass);
        }
        int type = resolveCallType(klass);
        callTypeCache.put(klass, type);
        return type;
    }

    private static int resolveCallType(Class<?> klass) {
        // anonymous classes have no canonical name
        if (klass.getCanonicalName() == null) {
            return CALL_TYPE_REFLECTIVE;
        }

        // An adapter generated for the class itself wins over anything inherited.
        Constructor<? extends GeneratedAdapter> constructor = getGeneratedAdapterConstructor(klass);
        if (constructor != null) {
            generatedAdapters.put(klass, Collections.<Constructor<? extends GeneratedAdapter>>singletonList(constructor));
            return CALL_TYPE_GENERATED;
        }

        if (g.a_4.a(klass)) {
            return CALL_TYPE_REFLECTIVE;
        }

        Class<?> superclass = klass.getSuperclass();
        List<Constructor<? extends GeneratedAdapter>> constructors = null;
        // Adapters are collected from the superclass only if it is a lifecycle observer; a
        // reflective superclass makes the whole class reflective.
        if (isLifecycleInterface(superclass)) {
            if (getCallType(superclass) == CALL_TYPE_REFLECTIVE) {
                return CALL_TYPE_REFLECTIVE;
            }
            constructors = new ArrayList<Constructor<? extends GeneratedAdapter>>(
                    generatedAdapters.get(superclass));
        }

        // Applies the same rule to each lifecycle interface the class implements directly,
        // appending its constructors to the list.
        for (Class<?> intrface : klass.getInterfaces()) {
            if (!isLifecycleInterface(intrface)) {
                continue;
            }
            if (getCallType(intrface) == CALL_TYPE_REFLECTIVE) {
                return CALL_TYPE_REFLECTIVE;
            }
            if (constructors == null) {
                constructors = new ArrayList<>();
            }
            constructors.addAll(generatedAdapters.get(intrface));
        }

        if (constructors != null) {
            generatedAdapters.put(klass, constructors);
            return CALL_TYPE_GENERATED;
        }

        // No adapter was found for the class, its superclass or its interfaces, so reflection is
        // used.
        return CALL_TYPE_REFLECTIVE;
    }

    private static boolean isLifecycleInterface(Class<?> klass) {
        // Returns false for null, which covers the missing superclass of Object and of interfaces.
        return klass != null && LifecycleObserver.class.isAssignableFrom(klass);
    }
}
