package com.ixteno.xpal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a profile field shown in the profile item list. ProfileHelper reads it by reflection:
 * titleRes indexes ResArrays.PROFILE_TITLE, helperFunc names the getter giving the shown text and
 * index orders the items (0 to 10).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProfileItem {
    int titleRes();

    String helperFunc();

    int index();
}
