// Stand-in for WhisperPlay's bundled Thrift helpers (com.amazon.whisperplay.thrift), which no
// registry here serves: the field annotation of the annotation-style structs in com.amazon.frank
// and com.amazon.storm, with the two elements they set.
package com.amazon.whisperplay.thrift;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TFieldMetadata {
    short id();

    int isSetIndex() default -1;
}
