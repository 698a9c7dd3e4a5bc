package com.calberio.branch.koin

import com.calberio.core.koin.KoinModuleInterface
import org.koin.core.module.Module

class BranchModule : KoinModuleInterface {
    /**
     * Exposes the top-level branchModule through KoinModuleInterface.
     */
    override fun koinModules(): List<Module> = listOf(branchModule)
}
