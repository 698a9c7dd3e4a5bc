/*
 * Registers BranchDefaultSDK as the BranchSDK in a Koin module, handed out through BranchModule's
 * module list.
 */
package com.calberio.branch.koin

import com.calberio.branch.BranchDefaultSDK
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.feature.interop.branch.BranchSDK
import org.koin.core.module.Module
import org.koin.dsl.module

class BranchModule : KoinModuleInterface {
    override fun koinModules(): List<Module> = listOf(branchModule)
}

val branchModule = module {
    // single makes Koin share one instance across all injections.
    single<BranchSDK> { BranchDefaultSDK() }
}
