/*
 * Process-wide mutable settings; Constants divides epoch seconds by mUpdateTime and hashes
 * def_scan_key to decrypt scanned codes.
 */
package com.zaldalia.lib_common

import com.zaldalia.lib_db.TokenData

import java.util.ArrayList

object Config {
    val OUT_TIME:Long=10
    var gMobileID:String=""
    var gMaxTokenCount=10
    var mUpdateTime=60
    var index=-1
    var def_scan_key="YOUR_DEFAULT_SCAN_KEY"
    var tokenList=ArrayList<TokenData>()

}
