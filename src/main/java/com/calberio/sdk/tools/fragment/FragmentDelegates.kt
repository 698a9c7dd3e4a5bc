/*
 * Provides property delegates for fragments. argument reads the arguments Bundle on each access
 * instead of caching it. Once the fragment is created, AutoClearedValue watches every view
 * lifecycle owner the fragment publishes and nulls its value when that view is destroyed. That way
 * one delegate serves each view the fragment recreates.
 */
package com.calberio.sdk.tools.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads the fragment argument stored under [key]; null when absent.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.argument(key: String): ReadOnlyProperty<Fragment, T?> =
    ReadOnlyProperty { thisRef, _ -> thisRef.arguments?.get(key) as T? }

/**
 * A value tied to the fragment's view: it is dropped when the view is destroyed, so it does not
 * keep the view alive. Reading it while unset throws IllegalStateException.
 */
fun <T : Any> Fragment.autoClearedValue(): ReadWriteProperty<Fragment, T> = AutoClearedValue(this)

private class AutoClearedValue<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so it sees every view until the fragment is
                // destroyed; the null owner posted between views is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Each view gets its own observer, so a value set for a later view is
                            // cleared only when that later view ends.
                            value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifetime")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
