// Stand-in for WhisperPlay's bundled Thrift helpers (com.amazon.whisperplay.thrift), which no
// registry here serves: the comparisons and byte printing of the annotation-style structs, handed
// to the served Thrift runtime's TBaseHelper (org.apache.thrift.orig).
package com.amazon.whisperplay.thrift;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

public final class TBaseHelper {
    private TBaseHelper() {
    }

    public static int compareTo(boolean a, boolean b) {
        return org.apache.thrift.orig.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(int a, int b) {
        return org.apache.thrift.orig.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(long a, long b) {
        return org.apache.thrift.orig.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(double a, double b) {
        return org.apache.thrift.orig.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(String a, String b) {
        return org.apache.thrift.orig.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(byte[] a, byte[] b) {
        return org.apache.thrift.orig.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(Comparable a, Comparable b) {
        return org.apache.thrift.orig.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(List a, List b) {
        return org.apache.thrift.orig.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(Map a, Map b) {
        return org.apache.thrift.orig.TBaseHelper.compareTo(a, b);
    }

    public static void toString(byte[] bytes, StringBuffer sb) {
        StringBuilder out = new StringBuilder();
        org.apache.thrift.orig.TBaseHelper.toString(ByteBuffer.wrap(bytes), out);
        sb.append(out);
    }
}
