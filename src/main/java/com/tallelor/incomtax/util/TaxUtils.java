/*
 * Declares a final class with no fields or methods, so it cannot be subclassed.
 */
package com.tallelor.incomtax.util;

public final class TaxUtils {

}
