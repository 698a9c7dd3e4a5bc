/*
 * Copies a saved card's id, expiry date, known digits and scheme into a form card.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.SavedCard
import com.calberio.android.eticketing.ui.resumes.FormCard

internal fun SavedCard.toFormCard(): FormCard = FormCard(id, expirationDate, knownDigits, scheme)
