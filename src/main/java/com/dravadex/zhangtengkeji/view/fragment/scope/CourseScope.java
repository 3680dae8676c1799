/*
 * Declares a runtime-retained javax.inject scope annotation named CourseScope.
 */
package com.dravadex.zhangtengkeji.view.fragment.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CourseScope {
}
