/*
 * Empty public class with no fields, methods or constructors declared.
 */
package com.zalnovia;

public class DataBindingTriggerClass {}
