/*
 * Result code and message read from a decrypted server reply.
 */
package com.zaldalia.lib_net

data class NetResponse(val code: Int, val message: String)
