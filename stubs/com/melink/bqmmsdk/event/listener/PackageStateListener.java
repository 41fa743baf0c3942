// Stand-in for the emoji store SDK's PackageStateListener: the package state listener type the callers register (the stand-in never calls it).
package com.melink.bqmmsdk.event.listener;

public interface PackageStateListener {
}
