package com.amazon.storm.lightning.services.v2;

/**
 * Base of LEvent. LEvent uses no member of it.
 */
public abstract class LBaseObject {
}
