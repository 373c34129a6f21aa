package com.beltanex.sdk;

/**
 * Call options handed to the dial methods of FYRtcEngine; no caller sets or reads a member.
 */
public class FYOptionData {
}
