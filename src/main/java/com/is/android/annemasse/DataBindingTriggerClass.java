package com.is.android.annemasse;

/**
 * Has no fields or methods, and none of these files reference it.
 */
public class DataBindingTriggerClass {
}
