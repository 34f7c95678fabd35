// Stand-in for Google Mobile Ads, which no registry here serves: the error a failed load reports.
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the real error.
 */
public class LoadAdError {
}
