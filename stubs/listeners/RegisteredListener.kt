// Stands in for a library's listener type kept in a registration set.
package listeners

interface RegisteredListener
