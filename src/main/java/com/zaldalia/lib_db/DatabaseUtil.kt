/*
 * Lazily created singleton over the Room token DAO. Each call gets the DAO from
 * TokenDatabase.getDatabase(context) and forwards one operation to it.
 */
package com.zaldalia.lib_db

import android.content.Context

class DatabaseUtil private constructor(){
    companion object {
        /**
         * Built on first access; by lazy is synchronized by default, so every thread gets the same
         * instance.
         */
        val getInstance: DatabaseUtil by lazy { DatabaseUtil() }
    }

    //写入TOKEN
    fun insertTokenItemToDB(context: Context, token: TokenData) {
        val tokenDao = TokenDatabase.getDatabase(context).getTokenDao();
        tokenDao.insert(token)
    }

    //读出TOKEN
    fun readTokenFromDB(context: Context): List<TokenData> {
        val tokenDao = TokenDatabase.getDatabase(context).getTokenDao();
        return tokenDao.getAllTokens()
    }

    //删除TOKEN
    fun deleteTokenFromDB(context: Context,token: TokenData) {
        val tokenDao = TokenDatabase.getDatabase(context).getTokenDao();
        tokenDao.delete(token)
    }

    /**
     * Room's update finds the row by the entity's id, so the token must carry the id it was read
     * with; an id that matches no row changes nothing.
     */
    fun modNameToDB(context: Context, token: TokenData) {
        val tokenDao = TokenDatabase.getDatabase(context).getTokenDao();
        tokenDao.update(token)
    }

    fun isNameExistInDB(context: Context, name: String?):Boolean {
        val tokenDao = TokenDatabase.getDatabase(context).getTokenDao();
        // True when at least one row has this name. A null name matches no row, since SQL equality
        // with NULL is never true.
        return tokenDao.getTokenByName(name).size > 0
    }

    fun isSnExistInDB(context: Context,sn:String?):Boolean {
        val tokenDao = TokenDatabase.getDatabase(context).getTokenDao();
        // Same test on the serial column; a null sn also gives false.
        return tokenDao.getTokenBySn(sn).size > 0
    }
}
