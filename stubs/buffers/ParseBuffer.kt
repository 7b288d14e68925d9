// Stands in for a parser library's pooled buffer.
package buffers

class ParseBuffer
