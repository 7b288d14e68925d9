// Stands in for play-services-ads internals: flags, load, JS session service and its log.
package com.google.android.gms.internal.ads

import adcallback.LoadCallback
import adconfig.ConfigFlag
import adconfig.ConfigRegistry
import android.content.Context
import android.util.Log

object M7 {
    @JvmField val Aa = ConfigFlag(false)
    @JvmField val Z8 = ConfigFlag(true)
    @JvmField val a9 = ConfigFlag(3)

    @JvmStatic
    fun a(context: Context) {
        ConfigRegistry.instance.context = context.applicationContext
    }
}

object l8 {
    @JvmField val j = ConfigFlag(false)
}

interface Ww {
    fun p(obj: Any?)

    fun t(th: Throwable)
}

object at {
    @JvmStatic
    fun t(msg: String, th: Throwable) {
        Log.e("Ads", msg, th)
    }
}

class gc(@JvmField val context: Context, @JvmField val format: Int, @JvmField val payload: Any?) {
    fun j(callback: LoadCallback) = callback.onLoaded(this)
}

class Ds(@JvmField val id: String) {
    @JvmField var finished = false

    fun a() {
        finished = true
    }
}

class xd {
    @JvmField val x = HashMap<String, Ds>()

    companion object {
        @JvmStatic
        fun v(service: xd, id: String) {
            service.x[id] = Ds(id)
        }
    }
}

class Wt(@JvmField val v: xd)
