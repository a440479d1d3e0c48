// Stand-in for Realm's runtime (stubs/, see README).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of one class: names, types, primary key and nullability, in order. A column's key is
 * its place in that order.
 */
public class OsObjectSchemaInfo {
    private final String className;
    private final List<Property> properties;

    private OsObjectSchemaInfo(String className, List<Property> properties) {
        this.className = className;
        this.properties = properties;
    }

    public String getClassName() {
        return className;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public long getColumnKey(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in '" + className + "'.");
    }

    /**
     * The key of the primary key column, or -1 when the class has none.
     */
    public long getPrimaryKeyColumnKey() {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).isPrimaryKey) {
                return i;
            }
        }
        return -1;
    }

    public static final class Property {
        final String name;
        final RealmFieldType type;
        final boolean isPrimaryKey;
        final boolean isRequired;

        Property(String name, RealmFieldType type, boolean isPrimaryKey, boolean isRequired) {
            this.name = name;
            this.type = type;
            this.isPrimaryKey = isPrimaryKey;
            this.isRequired = isRequired;
        }

        /**
         * The value of the column in a new row: 0 for a required integer, else null.
         */
        Object defaultValue() {
            // A required string starts as null here; Realm starts it as an empty string.
            return type == RealmFieldType.INTEGER && isRequired ? (Object) 0L : null;
        }
    }

    public static class Builder {
        private final String className;
        private final List<Property> properties;

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.properties = new ArrayList<>(persistedPropertyCapacity);
        }

        /**
         * Adds a column; indexing is not needed by an in-memory store.
         */
        public Builder b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            properties.add(new Property(name, type, isPrimaryKey, isRequired));
            return this;
        }

        public OsObjectSchemaInfo c() {
            return new OsObjectSchemaInfo(className, properties);
        }
    }
}
