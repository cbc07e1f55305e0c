/*
 * Room entity for one stored token in the table named token, keyed by an id that Room generates.
 */
package com.zaldalia.lib_db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "token")
data class TokenData(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "serial") var serial: String,
    @ColumnInfo(name = "seed") var seed: String,
    @ColumnInfo(name = "mode") var mode: Int,
    @ColumnInfo(name = "type") var type: Int,
    @ColumnInfo(name = "algorithm") var algorithm: Int,
) {
    @Ignore
    constructor(name: String, serial: String, seed: String, mode: Int, type: Int, algorithm: Int) :
            this(0L, name, serial, seed, mode, type, algorithm)
}
