// Stand-in for Anko SQLite (org.jetbrains.anko:anko-sqlite), which no registry serves: the managed
// open helper with use {}, the column types, and create/drop table, insert, delete, update and
// select over android.database.sqlite, with only the members the code calls.
package org.jetbrains.anko.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper

/** Opens the database on the first use {} in progress and closes it when the last one ends. */
abstract class ManagedSQLiteOpenHelper(
    ctx: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory? = null,
    version: Int = 1
) : SQLiteOpenHelper(ctx, name, factory, version) {

    private var openCount = 0
    private var db: SQLiteDatabase? = null

    fun <T> use(f: SQLiteDatabase.() -> T): T {
        try {
            return openDatabase().f()
        } finally {
            closeDatabase()
        }
    }

    @Synchronized
    private fun openDatabase(): SQLiteDatabase {
        if (openCount++ == 0 || db == null) {
            db = writableDatabase
        }
        return db!!
    }

    @Synchronized
    private fun closeDatabase() {
        if (--openCount == 0) {
            db?.close()
            db = null
        }
    }
}

/** A column's type, with its modifiers appended by plus. */
class SqlType(val name: String) {
    operator fun plus(modifier: SqlType): SqlType = SqlType("$name ${modifier.name}")
}

val INTEGER: SqlType = SqlType("INTEGER")
val TEXT: SqlType = SqlType("TEXT")
val PRIMARY_KEY: SqlType = SqlType("PRIMARY KEY")

private fun String.escaped(): String = "`" + replace("`", "``") + "`"

fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val ifNot = if (ifNotExists) "IF NOT EXISTS " else ""
    execSQL(columns.joinToString(", ", "CREATE TABLE $ifNot${tableName.escaped()}(", ");") { "${it.first} ${it.second.name}" })
}

fun SQLiteDatabase.dropTable(tableName: String, ifExists: Boolean = false) {
    execSQL("DROP TABLE ${if (ifExists) "IF EXISTS " else ""}${tableName.escaped()};")
}

private fun Array<out Pair<String, Any?>>.toContentValues(): ContentValues {
    val values = ContentValues()
    for ((key, value) in this) {
        when (value) {
            null -> values.putNull(key)
            is Boolean -> values.put(key, value)
            is Byte -> values.put(key, value)
            is ByteArray -> values.put(key, value)
            is Double -> values.put(key, value)
            is Float -> values.put(key, value)
            is Int -> values.put(key, value)
            is Long -> values.put(key, value)
            is Short -> values.put(key, value)
            is String -> values.put(key, value)
            else -> throw IllegalArgumentException("Non-supported value type: ${value.javaClass.name}")
        }
    }
    return values
}

/** The new row's id, or -1 when the insert failed. */
fun SQLiteDatabase.insert(tableName: String, vararg values: Pair<String, Any?>): Long =
    insert(tableName, null, values.toContentValues())

/** The number of rows deleted; an empty where clause deletes every row. */
fun SQLiteDatabase.delete(tableName: String, whereClause: String = ""): Int =
    delete(tableName, whereClause.ifEmpty { null }, null)

fun SQLiteDatabase.update(tableName: String, vararg values: Pair<String, Any?>): UpdateQueryBuilder =
    UpdateQueryBuilder(this, tableName, values)

fun SQLiteDatabase.select(tableName: String): SelectQueryBuilder = SelectQueryBuilder(this, tableName)

class UpdateQueryBuilder(
    private val db: SQLiteDatabase,
    private val tableName: String,
    private val values: Array<out Pair<String, Any?>>
) {
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null

    /** Where clause with ? placeholders for args. */
    fun whereSimple(select: String, vararg args: String): UpdateQueryBuilder {
        selection = select
        selectionArgs = if (args.isEmpty()) null else arrayOf(*args)
        return this
    }

    /** The number of rows updated. */
    fun exec(): Int = db.update(tableName, values.toContentValues(), selection, selectionArgs)
}

interface MapRowParser<out T> {
    fun parseRow(columns: Map<String, Any?>): T
}

class SelectQueryBuilder(private val db: SQLiteDatabase, private val tableName: String) {
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null

    /** Where clause with ? placeholders for args. */
    fun whereSimple(select: String, vararg args: String): SelectQueryBuilder {
        selection = select
        selectionArgs = if (args.isEmpty()) null else arrayOf(*args)
        return this
    }

    /** The one row selected, parsed; null when none is; more than one row is an error. */
    fun <T : Any> parseOpt(parser: MapRowParser<T>): T? {
        db.query(tableName, null, selection, selectionArgs, null, null, null).use { cursor ->
            if (cursor.count > 1) {
                throw SQLiteException("parseOpt accepts only zero or one rows, got ${cursor.count}")
            }
            if (!cursor.moveToFirst()) {
                return null
            }
            return parser.parseRow(cursor.readColumnsMap())
        }
    }

    /** Integers are read as Long and reals as Double, as Anko reads them. */
    private fun Cursor.readColumnsMap(): Map<String, Any?> {
        val row = HashMap<String, Any?>()
        for (i in 0 until columnCount) {
            row[getColumnName(i)] = when (getType(i)) {
                Cursor.FIELD_TYPE_INTEGER -> getLong(i)
                Cursor.FIELD_TYPE_FLOAT -> getDouble(i)
                Cursor.FIELD_TYPE_STRING -> getString(i)
                Cursor.FIELD_TYPE_BLOB -> getBlob(i)
                else -> null
            }
        }
        return row
    }
}
