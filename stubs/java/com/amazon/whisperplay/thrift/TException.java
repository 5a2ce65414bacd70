// Stand-in for WhisperPlay's bundled Thrift helpers (com.amazon.whisperplay.thrift), which no
// registry here serves: the exception that validate() declares, joined to the served Thrift
// runtime's TException (org.apache.thrift.orig).
package com.amazon.whisperplay.thrift;

public class TException extends org.apache.thrift.orig.TException {
    public TException(String message) {
        super(message);
    }
}
