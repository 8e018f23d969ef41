// Stand-in for LitePal (org.litepal), not served: the called members over Android SQLite. One table per model class (its
// simple name), a column per non-static, non-transient field, created on first use; values are bound as parameters.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {

    private var helper: SQLiteOpenHelper? = null
    private val createdTables = HashSet<String>()

    @JvmStatic
    fun initialize(context: Context) {
        // The database name is fixed and its version is always 1, and no tables are made here.
        // LitePal instead reads the database name, version and model list from litepal.xml and
        // builds the tables for the classes in that list.
        helper = object : SQLiteOpenHelper(context.applicationContext, "litepal.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {}
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        createdTables.clear()
    }

    /** Whether a row of [modelClass] matches [conditions] (a where clause with `?`, then its values); none: any row. */
    @JvmStatic
    fun isExist(modelClass: Class<*>, vararg conditions: String): Boolean =
        query(modelClass, conditions).use { it.moveToFirst() }

    @JvmStatic
    fun where(vararg conditions: String): FluentQuery = FluentQuery(conditions)

    class FluentQuery internal constructor(private val conditions: Array<out String>) {

        fun <T> findFirst(modelClass: Class<T>): T? {
            query(modelClass, conditions).use { cursor ->
                if (!cursor.moveToFirst()) return null
                val model = modelClass.getDeclaredConstructor().newInstance()
                for (field in fieldsOf(modelClass)) {
                    val index = cursor.getColumnIndexOrThrow(field.name)
                    field.set(model, if (cursor.isNull(index)) null else read(cursor, index, field.type))
                }
                (model as LitePalSupport).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
                return model
            }
        }
    }

    internal fun save(model: LitePalSupport): Boolean {
        val db = database(model.javaClass)
        val values = ContentValues()
        for (field in fieldsOf(model.javaClass)) {
            when (val value = field.get(model)) {
                null -> values.putNull(field.name)
                is Boolean -> values.put(field.name, value)
                else -> values.put(field.name, value.toString())
            }
        }
        val table = tableOf(model.javaClass)
        if (model.baseObjId > 0) {
            return db.update(table, values, "id = ?", arrayOf(model.baseObjId.toString())) > 0
        }
        val id = db.insert(table, null, values)
        if (id > 0) model.baseObjId = id
        return id > 0
    }

    private fun query(modelClass: Class<*>, conditions: Array<out String>): Cursor {
        val where = conditions.firstOrNull()
        return database(modelClass).query(
            tableOf(modelClass), null, where, conditions.drop(1).toTypedArray(), null, null, "id", "1"
        )
    }

    private fun database(modelClass: Class<*>): SQLiteDatabase {
        val db = helper!!.writableDatabase
        val table = tableOf(modelClass)
        // In this stub, any model class gets its table the first time it is used. LitePal creates
        // tables only for the classes named in the litepal.xml mapping list.
        if (createdTables.add(table)) {
            val columns = fieldsOf(modelClass).joinToString("") { ", ${it.name} ${columnType(it.type)}" }
            db.execSQL("CREATE TABLE IF NOT EXISTS $table (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        }
        return db
    }

    private fun tableOf(modelClass: Class<*>): String = modelClass.simpleName.lowercase()

    private fun fieldsOf(modelClass: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var cls: Class<*>? = modelClass
        while (cls != null && cls != LitePalSupport::class.java && cls != Any::class.java) {
            cls.declaredFields
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
                .forEach { it.isAccessible = true; fields.add(it) }
            cls = cls.superclass
        }
        return fields
    }

    /**
     * In this stub, any field type not listed here becomes a TEXT column holding the value's
     * string form. LitePal maps only the field types it supports, such as the number types,
     * boolean, char, String and Date.
     */
    private fun columnType(type: Class<*>): String = when (type) {
        Int::class.java, java.lang.Integer::class.java, Long::class.java, java.lang.Long::class.java,
        Short::class.java, java.lang.Short::class.java, Boolean::class.java, java.lang.Boolean::class.java -> "INTEGER"
        Float::class.java, java.lang.Float::class.java, Double::class.java, java.lang.Double::class.java -> "REAL"
        else -> "TEXT"
    }

    private fun read(cursor: Cursor, index: Int, type: Class<*>): Any? = when (type) {
        Int::class.java, java.lang.Integer::class.java -> cursor.getInt(index)
        Long::class.java, java.lang.Long::class.java -> cursor.getLong(index)
        Short::class.java, java.lang.Short::class.java -> cursor.getShort(index)
        Boolean::class.java, java.lang.Boolean::class.java -> cursor.getInt(index) != 0
        Float::class.java, java.lang.Float::class.java -> cursor.getFloat(index)
        Double::class.java, java.lang.Double::class.java -> cursor.getDouble(index)
        else -> cursor.getString(index)
    }
}
