// Stands in for an image loader's uri scheme enum; of(name) gives the kind a name starts with.
package assets

enum class SourceKind(private val scheme: String) {
    HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

    companion object {
        fun of(name: String?): SourceKind =
            entries.firstOrNull { it != UNKNOWN && name != null && name.lowercase().startsWith(it.scheme + "://") } ?: UNKNOWN
    }
}
