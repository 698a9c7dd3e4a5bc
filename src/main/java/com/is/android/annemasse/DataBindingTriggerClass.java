package com.is.android.annemasse;

/**
 * Has no fields or methods, and nothing in the app references it.
 */
public class DataBindingTriggerClass {
}
