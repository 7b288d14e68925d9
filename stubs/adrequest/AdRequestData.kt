// Stands in for the ads SDK's ad request data.
package adrequest

class AdRequestData(@JvmField val payload: Any?)
