package com.calberio.android.eticketing.data

/**
 * The terms must be accepted before the service status is requested.
 */
class NeedAgreementException : Exception()

/**
 * No enrolled ticketing user is stored, or the enrolment was refused.
 */
class NotEnrolledException : Exception()

/**
 * No user is connected.
 */
class NotLoggedException : Exception()

/**
 * The passenger is not available.
 */
class PassengerNotAvailableException : Exception()

/**
 * The ticketing service is down.
 */
class ServiceUnavailable : Exception()
