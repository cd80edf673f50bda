/*
 * Resolves, through reflection on a greenDAO DAO class, the metadata that DAO needs: its table
 * name, its properties ordered by ordinal, its column names split into key and non-key columns, a
 * statement holder and whether a single integral key exists. The constructor reads a static
 * TABLENAME field and the public static Property fields of the nested Properties class.
 * setIdentityScope is called separately afterwards and uses pkIsNumeric to choose an entity cache.
 * The copy constructor and clone share every resolved value but leave identityScope null, so each
 * copy needs its own setIdentityScope call.
 */
package app.dao.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.identityscope.IdentityScopeLong;
import org.greenrobot.greendao.identityscope.IdentityScopeObject;
import org.greenrobot.greendao.internal.TableStatements;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds internal configuration elements; properties, keys, all DAO related configuration elements.
 */
public final class DaoConfig implements Cloneable {
    public final Database database;
    public final String tablename;
    public final String[] columnNames;
    public final Property[] properties;
    public final Property pkProperty;
    public final String[] pkColumns;
    public final String[] nonPkColumns;
    public IdentityScope<?, ?> identityScope;
    public final TableStatements statements;
    public final boolean pkIsNumeric;

    public DaoConfig(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        this.database = db;

        try {
            // get(null) requires a public static TABLENAME field. Any failure here is wrapped in
            // the DaoException thrown below.
            tablename = (String) daoClass.getField("TABLENAME").get(null);
            properties = parseProperties(daoClass);

            columnNames = new String[properties.length];
            List<String> pkColumnList = new ArrayList<>();
            List<String> nonPkColumnList = new ArrayList<>();
            Property lastPkProperty = null;
            for (int i = 0; i < properties.length; i++) {
                Property property = properties[i];
                String name = property.columnName;
                columnNames[i] = name;
                // Both lists keep ordinal order; for example, key properties at ordinals 0 and 2
                // give pkColumns {col0, col2}.
                if (property.primaryKey) {
                    pkColumnList.add(name);
                    lastPkProperty = property;
                } else {
                    nonPkColumnList.add(name);
                }
            }
            String[] nonPkColumnsArray = new String[nonPkColumnList.size()];
            nonPkColumns = nonPkColumnList.toArray(nonPkColumnsArray);
            String[] pkColumnsArray = new String[pkColumnList.size()];
            pkColumns = pkColumnList.toArray(pkColumnsArray);

            // pkProperty is set only for a single-column key. With zero, two or more key columns
            // it stays null, even though lastPkProperty may hold a value.
            pkProperty = pkColumns.length == 1 ? lastPkProperty : null;
            statements = new TableStatements(db, tablename, columnNames, pkColumns);

            if (pkProperty != null) {
                Class<?> type = pkProperty.type;
                // Integral types of any width count as numeric and can use the long-keyed scope.
                // Types such as String or floating point do not.
                pkIsNumeric =
                        type.equals(long.class)
                                || type.equals(Long.class)
                                || type.equals(int.class)
                                || type.equals(Integer.class)
                                || type.equals(short.class)
                                || type.equals(Short.class)
                                || type.equals(byte.class)
                                || type.equals(Byte.class);
            } else { // not exactly one PK column
                pkIsNumeric = false;
            }
        } catch (Exception e) {
            // Reflection failures and duplicate-ordinal errors all surface as this one
            // DaoException, which carries the original cause.
            throw new DaoException("Could not init DAOConfig", e);
        }
    }

    public static Property[] parseProperties(Class<? extends AbstractDao<?, ?>> daoClass)
            throws ClassNotFoundException, IllegalArgumentException, IllegalAccessException {
        // The nested class is loaded by its binary name, DAO name plus "$Properties", and must
        // exist or ClassNotFoundException is thrown.
        Class<?> propertiesClass = Class.forName(daoClass.getName() + "$Properties");
        Field[] fields = propertiesClass.getDeclaredFields();
        final List<Property> propertyList = new ArrayList<>();
        for (Field field : fields) {
            // Both the STATIC and PUBLIC bits must be set. Fields missing either bit, or whose
            // value is not a Property, are skipped.
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.PUBLIC))
                    == (Modifier.STATIC | Modifier.PUBLIC)) {
                Object value = field.get(null);
                if (value instanceof Property) {
                    propertyList.add((Property) value);
                }
            }
        }

        // The array is indexed by ordinal, so ordinals must be exactly 0 to n-1. For example, two
        // properties with ordinals 0 and 2 throw ArrayIndexOutOfBoundsException at index 2, and a
        // repeated ordinal throws the duplicate error.
        final Property[] properties = new Property[propertyList.size()];
        for (Property property : propertyList) {
            int ordinal = property.ordinal;
            if (properties[ordinal] != null) {
                throw new DaoException("Duplicate property ordinals");
            }
            properties[ordinal] = property;
        }
        return properties;
    }

    /**
     * Replaces any earlier scope. Only None and Session are accepted.
     */
    public void setIdentityScope(IdentityScopeType scope) {
        if (scope == IdentityScopeType.None) {
            identityScope = null;
        } else if (scope == IdentityScopeType.Session) {
            if (pkIsNumeric) {
                identityScope = new IdentityScopeLong<>();
            } else {
                identityScope = new IdentityScopeObject<>();
            }
        } else {
            throw new IllegalArgumentException("Unsupported type: " + scope);
        }
    }

    /**
     * The arrays, properties and statements are shared by reference, not copied. identityScope is
     * not assigned here and stays null.
     */
    public DaoConfig(DaoConfig source) {
        database = source.database;
        tablename = source.tablename;
        properties = source.properties;
        columnNames = source.columnNames;
        pkColumns = source.pkColumns;
        nonPkColumns = source.nonPkColumns;
        pkProperty = source.pkProperty;
        statements = source.statements;
        pkIsNumeric = source.pkIsNumeric;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy shares all settings but has no identity scope
        return new DaoConfig(this);
    }

}
