/*
 * Three constants naming data store kinds, with no fields or behavior.
 */
package com.calberio.android.eticketing.repositories

enum class DataStore {
    SESSION, LOCAL, ONLINE
}
