/*
 * Keeps a static list of live activities, filled and emptied by BaseActivity, so the app can count
 * them or close them all. removeActivity finishes an activity unless it is already finishing or
 * being recreated for a configuration change; exit finishes every listed activity, clears the
 * list, then ends the process.
 */
package com.zaldalia.lib_common

import android.app.Activity

import java.util.ArrayList

class BaseApplication {
    companion object {
        private val activityList: MutableList<Activity> = ArrayList<Activity>()

        fun addActivity(context: Activity) {
            activityList.add(context)
        }

        fun removeActivity(activity: Activity) {
            if (activityList.contains(activity)) {
                if (!activity.isFinishing && !activity.isChangingConfigurations) {
                    activity.finish()
                }
                activityList.remove(activity)
            }
        }

        fun getListSize(): Int {
            return activityList.size
        }

        fun clearActivity() {
            activityList.clear()
        }

        fun exit() {
            for (activity in activityList) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
            clearActivity()

            System.exit(0)
        }
    }
}
