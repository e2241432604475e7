package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (not served): told when a live-stream sign-in ends. */
public interface GMLiveAuthCallback {
}
