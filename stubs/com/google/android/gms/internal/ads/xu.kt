// Stands in for lifecycle's ViewModelProvider impl over a store, factory and extras; hands on to ViewModelProvider.
package com.google.android.gms.internal.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import extras.EmptyExtras
import kreflect.ClassRef

class xu(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: EmptyExtras) {
    private val provider = ViewModelProvider(store, factory)

    /**
     * Ignores extras, unlike lifecycle's provider.
     */
    @Suppress("UNCHECKED_CAST")
    fun h(classRef: ClassRef, key: String): ViewModel = provider.get(key, classRef.jClass as Class<ViewModel>)
}
