package com.ixteno.xpal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that SharedPreferenceUtils saves and loads under key. type is "object" (stored in
 * its own file and rebuilt as objClass), "double", "list" (entries re-added through listAddFunc)
 * or any other text for a plain value. Only comparable fields count in
 * ProfileHelper.isProfileChange.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SharedStore {
    String key();

    String type() default "string";

    boolean comparable() default true;

    Class<?> objClass() default Object.class;

    String listAddFunc() default "";
}
