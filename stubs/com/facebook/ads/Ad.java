// Stand-in for Facebook Audience Network (not served here): any ad handed to a listener.
package com.facebook.ads;

public interface Ad {
}
