// Stands in for the Tasks API's complete listener under MediaHolder's names.
package events

typealias CompletionListener = m3.c_2
typealias CompletionEvent = m3.n_2
