/*
 * Runtime annotation for the application class that subclasses inherit. AppApplication.initAppRoot
 * reads name to create the folder name_app_folder/camera_crop_cache in external storage.
 */
package com.fenrilio.helper.app;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Settings of the application class.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppInit {
    String name();

    boolean log();

    boolean crash();

    int scale();
}
