// Stands in for kotlin's ReflectionFactory.
package kreflect

object ReflectionFactory {
    fun classRef(jClass: Class<*>) = ClassRef(jClass)
}
