/*
 * Opens the SQLite database named token and builds its schema. A fresh install runs onCreate,
 * which creates the token and password tables and then calls onUpgrade from version 1 to 2 to add
 * the biometric table. An existing version-1 database reaches the same schema through onUpgrade
 * alone.
 */
package com.zaldalia.lib_db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SQLiteDatabaseHelper(context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int)
    : SQLiteOpenHelper(context, name, factory, version) {
    companion object {
        const val DB_NAME = "token" //数据库名称
        /**
         * Used by the two-argument constructor, so every helper built that way opens the schema at
         * version 2.
         */
        private const val VERSION = 2 //数据库版本号
        private const val FIRST_VERSION = 1
        const val TOKEN_TABLE = "user_token"  //令牌表
        const val TOKEN_NAME = "name"
        const val TOKEN_SERIAL = "serial"
        const val TOKEN_SEED = "seed"
        const val TOKEN_MODE = "mode"
        const val TOKEN_TYPE = "type"
        const val TOKEN_ALGORITHM = "algorithm"
        const val PSW_TABLE = "user_psw"  //密码表
        const val PSW_ID = "id"
        const val PSW_INFO = "psw"
        const val BIO_TABLE = "user_bio"  //生物密码表
        const val BIO_INFO = "bio"
    }

    @JvmOverloads
    constructor(context: Context?, name: String?, version: Int = VERSION) : this(context, name, null, version)

    override fun onCreate(db: SQLiteDatabase) {
        // SQLite does not enforce varchar(20) as a length limit, so longer names, serials and
        // seeds are stored in full.
        db.execSQL("CREATE TABLE $TOKEN_TABLE($TOKEN_NAME varchar(20), $TOKEN_SERIAL varchar(20), $TOKEN_SEED varchar(20), $TOKEN_MODE int, $TOKEN_TYPE int, $TOKEN_ALGORITHM int)")
        db.execSQL("CREATE TABLE $PSW_TABLE($PSW_ID int, $PSW_INFO varchar(20))")
        onUpgrade(db,FIRST_VERSION,VERSION)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only the target version is checked, so any upgrade ending at 2 creates the biometric
        // table whatever oldVersion is.
        when(newVersion) {
            2 ->upgradeTo2Bio(db)
        }
    }

    private fun upgradeTo2Bio(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $BIO_TABLE($PSW_ID int, $BIO_INFO int)")
    }
}
