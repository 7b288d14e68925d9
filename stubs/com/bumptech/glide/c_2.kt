// Stands in for the rating-dialog library's access to its preferences.
package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences

object c_2 {
    @JvmStatic
    fun i(context: Context): SharedPreferences = context.getSharedPreferences("awesome_app_rate", 0)
}
