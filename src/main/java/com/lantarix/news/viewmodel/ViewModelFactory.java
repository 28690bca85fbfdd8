/*
 * Creates view models and caches RefCountViewModel subclasses in a static map keyed by class, so
 * requests share one instance while it has holders. Every request calls acquire. The constructor's
 * release callback removes the map entry when the count reaches zero, so a later request builds a
 * new instance. Other classes go to the default factory.
 */
package com.lantarix.news.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private static final Map<Class<? extends ViewModel>, ViewModel> instances = new HashMap<>();

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        if (RefCountViewModel.class.isAssignableFrom(modelClass)) {
            RefCountViewModel refModel;
            if (instances.containsKey(modelClass)) {
                refModel = (RefCountViewModel)instances.get(modelClass);
            } else {
                try {
                    // The subclass needs a public constructor that takes a single Runnable;
                    // otherwise getConstructor throws and the error is rethrown as a
                    // RuntimeException.
                    refModel = (RefCountViewModel)modelClass.getConstructor(Runnable.class).newInstance((Runnable) () -> removeInstance(modelClass));
                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
                instances.put(modelClass, refModel);
            }
            refModel.acquire();
            //noinspection unchecked
            return (T)refModel;
        }
        return super.create(modelClass);
    }

    private static void removeInstance(Class modelClass) {
        @SuppressWarnings("unused")
        ViewModel model = instances.remove(modelClass);
    }
}
