// Stand-in for the Audience Network mediation adapter, which no registry here serves: MyAdapter
// only names this class as the key of its network extras.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
