/*
 * Holds route path strings for the app's pages, grouped by the tab, active and more prefixes; the
 * manual and scan paths extend the active mode path.
 */
package com.zaldalia.lib_common

const val TAB_MAIN_PAGE = "/main/tab"
const val TAB_TOKEN_PAGE = "/token/tab"
const val ACTIVE_MODE_PAGE = "/active/mode"
const val MANUAL_MODE_PAGE = "/active/mode/manual"
const val SCAN_MODE_PAGE = "/active/mode/scan"
const val INPUT_NAME_PAGE = "/active/input/name"

/**
 * Settings and information pages share the /more prefix.
 */
const val MORE_PIN_SETTING_PAGE = "/more/pin_setting"
const val MORE_SAFE_SETTING_PAGE = "/more/safe_setting"
const val MORE_LANGUAGE_PAGE = "/more/language"
const val MORE_PRIVACY_PAGE = "/more/privacy"
const val MORE_INTRODUCE_PAGE = "/more/introduce"
const val MORE_FEEDBACK_PAGE = "/more/feedback"
const val MORE_ABOUT_PAGE = "/more/about"
