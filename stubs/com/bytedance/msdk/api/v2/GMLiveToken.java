package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (not served): a live-stream sign-in token. */
public class GMLiveToken {
}
