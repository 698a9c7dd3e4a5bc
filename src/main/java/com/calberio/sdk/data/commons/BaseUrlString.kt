/*
 * Wraps each server's base URL in its own subclass, while code reads url through the sealed
 * parent.
 */
package com.calberio.sdk.data.commons

/**
 * Base URLs of the app's servers, one subclass per server, so each can be injected by type.
 * Retrofit needs the URL to end with a slash.
 */
sealed class BaseUrlString(val url: String) {
    class MTicket(url: String) : BaseUrlString(url)
    class Maas(url: String) : BaseUrlString(url)
}
