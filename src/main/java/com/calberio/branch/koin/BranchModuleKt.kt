@file:JvmName("BranchModuleKt")

package com.calberio.branch.koin

import com.calberio.branch.BranchDefaultSDK
import com.calberio.feature.interop.branch.BranchSDK
import org.koin.dsl.module

val branchModule = module {
    // single: every BranchSDK injection gets the same BranchDefaultSDK.
    single<BranchSDK> { BranchDefaultSDK() }
}
