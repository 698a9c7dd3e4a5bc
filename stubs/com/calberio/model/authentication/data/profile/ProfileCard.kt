// Part of the sign-in service stand-in (see com.calberio.authentication.SignInStandIn): a card of
// the outside service's account screen, which features fill through a ProfileCardDelegate.
package com.calberio.model.authentication.data.profile

abstract class ProfileCard {
    /** Cards show by ascending order. */
    open val order: Int = 0

    abstract fun isTheSameAs(newItem: ProfileCard): Boolean

    abstract fun hasTheSameContentAs(newItem: ProfileCard): Boolean

    abstract fun profileCopy(): ProfileCard
}
