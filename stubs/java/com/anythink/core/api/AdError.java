package com.anythink.core.api;

/**
 * Stand-in for the ad SDK's error type (com.anythink), which no registry serves.
 */
public class AdError {
}
