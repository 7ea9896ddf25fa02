/*
 * Runtime-retained injection scope: a binding with this annotation gets one instance per component
 * of this scope.
 */
package com.example.sjscshd.core.inject.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
