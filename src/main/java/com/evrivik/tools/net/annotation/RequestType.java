/*
 * Runtime-retained method annotation carrying an integer request code, which the protobuf
 * converter reads when wrapping request bodies.
 */
package com.evrivik.tools.net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestType {
    int value();
}
