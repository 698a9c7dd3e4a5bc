/*
 * Declares one method that returns a feature's Koin modules as a list.
 */
package com.calberio.core.koin

import org.koin.core.module.Module

/**
 * Implemented by each feature module to hand its Koin modules to whoever starts Koin.
 */
interface KoinModuleInterface {
    fun koinModules(): List<Module>
}
