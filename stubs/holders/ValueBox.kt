// Stand-in for a library's value holder: keeps one value for whoever reads it.
package holders

class ValueBox(@JvmField var value: Any?)
