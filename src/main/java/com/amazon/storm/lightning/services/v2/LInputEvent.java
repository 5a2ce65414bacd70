package com.amazon.storm.lightning.services.v2;

/**
 * The input branch of an LEvent. LEvent names no field of it; it compares, hashes and prints it
 * as an object.
 */
public class LInputEvent {
}
