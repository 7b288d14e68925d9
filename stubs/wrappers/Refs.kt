// Stands in for the libraries' one-value wrappers: both are the shared ValueBox.
package wrappers

typealias ContextRef = holders.ValueBox
typealias TaskRef = holders.ValueBox
