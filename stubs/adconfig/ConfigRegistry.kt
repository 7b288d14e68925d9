// Stands in for the ads SDK's flag registry: each flag reads its set value, else its default.
package adconfig

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class ConfigFlag(@JvmField val default: Any) {
    fun s(): Any = ConfigRegistry.instance.flags.read(this)
}

class FlagStore {
    private val values = ConcurrentHashMap<ConfigFlag, Any>()

    fun read(flag: ConfigFlag): Any = values[flag] ?: flag.default

    fun set(flag: ConfigFlag, value: Any) {
        values[flag] = value
    }
}

class ConfigRegistry {
    @JvmField val flags = FlagStore()
    @JvmField var context: Context? = null

    companion object {
        @JvmField val instance = ConfigRegistry()
    }
}
