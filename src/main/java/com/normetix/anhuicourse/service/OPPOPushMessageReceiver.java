/*
 * Declares an empty class with no superclass, fields or methods.
 */
package com.normetix.anhuicourse.service;

public class OPPOPushMessageReceiver {
}
