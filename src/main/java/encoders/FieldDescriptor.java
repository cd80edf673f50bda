package encoders;

import java.util.Collections;
import java.util.Map;

/**
 * Names one field of an encoded object, with the annotations (such as its protobuf tag) keyed by
 * their type.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    /** The third argument is not kept; its callers pass null. */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties, Object unused) {
        this.name = name;
        this.properties = properties;
    }

    private FieldDescriptor(String name) {
        this(name, Collections.emptyMap(), null);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }
}
