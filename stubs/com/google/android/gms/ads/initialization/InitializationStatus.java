/*
 * Stand-in for Google Mobile Ads' initialization status (not served): here, initialization is
 * complete with no ad network adapters.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
