/*
 * Reads and writes tokens, one stored password and one biometric value through plain SQLite. Each
 * method builds its own SQLiteDatabaseHelper, opens the database, does one query or change and
 * closes it again, so no connection is shared between calls. The password and biometric tables
 * each hold a single row with id 1, which the write methods insert or overwrite.
 */
package com.zaldalia.lib_db

import android.content.ContentValues
import android.content.Context

class SqliteDatabaseUtil {
    companion object {
        /**
         * Holds no state; the instance only groups the methods.
         */
        val getInstance: SqliteDatabaseUtil by lazy { SqliteDatabaseUtil() }
    }

    //写入TOKEN
    fun insertTokenItemToDB(context: Context?,token: TokenData) {
        // A new helper on every call. The first open creates or upgrades the schema through the
        // helper's callbacks.
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.writableDatabase
        val values = ContentValues()
        values.put(SQLiteDatabaseHelper.TOKEN_NAME, token.name)
        values.put(SQLiteDatabaseHelper.TOKEN_SERIAL, token.serial)
        values.put(SQLiteDatabaseHelper.TOKEN_SEED, token.seed)
        values.put(SQLiteDatabaseHelper.TOKEN_MODE, token.mode)
        values.put(SQLiteDatabaseHelper.TOKEN_TYPE, token.type)
        values.put(SQLiteDatabaseHelper.TOKEN_ALGORITHM, token.algorithm)
        // The table has no key or unique column, so inserting a name that already exists adds a
        // second row. isNameExistInDB can be checked first.
        db.insert(SQLiteDatabaseHelper.TOKEN_TABLE, null, values)
        db.close()
    }

    //读出TOKEN
    fun readTokenFromDB(context: Context?): ArrayList<TokenData> {
        val tempTokenArray = ArrayList<TokenData>()
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.readableDatabase
        val cursor = db.rawQuery(
            "SELECT ${SQLiteDatabaseHelper.TOKEN_NAME},${SQLiteDatabaseHelper.TOKEN_SERIAL}," +
                    "${SQLiteDatabaseHelper.TOKEN_SEED},${SQLiteDatabaseHelper.TOKEN_MODE}," +
                    "${SQLiteDatabaseHelper.TOKEN_TYPE},${SQLiteDatabaseHelper.TOKEN_ALGORITHM}" +
                    " FROM ${SQLiteDatabaseHelper.TOKEN_TABLE}",
            null
        )
        // On an empty table moveToFirst returns false and isAfterLast is already true, so the loop
        // is skipped and an empty list is returned.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            // Column indexes follow the SELECT order: 0 name, 1 serial, 2 seed, 3 mode, 4 type, 5
            // algorithm.
            val name = cursor.getString(0)
            val serial = cursor.getString(1)
            val seed = cursor.getString(2)
            val mode = cursor.getInt(3)
            val type = cursor.getInt(4)
            val algorithm = cursor.getInt(5)
            // This table has no id column, so every token read here has id 0.
            tempTokenArray.add(TokenData(name = name, serial = serial, seed = seed, mode = mode, type = type,algorithm = algorithm))
            cursor.moveToNext()
        }
        cursor.close()
        db.close()
        return tempTokenArray
    }

    //删除TOKEN
    fun deleteTokenFromDB(context: Context?, name: String) {
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.writableDatabase
        // Removes every row with this name, or none if it is absent.
        db.delete(
            SQLiteDatabaseHelper.TOKEN_TABLE, SQLiteDatabaseHelper.TOKEN_NAME +
                    "=?", arrayOf(name)
        )
        db.close()
    }

    fun modNameToDB(context: Context?,oldname: String, newname: String?) {
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.writableDatabase
        // Only the row count is used, to decide whether the update runs.
        val cursor = db.query(
            SQLiteDatabaseHelper.TOKEN_TABLE,
            arrayOf(SQLiteDatabaseHelper.TOKEN_NAME),
            "${SQLiteDatabaseHelper.TOKEN_NAME}=?",
            arrayOf(oldname),
            null,
            null,
            null
        )
        val values = ContentValues()
        if (cursor.count > 0) {
            values.put(SQLiteDatabaseHelper.TOKEN_NAME, newname)
            // Renames every row that carries oldname; a null newname stores NULL in the name
            // column.
            db.update(
                SQLiteDatabaseHelper.TOKEN_TABLE, values,
                "${SQLiteDatabaseHelper.TOKEN_NAME}=?", arrayOf(oldname)
            )
        }
        cursor.close()
        db.close()
    }

      fun isNameExistInDB(context: Context?, name: String): Boolean {
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.readableDatabase
        val cursor = db.query(
            SQLiteDatabaseHelper.TOKEN_TABLE,
            arrayOf(SQLiteDatabaseHelper.TOKEN_NAME),
            "${SQLiteDatabaseHelper.TOKEN_NAME}=?",
            arrayOf(name),
            null,
            null,
            null
        )
        // The cursor is closed before returning, so only the count is kept.
        val count = cursor.count
        cursor.close()
        db.close()
        return count > 0
    }

      fun isSnExistInDB(context: Context?, sn:String?):Boolean {
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.readableDatabase
        // A null sn makes the !! below throw NullPointerException before the query runs.
        val cursor = db.query(
            SQLiteDatabaseHelper.TOKEN_TABLE,
            arrayOf(SQLiteDatabaseHelper.TOKEN_SERIAL),
            "${SQLiteDatabaseHelper.TOKEN_SERIAL}=?",
            arrayOf(sn!!),
            null,
            null,
            null
        )
        val count = cursor.count
        cursor.close()
        db.close()
        return count > 0
    }


    //写入输入密码
    fun writePSWToDB(context: Context?, psw:String?) {
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.writableDatabase
        // Any row in the table counts: the first write inserts the row with id 1, and later writes
        // overwrite psw in that row.
        val cursor = db.rawQuery(
            "SELECT ${SQLiteDatabaseHelper.PSW_INFO}" +
                    " FROM ${SQLiteDatabaseHelper.PSW_TABLE}",
            null
        )
        val values = ContentValues()
        if (cursor.count > 0) {
            values.put(SQLiteDatabaseHelper.PSW_INFO, psw)
            db.update(SQLiteDatabaseHelper.PSW_TABLE, values, "${SQLiteDatabaseHelper.PSW_ID}=?", arrayOf("1"))
        } else {
            values.put(SQLiteDatabaseHelper.PSW_ID, 1)
            values.put(SQLiteDatabaseHelper.PSW_INFO, psw)
            db.insert(SQLiteDatabaseHelper.PSW_TABLE, null, values)
        }
        cursor.close()
        db.close()
    }

    //读出输入密码
   fun readPSWFromDB(context: Context?): String {
        // Returned unchanged, as an empty string, when no password row exists.
        var temp = ""
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.readableDatabase
        val cursor = db.query(
            SQLiteDatabaseHelper.PSW_TABLE,
            arrayOf(SQLiteDatabaseHelper.PSW_INFO),
            "${SQLiteDatabaseHelper.PSW_ID}=?",
            arrayOf("1"),
            null,
            null,
            null
        )
        if (cursor.count > 0) {
            cursor.moveToFirst()
            // Only the first matching row is read; id 1 is the only row these methods write.
            temp = cursor.getString(0)
        }
        cursor.close()
        db.close()
        return temp
    }

    //删除密码
   fun deletePSWFromDB(context: Context?) {
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.writableDatabase
        // After this delete, readPSWFromDB returns an empty string and the next writePSWToDB
        // inserts again.
        db.delete(
            SQLiteDatabaseHelper.PSW_TABLE, "${SQLiteDatabaseHelper.PSW_ID}" +
                    "=?", arrayOf("1")
        )
        db.close()
    }

    //写入生物密码
    fun writeBioToDB(context: Context?, psw:Int) {
        // The biometric table exists only from schema version 2, which the helper always opens.
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.writableDatabase
        val cursor = db.rawQuery(
            "SELECT ${SQLiteDatabaseHelper.BIO_INFO}" +
                    " FROM ${SQLiteDatabaseHelper.BIO_TABLE}",
            null
        )
        val values = ContentValues()
        // Same single-row rule as the password: insert id 1 the first time, then update it.
        if (cursor.count > 0) {
            values.put(SQLiteDatabaseHelper.BIO_INFO, psw)
            db.update(SQLiteDatabaseHelper.BIO_TABLE, values, "${SQLiteDatabaseHelper.PSW_ID}=?", arrayOf("1"))
        } else {
            values.put(SQLiteDatabaseHelper.PSW_ID, 1)
            values.put(SQLiteDatabaseHelper.BIO_INFO, psw)
            db.insert(SQLiteDatabaseHelper.BIO_TABLE, null, values)
        }
        cursor.close()
        db.close()
    }

    //读出生物密码
    fun readBioFromDB(context: Context?): Int {
        // Returned when no row exists, so an absent value reads the same as a stored 0.
        var temp = 0
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.readableDatabase
        val cursor = db.query(
            SQLiteDatabaseHelper.BIO_TABLE,
            arrayOf(SQLiteDatabaseHelper.BIO_INFO),
            "${SQLiteDatabaseHelper.PSW_ID}=?",
            arrayOf("1"),
            null,
            null,
            null
        )
        if (cursor.count > 0) {
            cursor.moveToFirst()
            temp = cursor.getInt(0)
        }
        cursor.close()
        db.close()
        return temp
    }

    //删除生物密码
    fun deleteBioFromDB(context: Context?) {
        val helper = SQLiteDatabaseHelper(context, SQLiteDatabaseHelper.DB_NAME)
        val db = helper.writableDatabase
        // Clears the biometric row; readBioFromDB then returns 0 until writeBioToDB inserts again.
        db.delete(
            SQLiteDatabaseHelper.BIO_TABLE, "${SQLiteDatabaseHelper.PSW_ID}" +
                    "=?", arrayOf("1")
        )
        db.close()
    }
}
