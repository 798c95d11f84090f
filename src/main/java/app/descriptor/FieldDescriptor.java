/*
 * Describes a named field with a set of annotation instances, at most one per annotation type. A
 * descriptor is made bare with of(name) or through the builder, which gathers annotations and
 * freezes them into an unmodifiable copy on build(). Equality and hashing use both the name and
 * that map.
 */
package app.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    /**
     * Keyed by each annotation's annotationType(); empty, never null, for descriptors from of() or
     * from a builder with no properties.
     */
    private final Map<Class<?>, Object> properties;

    public static FieldDescriptorBuilder builder(String name) {
        return new FieldDescriptorBuilder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns null when no annotation of that type was added.
     */
    public <T extends Annotation> T getProperty(Class<T> type) {
        // Each value is stored under its own annotationType(), so the value found for type is an
        // instance of type.
        return (T) this.properties.get(type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // Annotations compare by type and member values, so descriptors built from equal
        // annotations are equal; name must be non-null here and in hashCode.
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static final class FieldDescriptorBuilder {
        private final String name;
        /**
         * Stays null until the first addProperty, so build() can use the shared empty map.
         */
        private Map<Class<?>, Object> properties = null;

        FieldDescriptorBuilder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            // Copying before wrapping keeps later addProperty calls from changing descriptors
            // already built.
            return new FieldDescriptor(this.name, this.properties == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(this.properties)));
        }

        public <T extends Annotation> FieldDescriptorBuilder addProperty(T property) {
            if (this.properties == null) {
                this.properties = new HashMap<>();
            }
            // A second annotation of the same type replaces the first.
            this.properties.put(property.annotationType(), property);
            return this;
        }
    }
}
