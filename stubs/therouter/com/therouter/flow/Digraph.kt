/* Stand-in for TheRouter's flow-task graph type, which the app only names (cn.therouter is not served here). */
package com.therouter.flow

class Digraph
