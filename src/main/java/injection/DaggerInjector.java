/*
 * Injects by reflection: for each @Inject field it asks AppComponent.provide for the field's
 * declared type and sets it, even when the field is private.
 */
package injection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.inject.Inject;

/**
 * Fills the @Inject fields of a screen or service (its class and superclasses) from the
 * AppComponent.
 */
public class DaggerInjector {

    public static void inject(Object target) {
        AppComponent component = AppComponent.get();
        // Subclass fields are filled before superclass ones; static fields are skipped, and a null
        // from provide leaves the field at its current value.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class) || Modifier.isStatic(field.getModifiers())) continue;
                Object value = component.provide(field.getType());
                if (value == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }
}
