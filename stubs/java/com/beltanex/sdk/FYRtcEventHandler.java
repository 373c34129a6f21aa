/* Stand-in for the RTC engine's event handler: the object an app hands to FYRtcEngine.create to
   hear about calls; no call events happen in this stand-in. */
package com.beltanex.sdk;

public abstract class FYRtcEventHandler {
}
