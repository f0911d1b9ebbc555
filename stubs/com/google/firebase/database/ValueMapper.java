// Stand-in for Firebase Realtime Database (com.google.firebase.database): turns the app's values and beans into the stored tree and back.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class ValueMapper {

    private static final Map<Class<?>, Bean> BEANS = new ConcurrentHashMap<>();

    private ValueMapper() {
    }

    // ---- value -> tree ----

    /** The tree form of a value: String, Long, Double, Boolean or a TreeMap of them; null for nothing. */
    static Object toTree(Object value, long now) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // Whole numbers are stored as integers, as the server keeps them.
            if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) return (long) d;
            return d;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            if (value.equals(ServerValue.TIMESTAMP)) return now;
            TreeMap<String, Object> node = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Only Maps with String keys are supported, found " + entry.getKey());
                }
                Object child = toTree(entry.getValue(), now);
                if (child != null) node.put((String) entry.getKey(), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            TreeMap<String, Object> node = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
            int index = 0;
            for (Object element : (Collection<?>) value) {
                Object child = toTree(element, now);
                if (child != null) node.put(String.valueOf(index), child);
                index++;
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value.getClass().isArray() || value instanceof Character || value instanceof Number) {
            throw new DatabaseException("Values of type " + value.getClass().getName() + " are not supported");
        }
        Bean bean = bean(value.getClass());
        TreeMap<String, Object> node = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        for (String name : bean.readable()) {
            Object child = toTree(bean.read(value, name), now);
            if (child != null) node.put(name, child);
        }
        return node.isEmpty() ? null : node;
    }

    // ---- tree -> plain values ----

    /** A fresh plain copy of a tree: maps whose keys are 0..n (more than half of them present) become lists. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        int max = -1;
        boolean indexed = true;
        for (String key : map.keySet()) {
            Integer index = FirebaseDatabase.asIndex(key);
            if (index == null || index < 0) {
                indexed = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (indexed && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>(max + 1);
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            result.put(entry.getKey(), toPlain(entry.getValue()));
        }
        return result;
    }

    // ---- plain values -> the caller's type ----

    @SuppressWarnings("unchecked")
    static <T> T toType(Object plain, Class<T> type) {
        return (T) convert(plain, type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object plain, Type type) {
        if (plain == null) return null;
        if (type instanceof WildcardType) return convert(plain, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof TypeVariable) return plain;
        if (type instanceof GenericArrayType) throw new DatabaseException("Arrays are not supported, use Lists");
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        Type[] arguments = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments() : null;

        if (raw == Object.class) return plain;
        if (raw == String.class) {
            if (plain instanceof String) return plain;
            throw failure(plain, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (plain instanceof Boolean) return plain;
            throw failure(plain, raw);
        }
        if (raw == Integer.class || raw == int.class) {
            if (plain instanceof Long && (Long) plain >= Integer.MIN_VALUE && (Long) plain <= Integer.MAX_VALUE) {
                return ((Long) plain).intValue();
            }
            throw failure(plain, raw);
        }
        if (raw == Long.class || raw == long.class) {
            if (plain instanceof Long) return plain;
            throw failure(plain, raw);
        }
        if (raw == Double.class || raw == double.class) {
            if (plain instanceof Number) return ((Number) plain).doubleValue();
            throw failure(plain, raw);
        }
        if (raw == Float.class || raw == float.class) {
            if (plain instanceof Number) return ((Number) plain).floatValue();
            throw failure(plain, raw);
        }
        if (raw.isEnum()) {
            if (plain instanceof String) {
                try {
                    return Enum.valueOf((Class<Enum>) raw, (String) plain);
                } catch (IllegalArgumentException e) {
                    throw new DatabaseException("Could not find enum value of " + raw.getName() + " for value \"" + plain + "\"");
                }
            }
            throw failure(plain, raw);
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = arguments != null ? arguments[1] : Object.class;
            Map<String, Object> result = new HashMap<>();
            if (plain instanceof Map) {
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) plain).entrySet()) {
                    result.put(entry.getKey(), convert(entry.getValue(), valueType));
                }
            } else if (plain instanceof List) {
                List<Object> list = (List<Object>) plain;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) result.put(String.valueOf(i), convert(list.get(i), valueType));
                }
            } else {
                throw failure(plain, raw);
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            if (!(plain instanceof List)) throw failure(plain, raw);
            Type elementType = arguments != null ? arguments[0] : Object.class;
            List<Object> result = new ArrayList<>();
            for (Object element : (List<Object>) plain) result.add(convert(element, elementType));
            return result;
        }
        if (raw.isArray() || raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            throw new DatabaseException("Values of type " + raw.getName() + " are not supported");
        }
        if (!(plain instanceof Map)) throw failure(plain, raw);
        Bean bean = bean(raw);
        Object instance = bean.create();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) plain).entrySet()) {
            bean.write(instance, entry.getKey(), entry.getValue());
        }
        return instance;
    }

    private static DatabaseException failure(Object plain, Class<?> type) {
        return new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to " + type.getName());
    }

    private static Bean bean(Class<?> type) {
        Bean bean = BEANS.get(type);
        if (bean == null) {
            bean = new Bean(type);
            BEANS.put(type, bean);
        }
        return bean;
    }

    /** The properties of a bean class: public getters (getX, isX), setters (setX) and fields, less those marked @Exclude. */
    private static final class Bean {
        private final Class<?> type;
        private final Map<String, Method> getters = new TreeMap<>();
        private final Map<String, Method> setters = new TreeMap<>();
        private final Map<String, Field> fields = new TreeMap<>();

        Bean(Class<?> type) {
            this.type = type;
            for (Method method : type.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()
                        || method.getDeclaringClass() == Object.class || method.isAnnotationPresent(Exclude.class)) {
                    continue;
                }
                String name = method.getName();
                int parameters = method.getParameterTypes().length;
                Class<?> returns = method.getReturnType();
                if (parameters == 0 && returns != void.class && name.startsWith("get") && name.length() > 3) {
                    add(getters, propertyName(name.substring(3)), method, "getters");
                } else if (parameters == 0 && (returns == boolean.class || returns == Boolean.class)
                        && name.startsWith("is") && name.length() > 2) {
                    add(getters, propertyName(name.substring(2)), method, "getters");
                } else if (parameters == 1 && name.startsWith("set") && name.length() > 3) {
                    add(setters, propertyName(name.substring(3)), method, "setters");
                }
            }
            for (Field field : type.getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isAnnotationPresent(Exclude.class)) {
                    fields.put(field.getName(), field);
                }
            }
        }

        private void add(Map<String, Method> methods, String property, Method method, String kind) {
            if (methods.containsKey(property)) {
                throw new DatabaseException("Found conflicting " + kind + " for property " + property + " on class " + type.getName());
            }
            methods.put(property, method);
        }

        private static String propertyName(String suffix) {
            return Character.toLowerCase(suffix.charAt(0)) + suffix.substring(1);
        }

        Iterable<String> readable() {
            TreeMap<String, Boolean> names = new TreeMap<>();
            for (String name : getters.keySet()) names.put(name, true);
            for (String name : fields.keySet()) names.put(name, true);
            return names.keySet();
        }

        Object read(Object instance, String property) {
            try {
                Method getter = getters.get(property);
                return getter != null ? getter.invoke(instance) : fields.get(property).get(instance);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new DatabaseException("Failed to read property " + property + " of " + type.getName(), e);
            }
        }

        Object create() {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (NoSuchMethodException e) {
                throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor");
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not create an instance of " + type.getName(), e);
            }
        }

        void write(Object instance, String property, Object plain) {
            try {
                Method setter = setters.get(property);
                if (setter != null) {
                    Object value = convert(plain, setter.getGenericParameterTypes()[0]);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(instance, value);
                } else if (fields.containsKey(property)) {
                    Field field = fields.get(property);
                    Object value = convert(plain, field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) field.set(instance, value);
                } else {
                    Log.w("FirebaseDatabase", "No setter/field for " + property + " found on class " + type.getName());
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new DatabaseException("Failed to set property " + property + " of " + type.getName(), e);
            }
        }
    }
}
