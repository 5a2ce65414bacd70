// Stand-in for WhisperPlay's bundled Thrift helpers (com.amazon.whisperplay.thrift), which no
// registry here serves: thrown by the required-field checks of the com.amazon.storm structs.
package com.amazon.whisperplay.thrift;

public class TProtocolException extends TException {
    public TProtocolException(String message) {
        super(message);
    }
}
