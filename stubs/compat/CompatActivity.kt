// Stands in for appcompat's AppCompatActivity under another name.
package compat

typealias CompatActivity = androidx.appcompat.app.AppCompatActivity
