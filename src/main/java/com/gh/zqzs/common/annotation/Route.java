/*
 * Runtime-visible class annotation that gives a route path, its container and whether login is
 * required.
 */
package com.gh.zqzs.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
   String container() default "router_container";

   String path();

   boolean needLogin() default false;
}
