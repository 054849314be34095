// Stand-in for Firebase Realtime Database (not served): turns written objects into the stored tree,
// the way the real client maps plain objects through their public getters and fields.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ValueMapper {

    private ValueMapper() {
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toTree(entry.getValue());
                if (child != null) result.put(String.valueOf(entry.getKey()), child);
            }
            return result.isEmpty() ? null : result;
        }
        if (value instanceof Iterable) {
            List<Object> result = new ArrayList<>();
            for (Object item : (Iterable<?>) value) result.add(toTree(item));
            return result;
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        return beanToTree(value);
    }

    private static Object beanToTree(Object bean) {
        Map<String, Object> result = new HashMap<>();
        try {
            for (Method method : bean.getClass().getMethods()) {
                if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())
                        || method.getDeclaringClass() == Object.class) continue;
                String name = method.getName();
                String property;
                if (name.startsWith("get") && name.length() > 3 && !name.equals("getClass")) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property = name.substring(2);
                } else {
                    continue;
                }
                property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
                Object child = toTree(method.invoke(bean));
                if (child != null) result.put(property, child);
            }
            for (Field field : bean.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || result.containsKey(field.getName())) continue;
                Object child = toTree(field.get(bean));
                if (child != null) result.put(field.getName(), child);
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize object: " + e.getMessage());
        }
        return result.isEmpty() ? null : result;
    }
}
