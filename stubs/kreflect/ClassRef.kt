// Stands in for kotlin's ClassReference: a Java class and the Kotlin names of Java's primitive, boxed and builtin classes.
package kreflect

class ClassRef(@JvmField val jClass: Class<*>) {
    companion object {
        @JvmField val fqNames: Map<String, String> = listOf(Boolean::class, Byte::class, Char::class, Short::class,
            Int::class, Long::class, Float::class, Double::class, String::class, Any::class)
            .flatMap { k -> listOfNotNull(k.javaPrimitiveType, k.javaObjectType).map { it.name to k.qualifiedName!! } }.toMap()
    }
}
