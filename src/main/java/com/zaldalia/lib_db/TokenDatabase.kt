/*
 * Room database holding TokenData rows through TokenDao. It is built once per process on the first
 * getDatabase call, using the application context, and then reused, with queries allowed on the
 * main thread.
 */
package com.zaldalia.lib_db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [TokenData::class], version = 1, exportSchema = false)
abstract class TokenDatabase : RoomDatabase() {
    abstract fun getTokenDao(): TokenDao

    companion object {
        /**
         * The two mode constants are plain ints, and this file neither stores nor reads them.
         */
        const val TOKEN_MODE_SCAN = 0
        const val TOKEN_MODE_MANUAL = 1

        private var instance: TokenDatabase? = null

        fun getDatabase(context: Context): TokenDatabase {
            if (instance == null) {
                instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        TokenDatabase::class.java,
                        "dctoken.db",
                    ).allowMainThreadQueries()
                        .build()
            }
            return instance!!
        }
    }
}
