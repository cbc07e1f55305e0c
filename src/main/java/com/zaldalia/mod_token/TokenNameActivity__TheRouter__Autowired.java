/*
 * Fills the code and sn String fields of a TokenNameActivity from the parsers that TheRouter
 * returns. Each parser is asked in turn for each field, and any non-null result overwrites the
 * field. A later parser's value therefore wins over an earlier one, while a null keeps the
 * previous value.
 */
package com.zaldalia.mod_token;

public class TokenNameActivity__TheRouter__Autowired {
    public static final String TAG = "Created by devuser, and APT Version is 1.3.0.";
    public static final String THEROUTER_APT_VERSION = "1.3.0";

    /**
     * An object of any other type passes through unchanged.
     */
    public static void autowiredInject(Object obj) {
        if (obj instanceof com.zaldalia.mod_token.TokenNameActivity) {
            com.zaldalia.mod_token.TokenNameActivity target = (com.zaldalia.mod_token.TokenNameActivity) obj;
            java.util.List<com.therouter.router.interceptor.AutowiredParser> allParsers = com.therouter.TheRouter.getParserList();
            for (com.therouter.router.interceptor.AutowiredParser parser : allParsers) {
                // An exception from a parser is swallowed and printed only in debug mode, so the
                // remaining fields and parsers still run.
                try {
                    Object targetTemp = parser.parse("java.lang.String", target, new com.therouter.router.AutowiredItem("java.lang.String", "code", 0, "", "com.zaldalia.mod_token.TokenNameActivity", "code", false, "No desc."));
                    if (targetTemp != null) target.code = (java.lang.String) targetTemp;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    Object targetTemp = parser.parse("java.lang.String", target, new com.therouter.router.AutowiredItem("java.lang.String", "sn", 0, "", "com.zaldalia.mod_token.TokenNameActivity", "sn", false, "No desc."));
                    if (targetTemp != null) target.sn = (java.lang.String) targetTemp;
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
