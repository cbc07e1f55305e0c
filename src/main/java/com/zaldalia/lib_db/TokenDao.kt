/*
 * Room DAO for the token table of TokenData. The lookups by name and serial return lists, so
 * callers test for emptiness. Update and delete match rows by the entity's id.
 */
package com.zaldalia.lib_db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TokenDao {
    @Query("SELECT * FROM token")
    fun getAllTokens(): List<TokenData>

    @Query("SELECT * FROM token WHERE name = :name")
    fun getTokenByName(name: String?): List<TokenData>

    @Query("SELECT * FROM token WHERE serial = :sn")
    fun getTokenBySn(sn: String?): List<TokenData>

    /**
     * Removes every row with this name, unlike delete, which removes by id.
     */
    @Query("DELETE FROM token WHERE name = :name")
    fun deleteTokenByName(name: String)

    @Insert
    fun insert(token: TokenData)

    @Update
    fun update(token: TokenData)

    @Delete
    fun delete(token: TokenData)
}
