/*
 * Runtime-retained javax.inject scope annotation; a component carrying it shares one instance per
 * scoped binding.
 */
package com.melrotix.hongma.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}
