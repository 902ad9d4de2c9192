/*
 * Describes one table column and holds its current value as text. It stores the column's name, SQL
 * type, size, nullability, default, primary-key and auto-increment flags, an optional foreign-key
 * target with ON UPDATE and ON DELETE actions, and a label. getStrSQLDeclaration, getStrOnDelete
 * and getStrOnUpdate produce the SQL text for the column. setStrValue fills the value, clear
 * empties it, and bind writes it into a prepared SQLiteStatement at a given index.
 * getNewAtributoNormalizado creates a sibling column, named with the "_normalizado" suffix, that
 * links back to a given attribute.
 */
package app.valridex.manhattanbeer.database;

import android.database.sqlite.SQLiteStatement;

public class Attribute {


    /**
     * Foreign-key actions; getStrOnDelete and getStrOnUpdate turn SET_NULL into "SET NULL" and
     * NOT_ACTION into "NO ACTION".
     */
    public enum TYPE_RELATION_FK
    {
        CASCADE,
        SET_NULL,
        NOT_ACTION
    }

    /**
     * Value types; bind uses this to choose how to parse the string value, and getStrSQLType
     * declares LONG as "INTEGER".
     */
    public enum SQL_TYPE {
        TEXT, LONG, DOUBLE
    }

    /**
     * Both actions start as SET_NULL; only the 13-argument constructor replaces them.
     */
    public TYPE_RELATION_FK __onUpdade = TYPE_RELATION_FK.SET_NULL;
    public TYPE_RELATION_FK __onDelete = TYPE_RELATION_FK.SET_NULL;

    /**
     * When greater than zero, getStrSQLDeclaration appends it in parentheses after the type.
     */
    public int __size;
    public String __tableFK;
    public String __attributeFK;
    public boolean __isMasculino;
    public String __name;
    public SQL_TYPE __sqlType;
    public boolean __isNull;
    public String __strDefault;
    public boolean __isPrimaryKey;
    /**
     * The value as text; null means empty, and bind writes NULL for it.
     */
    public String __strValue = null;
    public String __strLabel;
    public boolean __isAutoIncrement = false;

    /**
     * Constructor for a column that may reference another table; an empty string value is stored
     * as null, so isEmpty and bind treat it as having no value. Auto-increment stays false.
     */
    public Attribute(String p_name, String p_tableFK, String p_attributeFK, String p_strLabel, boolean p_isMasculino, SQL_TYPE p_sqlType,
                     boolean p_isNull, String p_strDefault, boolean p_isPrimaryKey, String p_strValue, int p_size) {
        __tableFK = p_tableFK;
        __attributeFK = p_attributeFK;
        __isMasculino = p_isMasculino;
        __name = p_name;
        __sqlType = p_sqlType;
        __isNull = p_isNull;
        __strDefault = p_strDefault;
        __isPrimaryKey = p_isPrimaryKey;
        if(p_strValue != null && p_strValue.length() > 0)
            __strValue = p_strValue;
        __strLabel = p_strLabel;
        __isAutoIncrement = false;
        __size = p_size;
    }



    /**
     * Same as the FK constructor above, but it also sets the ON UPDATE and ON DELETE actions.
     */
    public Attribute(String p_name, String p_tableFK, String p_attributeFK, String p_strLabel, boolean p_isMasculino, SQL_TYPE p_sqlType,
                     boolean p_isNull, String p_strDefault, boolean p_isPrimaryKey, String p_strValue, int p_size, TYPE_RELATION_FK p_onUpdate,
                     TYPE_RELATION_FK p_onDelete) {
        __onUpdade = p_onUpdate;
        __onDelete = p_onDelete;
        __tableFK = p_tableFK;
        __attributeFK = p_attributeFK;
        __isMasculino = p_isMasculino;
        __name = p_name;
        __sqlType = p_sqlType;
        __isNull = p_isNull;
        __strDefault = p_strDefault;
        __isPrimaryKey = p_isPrimaryKey;
        if(p_strValue != null && p_strValue.length() > 0)
            __strValue = p_strValue;
        __strLabel = p_strLabel;
        __isAutoIncrement = false;
        __size = p_size;
    }

    /**
     * The value is stored as given, so an empty string stays non-null and bind sends it as is. The
     * FK fields stay null, so isFK returns false.
     */
    public Attribute(String p_name, String p_strLabel, boolean p_isMasculino, SQL_TYPE p_sqlType, boolean p_isNull, String p_strDefault, boolean p_isPrimaryKey,
                     String p_strValue, int p_size) {
        __isMasculino = p_isMasculino;
        __name = p_name;
        __sqlType = p_sqlType;
        __isNull = p_isNull;
        __strDefault = p_strDefault;
        __isPrimaryKey = p_isPrimaryKey;
        __strValue = p_strValue;
        __strLabel = p_strLabel;
        __isAutoIncrement = false;
        __size = p_size;
    }

    /**
     * The auto-increment flag is taken only for a primary key; any other column keeps it false.
     */
    public Attribute(String p_name, String p_strLabel, boolean p_isMasculino, SQL_TYPE p_sqlType, boolean p_isNull, String p_strDefault, boolean p_isPrimaryKey,
                     String p_strValue, int p_size, boolean p_isAutoIncrement) {
        __isMasculino = p_isMasculino;
        __name = p_name;
        __sqlType = p_sqlType;
        __isNull = p_isNull;
        __strDefault = p_strDefault;
        __isPrimaryKey = p_isPrimaryKey;
        __strValue = p_strValue;
        __strLabel = p_strLabel;
        if(p_isPrimaryKey)
                    __isAutoIncrement = p_isAutoIncrement;
        __size = p_size;
    }

    /**
     * Set only through the private constructor; isNormalizado tests it for null.
     */
    public Attribute __atributoNormalizado = null;
    /**
     * Used by getNewAtributoNormalizado; it stores the given attribute as the link.
     */
    private Attribute(String p_name, String p_strLabel, boolean p_isMasculino, SQL_TYPE p_sqlType, boolean p_isNull, String p_strDefault, boolean p_isPrimaryKey,
                     String p_strValue, int p_size, boolean p_isAutoIncrement, boolean p_isNormalizado, Attribute pAtributoNormalizado) {

        __isMasculino = p_isMasculino;
        __name = p_name;
        __sqlType = p_sqlType;
        __isNull = p_isNull;
        __strDefault = p_strDefault;
        __isPrimaryKey = p_isPrimaryKey;
        __strValue = p_strValue;
        __strLabel = p_strLabel;
        if(p_isPrimaryKey)
            __isAutoIncrement = p_isAutoIncrement;
        __size = p_size;
        __atributoNormalizado = pAtributoNormalizado;
    }
    public Attribute getNewAtributoNormalizado(Attribute pAtributoNormalizado)
    {
        // Copies this column's settings under a suffixed name, so "nome" becomes
        // "nome_normalizado". The FK table, FK attribute and actions are not passed, so the copy
        // keeps their defaults.
        return new Attribute(__name + "_normalizado",__strLabel,this.__isMasculino,__sqlType,__isNull,__strDefault,__isPrimaryKey,__strValue,__size,__isAutoIncrement, true, pAtributoNormalizado);
    }
    public static String getNomeAtributoNormalizado(String pNome)
    {
        // Builds the same suffixed name as getNewAtributoNormalizado, so callers can find that
        // column by name.
        return pNome+ "_normalizado";
    }
    public boolean isNormalizado()
    {
        return __atributoNormalizado != null;
    }
    public Attribute getAttributeNormalizado()
    {
        return __atributoNormalizado;
    }
    public boolean isEmpty() {
        return __strValue == null;
    }

    public boolean hasDefault() {
        // An empty default string counts as no default.
        return __strDefault != null && __strDefault.length() != 0;
    }

    public String getStrLabel() {
        return __strLabel;
    }

    public boolean isAutoIncrement() {
        return __isAutoIncrement;
    }

    public String getStrTableFK() {
        // An empty table name comes back as null, so callers only need to check for null.
        if (__tableFK != null && __tableFK.length() != 0) {
            return __tableFK;
        } else {
            return null;
        }
    }

    public String getStrAttributeFK() {
        if (__attributeFK != null && __attributeFK.length() != 0) {
            return __attributeFK;
        } else {
            return null;
        }
    }

    public boolean isFK() {
        // Only the referenced attribute name is checked; the table name plays no part.
        if (__attributeFK != null && __attributeFK.length() != 0) {
            return true;
        } else {
            return false;
        }
    }

    // Returns false when the value is empty and NULL was bound instead.
    public boolean bind(SQLiteStatement p_insertStmt, int p_index) {
        if(__strValue == null) {
            p_insertStmt.bindNull(p_index);
            return false;
        }

        // A value that fails to parse is bound as NULL, but the method still returns true. For
        // example, LONG with "12a" binds NULL and returns true, so true means that a value was
        // present.
        switch(__sqlType) {
            case TEXT:
                p_insertStmt.bindString(p_index, __strValue);
                break;
            case LONG:
                try {
                    Long value = Long.parseLong(__strValue);
                    p_insertStmt.bindLong(p_index, value);
                } catch (Exception e) {
                    p_insertStmt.bindNull(p_index);
                }
                break;
            case DOUBLE:
                try {
                    Double value = Double.parseDouble(__strValue);
                    p_insertStmt.bindDouble(p_index, value);
                } catch (Exception e) {
                    p_insertStmt.bindNull(p_index);
                }
                break;
        }
        return true;
    }

    public String getName() {
        return __name;
    }

    public boolean isNull() {
        return __isNull;
    }

    public String getStrDefault() {
        return __strDefault;
    }

    public void clear() {
        __strValue = null;
    }

    public boolean isPrimaryKey() {
        return __isPrimaryKey;
    }

    public TYPE_RELATION_FK getOnUpdate()
    {
        return __onUpdade;
    }

    public String getStrOnDelete()
    {
        // Maps the delete action to its SQL keyword text.
        switch(__onDelete)
        {
            case CASCADE:
                return "CASCADE";
            case SET_NULL:
                return "SET NULL";
            case NOT_ACTION:
                return "NO ACTION";
        }
        return null;
    }
    public String getStrOnUpdate()
    {
        // Maps the update action to the same keyword text that getStrOnDelete uses.
        switch(__onUpdade)
        {
            case CASCADE:
                return "CASCADE";
            case SET_NULL:
                return "SET NULL";
            case NOT_ACTION:
                return "NO ACTION";
        }
        return null;
    }
    public TYPE_RELATION_FK getOnRemove()
    {
        return __onDelete;
    }

    public String getStrValue() {
        return __strValue;
    }

    public void setStrValue(String p_strValue) {
        this.__strValue = p_strValue;
    }

    public SQL_TYPE getSQLType() {
        return __sqlType;
    }

    public String getStrSQLDeclaration() {
        String v_strType = getStrSQLType();
        // For example, TEXT with size 50 gives "TEXT(50) ".
        if(__size > 0)
           return v_strType + "(" + String.valueOf(__size) + ") ";
        // Both forms end in a space, so any text appended afterwards stays separated.
        return v_strType + " ";
    }

    public String getStrSQLType() {

        // LONG values are declared with SQLite's INTEGER type.
        switch(__sqlType) {
            case TEXT:
                return "TEXT";
            case LONG:
                return "INTEGER";
            case DOUBLE:
                return "DOUBLE";
        };
        return null;
    }
}
