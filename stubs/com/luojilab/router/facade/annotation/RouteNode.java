// Stand-in for the component router's RouteNode annotation: marks an Activity as the target of a
// route path; the route tables in com.luojilab.gen.router list the same paths by hand.
package com.luojilab.router.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouteNode {
    String path();
}
